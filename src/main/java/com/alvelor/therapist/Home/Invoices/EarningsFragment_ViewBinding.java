/*
 * Wires an EarningsFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields and attaches click listeners that forward to the
 * fragment's handler methods; unbind reverses all of it. The three clickable views are also kept
 * in this object's own fields, so unbind can still detach their listeners after the fragment's
 * references are nulled. The base binding runs first in the constructor and last in unbind.
 * Calling unbind twice throws.
 */
package com.alvelor.therapist.Home.Invoices;

import CustomViews.HorizontalScrollView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class EarningsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Becomes null in unbind, and that null is what marks the binding as cleared.
     */
    public EarningsFragment target;

    public View sortButtonView;
    public View fromDateFilterView;
    public View toDateFilterView;

    @UiThread
    public EarningsFragment_ViewBinding(final EarningsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method so that error says what was being bound.
        View viewSortButton = Utils.findRequiredView(source, R.id.sortButton, "field 'sortButton' and method 'onChangeSortModePressed'");
        target.sortButton = viewSortButton;
        sortButtonView = viewSortButton;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // the handler twice in a row.
        viewSortButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeSortModePressed(p0);
            }
        });
        target.totalEarnings = Utils.findRequiredViewAsType(source, R.id.totalEarnings, "field 'totalEarnings'", HorizontalScrollView.class);
        target.fromDateFilter = Utils.findRequiredViewAsType(source, R.id.fromDateFilter, "field 'fromDateFilter'", TextView.class);
        target.toDateFilter = Utils.findRequiredViewAsType(source, R.id.toDateFilter, "field 'toDateFilter'", TextView.class);
        // This view has no fragment field and only its listener is bound, so it is reachable later
        // only through fromDateFilterView.
        View viewFromDateFilterView = Utils.findRequiredView(source, R.id.fromDateFilterView, "method 'onFromDateFilterPressed'");
        fromDateFilterView = viewFromDateFilterView;
        viewFromDateFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFromDateFilterPressed(p0);
            }
        });
        View viewToDateFilterView = Utils.findRequiredView(source, R.id.toDateFilterView, "method 'onToDateFilterPressed'");
        toDateFilterView = viewToDateFilterView;
        viewToDateFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToDateFilterPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EarningsFragment target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on views
        // already set to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.sortButton = null;
        target.totalEarnings = null;
        target.fromDateFilter = null;
        target.toDateFilter = null;

        sortButtonView.setOnClickListener(null);
        sortButtonView = null;
        fromDateFilterView.setOnClickListener(null);
        fromDateFilterView = null;
        toDateFilterView.setOnClickListener(null);
        toDateFilterView = null;

        super.unbind();
    }
}
