/*
 * Wraps a centred AppCompatTextView in a FrameLayout and styles it from XML attributes or setters.
 * init creates the inner view, reads the attributes, adds the view and relays its clicks to this
 * frame. It then calls setEnabled, which performs the first refresh. refresh builds a new
 * GradientDrawable each time, choosing enabled or disabled colours from isEnabled.
 */
package CustomViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.alvelor.global.R;

/**
 * Frame around a text button whose rounded background (a solid colour or a start-to-end gradient)
 * and stroke are built from this view's fields. A disabled button takes the disabled colours. A
 * click on the inner button is a click on this view, so listeners set here receive this view.
 */
public class ShadowButton extends FrameLayout {

    private TextView button;

    int backgroundColor = Color.TRANSPARENT, backgroundStartColor = Color.TRANSPARENT, backgroundEndColor = Color.TRANSPARENT;
    int strokeColor = Color.TRANSPARENT, strokeWidth = 0, cornersRadius = 0, textColor = Color.BLACK;
    int disabledColor = Color.LTGRAY, disabledStrokeColor = Color.LTGRAY, disabledTextColor = Color.DKGRAY;
    boolean gradient = false;

    public ShadowButton(Context context) {
        super(context);
        init(null);
    }

    public ShadowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.ShadowButton));
    }

    public ShadowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.ShadowButton, defStyleAttr, 0));
    }

    /**
     * typedArray is null for buttons built in code; then the field defaults are used.
     */
    private void init(TypedArray typedArray) {
        button = new AppCompatTextView(getContext());
        button.setGravity(Gravity.CENTER);
        int width = LayoutParams.MATCH_PARENT, height = LayoutParams.MATCH_PARENT;
        boolean enabled = true;
        if (typedArray != null) {
            backgroundColor = typedArray.getColor(R.styleable.ShadowButton_sb_backgroundColor, backgroundColor);
            // Missing gradient colours chain their fallbacks: start falls back to the solid
            // colour, and end falls back to start. A gradient with only backgroundColor set
            // therefore draws as a flat colour.
            backgroundStartColor = typedArray.getColor(R.styleable.ShadowButton_sb_backgroundStartColor, backgroundColor);
            backgroundEndColor = typedArray.getColor(R.styleable.ShadowButton_sb_backgroundEndColor, backgroundStartColor);
            gradient = typedArray.getBoolean(R.styleable.ShadowButton_sb_gradient, gradient);
            cornersRadius = (int) typedArray.getDimension(R.styleable.ShadowButton_sb_cornersRadius, cornersRadius);
            strokeColor = typedArray.getColor(R.styleable.ShadowButton_sb_strokeColor, strokeColor);
            strokeWidth = (int) typedArray.getDimension(R.styleable.ShadowButton_sb_strokeWidth, strokeWidth);
            textColor = typedArray.getColor(R.styleable.ShadowButton_sb_textColor, textColor);
            disabledColor = typedArray.getColor(R.styleable.ShadowButton_sb_disabledColor, disabledColor);
            disabledStrokeColor = typedArray.getColor(R.styleable.ShadowButton_sb_disabledStrokeColor, disabledStrokeColor);
            disabledTextColor = typedArray.getColor(R.styleable.ShadowButton_sb_disabledTextColor, disabledTextColor);
            // getString returns null when sb_text is absent, leaving the button without text.
            button.setText(typedArray.getString(R.styleable.ShadowButton_sb_text));
            button.setAllCaps(typedArray.getBoolean(R.styleable.ShadowButton_sb_textAllCaps, false));
            // Applied only when given, in raw pixels, because getDimension has already converted
            // sp or dp. Otherwise the TextView keeps its default size.
            if (typedArray.hasValue(R.styleable.ShadowButton_sb_textSize))
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.ShadowButton_sb_textSize, 0));
            int font = typedArray.getResourceId(R.styleable.ShadowButton_sb_fontFamily, 0);
            if (font != 0)
                button.setTypeface(ResourcesCompat.getFont(getContext(), font));
            // Relative padding, so start and end follow the layout direction. Each side defaults
            // to 0.
            button.setPaddingRelative(
                    typedArray.getDimensionPixelSize(R.styleable.ShadowButton_sb_paddingStart, 0),
                    typedArray.getDimensionPixelSize(R.styleable.ShadowButton_sb_paddingTop, 0),
                    typedArray.getDimensionPixelSize(R.styleable.ShadowButton_sb_paddingEnd, 0),
                    typedArray.getDimensionPixelSize(R.styleable.ShadowButton_sb_paddingBottom, 0));
            // Sizes default to MATCH_PARENT, so the inner button fills the frame. A given size is
            // centred by the Gravity.CENTER layout params below.
            width = typedArray.getDimensionPixelSize(R.styleable.ShadowButton_sb_width, width);
            height = typedArray.getDimensionPixelSize(R.styleable.ShadowButton_sb_height, height);
            enabled = typedArray.getBoolean(R.styleable.ShadowButton_sb_enabled, enabled);
            typedArray.recycle();
        }
        addView(button, new LayoutParams(width, height, Gravity.CENTER));
        // Without this relay, the inner TextView would take the click and listeners set on this
        // frame would not run.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick();
            }
        });
        // Must come after the button is created and added, because setEnabled touches it and does
        // the first refresh. ANDing with isEnabled keeps a frame that android:enabled already
        // disabled in that state, even when sb_enabled is true.
        setEnabled(enabled && isEnabled());
    }

    private void refresh() {
        boolean enabled = isEnabled();
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(cornersRadius);
        // The gradient is used only while the button is enabled. A disabled button gets the solid
        // disabled colour.
        if (enabled && gradient) {
            // The gradient runs from start to end: left to right normally, and right to left when
            // the layout is RTL.
            shape.setOrientation(ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
                    ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT);
            shape.setColors(new int[]{backgroundStartColor, backgroundEndColor});
        } else {
            shape.setColor(enabled ? backgroundColor : disabledColor);
        }
        shape.setStroke(strokeWidth, enabled ? strokeColor : disabledStrokeColor);
        // The shape goes on the inner TextView, so this frame's own background is left untouched.
        button.setBackground(shape);
        button.setTextColor(enabled ? textColor : disabledTextColor);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // This may run before init has created the button. The check skips refresh until then.
        if (button != null)
            refresh();
    }

    /**
     * Gives access to the inner view for changes with no setter here. Its background and text
     * colour are overwritten on the next refresh.
     */
    public TextView getButton() {
        return button;
    }

    /**
     * Overridden so the colour goes to the button's shape, keeping its corners and stroke.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        refresh();
    }

    public void setCompoundDrawableTint(int color) {
        TextViewCompat.setCompoundDrawableTintList(button, ColorStateList.valueOf(color));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both the frame and the inner button change state, and refresh then switches to the
        // matching colour set.
        super.setEnabled(enabled);
        button.setEnabled(enabled);
        refresh();
    }

    public void setGradient(boolean gradient) {
        this.gradient = gradient;
        refresh();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        refresh();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        refresh();
    }

    /**
     * Changes only the text, so no refresh is needed; the shape does not depend on the text.
     */
    public void setText(String text) {
        button.setText(text);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        refresh();
    }
}
