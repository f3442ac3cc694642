/*
 * An image view that acts as a check box. It shows one drawable resource when checked and another
 * when unchecked, flips its state on each click while clickable, and dims to 70% opacity while
 * pressed. The two drawable ids, the checked state and the clickable flag come from XML in init,
 * and setChecked and setClickable keep them current.
 */
package CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvelor.global.R;

public class DrawableCheckBox extends androidx.appcompat.widget.AppCompatImageView {

    private static final String TAG = "DrawableCheckBox";

    int checkedDrawable = 0;
    int uncheckDrawable = 0;
    boolean clickable = true;
    boolean checked = false;

    public DrawableCheckBox(Context context) {
        super(context);
        init(null);
    }

    /**
     * Attributes that are not set keep the field defaults. The array is recycled before the
     * drawables are applied.
     */
    private void init(TypedArray attrs) {
        if (attrs != null){
            checkedDrawable = attrs.getResourceId(R.styleable.DrawableCheckBox_checkedDrawable,
                    checkedDrawable);
            uncheckDrawable = attrs.getResourceId(R.styleable.DrawableCheckBox_uncheckedDrawable,
                    uncheckDrawable);
            clickable = attrs.getBoolean(R.styleable.DrawableCheckBox_clickable,
                    clickable);
            checked = attrs.getBoolean(R.styleable.DrawableCheckBox_checked,
                    checked);
            attrs.recycle();
        }
        setScaleType(ScaleType.FIT_CENTER);
        setImageResource(checked ? checkedDrawable : uncheckDrawable);
        setChecked(checked);
        // setOnClickListener makes the view clickable, which runs the overridden setClickable and
        // sets the field to true. The value from XML is therefore saved here and restored after
        // the listener is attached.
        boolean clk = clickable;
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is read at click time, so a later setClickable(false) stops toggling
                // without removing the listener.
                if (clickable)
                    setChecked(!checked);
            }
        });
        setClickable(clk);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not clickable, there is no press dimming and the event goes straight to the normal
        // handling.
        if (!clickable)
            return super.onTouchEvent(event);
        switch (event.getAction()) {
            // Both release and cancel restore full opacity, so a press that slides off the view
            // does not stay dimmed.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1);
                break;
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.7f);
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setImageResource(checked ? checkedDrawable : uncheckDrawable);
    }

    /**
     * Keeps the field in step with the view's own clickable flag, because the click listener and
     * onTouchEvent read the field.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        this.clickable = clickable;
    }

    public DrawableCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.DrawableCheckBox));
    }

    public DrawableCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.DrawableCheckBox, defStyleAttr, 0));
    }
}
