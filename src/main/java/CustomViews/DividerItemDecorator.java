/*
 * Draws a divider drawable on top of a RecyclerView, below each attached child except the last one
 * attached, inset 12 dp inside the padded left and right edges. The child at adapter position 0
 * gets no divider.
 */
package CustomViews;

import Helpers.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvelor.therapist.R;

public class DividerItemDecorator extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private Context context;

    public DividerItemDecorator(Context context) {
        this.context = context;
        divider = ContextCompat.getDrawable(context, R.drawable.item_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // The horizontal bounds are the same for every divider, so they are computed once per draw
        // pass.
        int left = parent.getPaddingLeft() + Utils.dpToPx(context, 12);
        int right = parent.getWidth() - parent.getPaddingRight() - Utils.dpToPx(context, 12);

        int childCount = parent.getChildCount();
        // Stops one short of the child count, so the last attached child never gets a divider
        // below it.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            int pos = parent.getChildAdapterPosition(child);

            if (pos == 0 || pos == parent.getLayoutManager().getItemCount()) continue;

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height, so the item_divider resource needs a fixed height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
