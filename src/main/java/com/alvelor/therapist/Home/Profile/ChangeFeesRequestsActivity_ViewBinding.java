/*
 * Connects ChangeFeesRequestsActivity's view fields and click handlers to views in its layout, and
 * detaches them again on unbind. The constructor looks up each view by id and assigns it to the
 * activity. Clickable views are also kept in this binding's own fields, so unbind can remove their
 * listeners after the activity's fields are cleared. Unbind may run only once per binding.
 */
package com.alvelor.therapist.Home.Profile;

import CustomViews.CSpinner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class ChangeFeesRequestsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ChangeFeesRequestsActivity target;

    public View sortButtonView;
    public View statusFilterView;

    @UiThread
    public ChangeFeesRequestsActivity_ViewBinding(ChangeFeesRequestsActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeFeesRequestsActivity_ViewBinding(final ChangeFeesRequestsActivity target, View source) {
        // The base binding attaches the BaseActivity views before this class adds its own.
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sortButton, "field 'sortButton' and method 'onChangeSortModePressed'");
        target.sortButton = view;
        sortButtonView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive too quickly after the
        // previous one, which avoids double handling of a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChangeSortModePressed(clickedView);
            }
        });
        target.statusFilterLabel = Utils.findRequiredViewAsType(source, R.id.statusFilterLabel, "field 'statusFilterLabel'", TextView.class);
        target.statusFilterSpinner = Utils.findRequiredViewAsType(source, R.id.statusFilterSpinner, "field 'statusFilterSpinner'", CSpinner.class);
        // statusFilterView has no field on the activity, only a click handler, so this binding
        // holds the only reference needed to detach it.
        view = Utils.findRequiredView(source, R.id.statusFilterView, "method 'onFilterByStatusPressed'");
        statusFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFilterByStatusPressed(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeFeesRequestsActivity target = this.target;
        // A null target means unbind already ran, and a second call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.sortButton = null;
        target.statusFilterLabel = null;
        target.statusFilterSpinner = null;

        // Listeners are removed through the binding's saved views, because the activity fields
        // pointing to them were nulled just above.
        sortButtonView.setOnClickListener(null);
        sortButtonView = null;
        statusFilterView.setOnClickListener(null);
        statusFilterView = null;

        super.unbind();
    }
}
