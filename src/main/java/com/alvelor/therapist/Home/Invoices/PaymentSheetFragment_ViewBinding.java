/*
 * Connects a PaymentSheetFragment to its layout. The list, the sort button and the two date labels
 * go into the fragment's fields, and the sort button plus the two date-filter containers get
 * debounced click listeners that call the fragment's handlers. The clickable views are also held
 * here, so unbind can remove their listeners after nulling the fragment's fields. The base binding
 * is applied first and released last.
 */
package com.alvelor.therapist.Home.Invoices;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class PaymentSheetFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Cleared by unbind; a null target means the binding was already released.
     */
    public PaymentSheetFragment target;

    public View sortButtonView;
    public View fromDateFilterView;
    public View toDateFilterView;

    @UiThread
    public PaymentSheetFragment_ViewBinding(final PaymentSheetFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        // The sort button is both a field and a click target, so it is looked up once and used for
        // both.
        View viewSortButton = Utils.findRequiredView(source, R.id.sortButton, "field 'sortButton' and method 'onChangeSortModePressed'");
        target.sortButton = viewSortButton;
        sortButtonView = viewSortButton;
        viewSortButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeSortModePressed(p0);
            }
        });
        target.fromDateFilter = Utils.findRequiredViewAsType(source, R.id.fromDateFilter, "field 'fromDateFilter'", TextView.class);
        target.toDateFilter = Utils.findRequiredViewAsType(source, R.id.toDateFilter, "field 'toDateFilter'", TextView.class);
        // The date-filter containers are click targets only; the fragment writes dates into the
        // separate label views bound above.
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
        PaymentSheetFragment target = this.target;
        // A repeated unbind fails here, before any listener call on a view that was already
        // nulled.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.sortButton = null;
        target.fromDateFilter = null;
        target.toDateFilter = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the fragment.
        sortButtonView.setOnClickListener(null);
        sortButtonView = null;
        fromDateFilterView.setOnClickListener(null);
        fromDateFilterView = null;
        toDateFilterView.setOnClickListener(null);
        toDateFilterView = null;

        super.unbind();
    }
}
