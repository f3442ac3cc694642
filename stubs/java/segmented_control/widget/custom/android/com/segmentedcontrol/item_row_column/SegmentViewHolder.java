// Stand-in for RobertApikyan SegmentedControl's SegmentViewHolder (not served by any registry): the
// tapped segment handed to click listeners, with its position among all segments.
package segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column;

public class SegmentViewHolder<D> {
    private final int absolutePosition;

    public SegmentViewHolder(int absolutePosition) {
        this.absolutePosition = absolutePosition;
    }

    public int getAbsolutePosition() {
        return absolutePosition;
    }
}
