/*
 * A radio button whose button tint shows one colour when checked and another when unchecked. The
 * defaults are green and dark grey, and both colours can be set from XML or in code.
 */
package CustomViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvelor.global.R;

public class CRadioButton extends AppCompatRadioButton {
    private static final String TAG = "DrawableCheckBox";
    /**
     * Field initialisers run only after the super constructor returns. Any setChecked call made
     * during that constructor therefore tints with 0.
     */
    int normalColor = Color.DKGRAY, checkedColor = Color.GREEN;

    public CRadioButton(Context context) {
        super(context);
        init(null);
    }

    public CRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.CRadioButton));
    }

    public CRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.CRadioButton, defStyleAttr, 0));
    }

    private void init(TypedArray typedArray) {
        if (typedArray != null) {
            checkedColor = typedArray.getColor(R.styleable.CRadioButton_c_checkedColor, checkedColor);
            normalColor = typedArray.getColor(R.styleable.CRadioButton_c_normalColor, normalColor);

            typedArray.recycle();
        }

        // Applies the tint again from the colours just read, so the first visible tint uses the
        // final colour values.
        setChecked(isChecked());
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Each check change, by the user or in code, re-tints the button. A single-colour state
        // list means the tint does not vary with pressed or focused states.
        setSupportButtonTintList(ColorStateList.valueOf(checked ? checkedColor : normalColor));
    }

    /**
     * Both colour setters call setChecked with the current state only to refresh the tint.
     */
    public void setCheckedColor(int color) {
        this.checkedColor = color;
        setChecked(isChecked());
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
        setChecked(isChecked());
    }
}
