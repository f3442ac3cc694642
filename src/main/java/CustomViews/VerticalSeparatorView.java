/*
 * A plain View used as a vertical divider: loadInfo sets its width from a dp value via
 * Utils.dpToPx, stretches it to the parent's height and paints it one colour.
 */
package CustomViews;

import Helpers.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

public class VerticalSeparatorView extends View {
    public VerticalSeparatorView(Context context) {
        super(context);
        init(context);
    }

    public VerticalSeparatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
    }

    public void loadInfo(int width){
        loadInfo(width, 0);
    }

    /**
     * Edits the existing layout params in place, so the view must already have params, as it does
     * once inflated or added to a parent. The one-argument overload passes colour 0.
     */
    public void loadInfo(int width, @ColorInt int color) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = Utils.dpToPx(getContext(), width);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setBackgroundColor(color);
    }
}
