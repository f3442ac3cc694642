/*
 * An image view that fades to 70% opacity while pressed, but only while it is clickable.
 */
package CustomViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AlphaImageView extends AppCompatImageView {
    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
     * The caller's listener is kept here. The base view gets a wrapper that forwards to the
     * listener passed in, only when that listener is non-null. Because the base always receives a
     * non-null wrapper, the view becomes clickable even when null is passed.
     */
    View.OnClickListener onClickListener;

    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener!=null)
                    onClickListener.onClick(v);
            }
        });
    }
}
