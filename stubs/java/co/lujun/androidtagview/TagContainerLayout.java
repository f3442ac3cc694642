// Stand-in for AndroidTagView's TagContainerLayout (co.lujun:androidtagview, not served by any
// registry), written from this app's calls: lays its tags out in wrapping rows (aligned by
// setGravity), reports taps and long taps to the OnTagClickListener, and selects tags on request.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends ViewGroup {

    private final List<String> tags = new ArrayList<>();
    private TagView.OnTagClickListener listener;
    private Typeface typeface;
    private int gravity = Gravity.LEFT;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setTagTypeface(Typeface typeface) {
        this.typeface = typeface;
        for (int i = 0; i < getChildCount(); i++) getTagView(i).setTypeface(typeface);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public void addTag(String text) {
        final TagView tag = new TagView(getContext(), text);
        if (typeface != null) tag.setTypeface(typeface);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTagClick(indexOfChild(tag), tag.getText().toString());
            }
        });
        tag.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) listener.onTagLongClick(indexOfChild(tag), tag.getText().toString());
                return true;
            }
        });
        tags.add(text);
        addView(tag);
    }

    public void removeAllTags() {
        tags.clear();
        removeAllViews();
    }

    public TagView getTagView(int position) {
        return (TagView) getChildAt(position);
    }

    public void selectTagView(int position) {
        getTagView(position).setSelected(true);
    }

    public void deselectTagView(int position) {
        getTagView(position).setSelected(false);
    }

    private int gap() {
        return (int) (6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit the whole set stays on one row, because a wrap only happens when a
        // tag would pass max.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) max = Integer.MAX_VALUE;
        int x = 0, y = 0, rowH = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.measure(MeasureSpec.makeMeasureSpec(Math.max(max, 0), MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            if (x > 0 && x + c.getMeasuredWidth() > max) {
                y += rowH + gap();
                x = rowH = 0;
            }
            x += c.getMeasuredWidth() + gap();
            rowH = Math.max(rowH, c.getMeasuredHeight());
            widest = Math.max(widest, x - gap());
        }
        int h = y + rowH + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int max = r - l - getPaddingLeft() - getPaddingRight();
        int start = 0, y = getPaddingTop();
        while (start < getChildCount()) {
            // Collects one row, then places it at the left, right or centre.
            int end = start, w = 0, rowH = 0;
            while (end < getChildCount()) {
                int cw = getChildAt(end).getMeasuredWidth();
                if (end > start && w + gap() + cw > max) break;
                w += (end > start ? gap() : 0) + cw;
                rowH = Math.max(rowH, getChildAt(end).getMeasuredHeight());
                end++;
            }
            int g = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int x = getPaddingLeft() + (g == Gravity.RIGHT ? max - w : g == Gravity.CENTER_HORIZONTAL ? (max - w) / 2 : 0);
            for (int i = start; i < end; i++) {
                View c = getChildAt(i);
                c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
                x += c.getMeasuredWidth() + gap();
            }
            y += rowH + gap();
            start = end;
        }
    }
}
