/*
 * Builds a GradientDrawable background from a colour, a stroke and four corner radii, taken from
 * XML attributes or from setters. The radii are stored by start and end and mapped to left and
 * right only when the drawable is built, using the current layout direction. Every setter, and
 * every direction change, therefore calls refresh to build a fresh drawable.
 */
package CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alvelor.global.R;

/**
 * LinearLayout drawn on a rounded rectangle with a stroke. Each corner has its own radius, given by
 * start and end so that it follows the layout direction.
 */
public class RoundedLayout extends LinearLayout {

    /**
     * With no attribute or setter, the layout has an invisible background, no stroke and square
     * corners. Sizes are in pixels.
     */
    int backgroundColor = Color.TRANSPARENT, strokeColor = Color.TRANSPARENT, strokeWidth = 0;
    int topStartRadius = 0, topEndRadius = 0, bottomStartRadius = 0, bottomEndRadius = 0;

    public RoundedLayout(Context context) {
        super(context);
        init(null);
    }

    public RoundedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.RoundedLayout));
    }

    public RoundedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.RoundedLayout, defStyleAttr, 0));
    }

    /**
     * A corner without its own radius takes rl_cornersRadius.
     */
    private void init(TypedArray attrs) {
        if (attrs != null) {
            backgroundColor = attrs.getColor(R.styleable.RoundedLayout_rl_backgroundColor, backgroundColor);
            strokeColor = attrs.getColor(R.styleable.RoundedLayout_rl_strokeColor, strokeColor);
            // The cast truncates to whole pixels, so 2.6 px becomes 2.
            strokeWidth = (int) attrs.getDimension(R.styleable.RoundedLayout_rl_strokeWidth, strokeWidth);
            // Read before the four corners because it is their fallback. When it is also absent,
            // the fallback is 0, giving square corners.
            float radius = attrs.getDimension(R.styleable.RoundedLayout_rl_cornersRadius, 0);
            topStartRadius = (int) attrs.getDimension(R.styleable.RoundedLayout_rl_topStartCornersRadius, radius);
            topEndRadius = (int) attrs.getDimension(R.styleable.RoundedLayout_rl_topEndCornersRadius, radius);
            bottomStartRadius = (int) attrs.getDimension(R.styleable.RoundedLayout_rl_bottomStartCornersRadius, radius);
            bottomEndRadius = (int) attrs.getDimension(R.styleable.RoundedLayout_rl_bottomEndCornersRadius, radius);
            attrs.recycle();
        }
        // Runs even when attrs is null, so a layout built in code gets its default background at
        // once.
        refresh();
    }

    private void refresh() {
        // In a right-to-left layout, start is the right edge, so start and end radii swap sides.
        // For example, topStart 8 and topEnd 0 give topLeft 0 and topRight 8.
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        float topLeft = rtl ? topEndRadius : topStartRadius, topRight = rtl ? topStartRadius : topEndRadius;
        float bottomLeft = rtl ? bottomEndRadius : bottomStartRadius, bottomRight = rtl ? bottomStartRadius : bottomEndRadius;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // GradientDrawable takes eight values: an x and a y radius per corner, clockwise from
        // top-left. Each corner uses the same value twice, giving circular arcs.
        shape.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        shape.setColor(backgroundColor);
        shape.setStroke(strokeWidth, strokeColor);
        setBackground(shape);
    }

    /**
     * The layout direction is known only once the view is attached, so the corners are placed again.
     */
    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        refresh();
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        refresh();
    }

    /**
     * Only the bottom corners change; the top radii keep their current values.
     */
    public void setBottomCornersRadius(int bottomStartRadius, int bottomEndRadius) {
        this.bottomStartRadius = bottomStartRadius;
        this.bottomEndRadius = bottomEndRadius;
        refresh();
    }

    /**
     * Replaces every per-corner radius, including radii set from XML.
     */
    public void setCornersRadius(int radius) {
        topStartRadius = topEndRadius = bottomStartRadius = bottomEndRadius = radius;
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
}
