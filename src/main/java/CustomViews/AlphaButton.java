/*
 * A button that draws its own rounded, stroked rectangle background and fades to 80% opacity while
 * pressed. init fills the four style fields from XML attributes, then refresh rebuilds the
 * background from those fields. Each public setter changes one field and calls refresh again. As a
 * result, a gradient set with setBackgroundShape(int[], ...) is replaced by a solid fill on the
 * next setter call.
 */
package CustomViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.alvelor.global.R;

public class AlphaButton extends AppCompatButton {

    private static final String TAG = "AlphaButton";

    /**
     * Style state shared by init, refresh and the setters. Radius and stroke width are in pixels.
     * The defaults give a transparent fill, no stroke and square corners.
     */
    int cornersRadius = 0, strokeColor = Color.BLACK, strokeWidth = 0, backgroundColor = Color.TRANSPARENT;

    public AlphaButton(Context context) {
        super(context);
        init(null);
    }

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This constructor passes no default style, so only attributes written on the view itself
        // are read.
        init(context.obtainStyledAttributes(attrs, R.styleable.AlphaButton));
    }

    public AlphaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.AlphaButton, defStyleAttr, 0));
    }

    /**
     * typedArray is null only from the code-only constructor, where the field defaults are kept.
     * Dimensions are cut to whole pixels, so 4.7px becomes 4.
     */
    private void init(TypedArray typedArray) {
        if (typedArray != null) {
            backgroundColor = typedArray.getColor(R.styleable.AlphaButton_ab_backgroundColor, backgroundColor);
            strokeColor = typedArray.getColor(R.styleable.AlphaButton_ab_strokeColor, strokeColor);
            strokeWidth = (int) typedArray.getDimension(R.styleable.AlphaButton_ab_strokeWidth, strokeWidth);
            cornersRadius = (int) typedArray.getDimension(R.styleable.AlphaButton_ab_cornersRadius, cornersRadius);

            // Recycled only after all four values are read; the array must not be touched after
            // this.
            typedArray.recycle();
        }

        refresh();
    }

    private void refresh() {
        setBackgroundShape(backgroundColor, strokeColor, strokeWidth, cornersRadius);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button is held at full opacity so it never stays faded, and its touches go
        // straight to the base class.
        if (!isEnabled()) {
            setAlpha(1);
            return super.onTouchEvent(event);
        }

        // Other actions, such as ACTION_MOVE, leave the alpha as it is. The event is always passed
        // on to the base class so clicks still fire.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN: {
                setAlpha(0.8f);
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

    @Override
    public void setBackgroundColor(int color) {
        // Stored as the fill of the rounded shape instead of replacing the background with a flat
        // colour, which would drop the corners and stroke.
        this.backgroundColor = color;
        refresh();
    }

    /**
     * Builds a new drawable on each call. This overload does not store its arguments in the
     * fields, so the next refresh rebuilds from the fields.
     */
    public void setBackgroundShape(int color, int strokeColor, int strokeWidth, int cornersRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // setCornerRadii takes an x and a y radius for each of the four corners, which makes eight
        // values, all equal here.
        drawable.setCornerRadii(new float[]{cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius});
        drawable.setColor(color);
        drawable.setStroke(strokeWidth, strokeColor);
        setBackground(drawable);
    }

    /**
     * Linear gradient running from the bottom edge (first colour) to the top edge (last colour).
     * Stroke and corners work the same as in the solid overload.
     */
    public void setBackgroundShape(int[] colors, int strokeColor, int strokeWidth, int cornersRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(new float[]{cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius, cornersRadius});
        drawable.setColors(colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);

        setBackground(drawable);
    }

    public void setCornersRadius(int radius) {
        this.cornersRadius = radius;
        refresh();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        refresh();
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        refresh();
    }
}
