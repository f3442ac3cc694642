// Stand-in for RobertApikyan SegmentedControl (not served by any registry), written from this app's
// calls: a row of equal-width segments, one per data item (its toString() is the label). Tapping an
// enabled segment selects it (only one at a time) and then tells the click listeners.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

public class SegmentedControl<D> extends LinearLayout {

    private static final int ACCENT = 0xFF3F51B5;
    private final List<D> segments = new ArrayList<>();
    private final List<OnSegmentClickListener<D>> clickListeners = new ArrayList<>();
    private int selected = -1;

    public SegmentedControl(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the library's XML attributes, such as the segments, column count,
     * colors or radius, so segments come only from addSegments and always sit in one row in the
     * fixed colors.
     */
    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSegments(D[] data) {
        addSegments(Arrays.asList(data));
    }

    public void addSegments(List<D> data) {
        for (D d : data) {
            final int position = segments.size();
            segments.add(d);
            TextView tv = new TextView(getContext());
            tv.setText(String.valueOf(d));
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setEnabled(isEnabled());
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedSegment(position);
                    SegmentViewHolder<D> holder = new SegmentViewHolder<>(position);
                    for (OnSegmentClickListener<D> l : new ArrayList<>(clickListeners)) l.onSegmentClick(holder);
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            style(position);
        }
    }

    public void removeAllSegments() {
        segments.clear();
        selected = -1;
        removeAllViews();
    }

    public void addOnSegmentClickListener(OnSegmentClickListener<D> listener) {
        if (!clickListeners.contains(listener)) clickListeners.add(listener);
    }

    public void setSelectedSegment(int position) {
        int old = selected;
        selected = position >= 0 && position < segments.size() ? position : -1;
        style(old);
        style(selected);
    }

    public void clearSelection() {
        setSelectedSegment(-1);
    }

    /** The selected segment's position among all segments, or -1 when none is selected. */
    public int getSelectedAbsolutePosition() {
        return selected;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
            style(i);
        }
    }

    private void style(int position) {
        if (position < 0 || position >= getChildCount()) return;
        TextView tv = (TextView) getChildAt(position);
        boolean on = position == selected;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(on ? ACCENT : Color.WHITE);
        bg.setStroke((int) getResources().getDisplayMetrics().density, ACCENT);
        tv.setBackground(bg);
        tv.setTextColor(on ? Color.WHITE : ACCENT);
        tv.setSelected(on);
        tv.setAlpha(isEnabled() ? 1f : 0.5f);
    }
}
