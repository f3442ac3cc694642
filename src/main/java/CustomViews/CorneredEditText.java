/*
 * An editable text field whose background is a rounded rectangle drawn in code from four values:
 * fill color, stroke color, stroke width and corner radius. The constructors read these values
 * from XML attributes through init. Each setter stores its new value in the matching field and
 * then rebuilds the whole background, so the fields always describe what is currently drawn.
 */
package CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.alvelor.global.R;

public class CorneredEditText extends AppCompatEditText {

    private static final String TAG = "CorneredEditText";

    int cornersRadius = 0;
    int strokeColor = Color.BLACK;
    int strokeWidth = 0;
    int backgroundColor = 0;

    public CorneredEditText(Context context) {
        super(context);
        init(null);
    }

    /**
     * When attributes are given, any attribute not set keeps the field default, and the array is
     * recycled, so it must not be read afterwards. With null, as from the one-argument
     * constructor, the defaults are drawn: a color of 0, which is fully transparent, a black
     * stroke of width 0 (so no stroke shows), and square corners.
     */
    private void init(TypedArray attrs) {
        if (attrs != null){
            backgroundColor = attrs.getColor(R.styleable.CorneredEditText_backgroundColor,
                    backgroundColor);
            strokeColor = attrs.getColor(R.styleable.CorneredEditText_strokeColor,
                    strokeColor);
            // getDimension returns pixels as a float, so the cast truncates; for example, 1.5 px
            // becomes 1.
            strokeWidth = (int)attrs.getDimension(R.styleable.CorneredEditText_strokeWidth,
                    strokeWidth);
            cornersRadius = (int)attrs.getDimension(R.styleable.CorneredEditText_cornersRadius,
                    cornersRadius);
            attrs.recycle();
        }
        setBackgroundShape(backgroundColor, strokeColor, strokeWidth, cornersRadius);
    }

    /**
     * A new GradientDrawable is built on every call rather than changing the previous one. The
     * radius array gives x and y for each of the four corners, which is why it holds eight copies
     * of the same value.
     */
    private void setBackgroundShape(int backgroundColor,
                                    int stokeColor,
                                    int strokeWidth,
                                    int radius){

        GradientDrawable shape =  new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        shape.setColor(backgroundColor);
        shape.setStroke(strokeWidth, stokeColor);
        setBackground(shape);
    }

    /**
     * The parameter order is not the same as setBackgroundShape's: radius comes before stroke
     * width, and the stroke color is last.
     */
    public void setAttributes(int backgroundColor, int radius, int strokeWidth, int stokeColor) {
        this.backgroundColor = backgroundColor;
        this.cornersRadius = radius;
        this.strokeColor = stokeColor;
        this.strokeWidth = strokeWidth;
        setBackgroundShape(backgroundColor, stokeColor, strokeWidth, radius);
    }

    /**
     * Overridden so that a plain color change keeps the rounded shape and stroke, instead of
     * replacing the background with a flat color.
     */
    @Override
    public void setBackgroundColor(int backgroundColor){
        this.backgroundColor = backgroundColor;
        setBackgroundShape(backgroundColor, strokeColor, strokeWidth, cornersRadius);
    }

    public void setCornersRadius(int radius){
        this.cornersRadius = radius;
        setBackgroundShape(backgroundColor, strokeColor, strokeWidth, cornersRadius);
    }
    public void setStrokeColor(int stokeColor){
        this.strokeColor = stokeColor;
        setBackgroundShape(backgroundColor, strokeColor, strokeWidth, cornersRadius);
    }
    public void setStrokeWidth(int strokeWidth){
        this.strokeWidth = strokeWidth;
        setBackgroundShape(backgroundColor, strokeColor, strokeWidth, cornersRadius);
    }

    public CorneredEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // obtainStyledAttributes returns a TypedArray that init recycles once it has been read.
        init(context.obtainStyledAttributes(attrs, R.styleable.CorneredEditText));
    }

    public CorneredEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.CorneredEditText, defStyleAttr, 0));
    }
}
