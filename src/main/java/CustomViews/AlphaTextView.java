/*
 * A text view that can be underlined or struck through from XML. It sets the opacity of its
 * background drawable from a 0–100 percentage and fades to 70% while pressed when clickable.
 */
package CustomViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvelor.global.R;

public class AlphaTextView extends AppCompatTextView {


    public AlphaTextView(Context context) {
        super(context);
        init(null);
    }

    public AlphaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.AlphaTextView));
    }

    public AlphaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.AlphaTextView,defStyleAttr,0));
    }

    /**
     * typedArray is null only from the code-only constructor. The defaults are no underline, no
     * strike-through and a fully opaque background.
     */
    private void init(TypedArray typedArray) {
        boolean underlined=false, strikethrough=false;
        int backgroundOpacity = 100;

        if(typedArray!=null) {
            underlined = typedArray.getBoolean(R.styleable.AlphaTextView_atv_underlined,underlined);
            strikethrough = typedArray.getBoolean(R.styleable.AlphaTextView_atv_strikethrough,strikethrough);
            // A percentage where 100 means fully opaque and 0 means invisible.
            backgroundOpacity = typedArray.getInt(R.styleable.AlphaTextView_atv_backgroundOpacity, backgroundOpacity);

            typedArray.recycle();
        }

        // Both flags are written in every case, so a false value clears a flag that was already
        // set on the paint.
        setUnderlined(underlined);
        setStrikethrough(strikethrough);

        // mutate comes first so the alpha change stays on this view's drawable and not on state
        // shared with other users of the same resource. For example, 50 gives (50/100)*255 =
        // 127.5, which becomes 127.
        if(getBackground() != null)
            getBackground().mutate().setAlpha((int) (((double)backgroundOpacity/100)*255));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view that is not clickable skips the fading, so it never looks pressed.
        if (!isClickable())
            return super.onTouchEvent(event);

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN: {
                setAlpha(0.7f);
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                setAlpha(1);
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Sets or clears only the strike-through bit and leaves other paint flags, such as underline,
     * as they are.
     */
    public void setStrikethrough(boolean strikethrough) {
        if (strikethrough)
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        else
            setPaintFlags(getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
    }

    public void setUnderlined(boolean underlined) {
        if(underlined)
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        else
            setPaintFlags(getPaintFlags() & (~ Paint.UNDERLINE_TEXT_FLAG));
    }
}
