/*
 * A text view that switches between a normal text color and an error color. showError records the
 * flag and applies the matching color. The color setters store their value and apply it through
 * showError, so the shown color always follows the current flag.
 */
package CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvelor.global.R;

public class ErrorTextView extends androidx.appcompat.widget.AppCompatTextView {

    int textColor = Color.LTGRAY;
    int errorColor = Color.RED;
    boolean error = false;

    /**
     * Keeps the field defaults and does not apply either color until showError or a setter is
     * called.
     */
    public ErrorTextView(Context context) {
        super(context);
    }

    private void init(TypedArray attrs) {
        if (attrs != null){
            textColor = attrs.getColor(R.styleable.ErrorTextView_etx_textColor,
                    textColor);
            errorColor = attrs.getColor(R.styleable.ErrorTextView_etx_errorColor,
                    errorColor);
            error = attrs.getBoolean(R.styleable.ErrorTextView_etx_showError,
                    error);

            attrs.recycle();
        }
        showError(error);
    }

    public void setErrorColor(int errorColor){
        this.errorColor = errorColor;
        showError(error);
    }

    /**
     * Only the non-error color changes here. While an error is shown, the visible color stays the
     * error color until showError(false) is called.
     */
    @Override
    public void setTextColor(int color) {
        this.textColor = color;
        showError(error);
    }

    public void showError(boolean error) {
        this.error = error;
        // Calls the superclass directly, because the overridden setTextColor would overwrite
        // textColor and call showError again without end.
        super.setTextColor(error ? errorColor : textColor);
    }

    public ErrorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.ErrorTextView));
    }

    public ErrorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.ErrorTextView, defStyleAttr, 0));
    }
}
