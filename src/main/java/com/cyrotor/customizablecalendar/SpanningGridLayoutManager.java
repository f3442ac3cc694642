package com.cyrotor.customizablecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose rows share the list's height, so a month page fills its pager page without
 * scrolling.
 */
public class SpanningGridLayoutManager extends GridLayoutManager {
    public SpanningGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    private RecyclerView.LayoutParams span(RecyclerView.LayoutParams params) {
        int rows = (getItemCount() + getSpanCount() - 1) / getSpanCount();
        // Before the first measure the height is 0, and the cell keeps its own height.
        if (rows > 0 && getHeight() > 0)
            params.height = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        return params;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return span(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return span(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return span(super.generateLayoutParams(lp));
    }
}
