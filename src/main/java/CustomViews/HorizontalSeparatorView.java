/*
 * A plain view used as a horizontal line or gap, whose size and colour come from loadInfo rather
 * than from attributes. loadInfo gives it full parent width, a height converted from dp, and a
 * background colour.
 */
package CustomViews;

import Helpers.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HorizontalSeparatorView extends View {

    public HorizontalSeparatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalSeparatorView(Context context) {
        super(context);
        init(context);
    }
    private void init(Context context)
    {

    }
    public void loadInfo(int heightDp)
    {
        // Colour 0 is fully transparent, so this overload gives empty space of the given height.
        loadInfo(heightDp,0);
    }
    public void loadInfo(float heightDp,int color)
    {
        // Replaces any layout params the view already had.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(getContext(),heightDp)));
        setBackgroundColor(color);
    }
}
