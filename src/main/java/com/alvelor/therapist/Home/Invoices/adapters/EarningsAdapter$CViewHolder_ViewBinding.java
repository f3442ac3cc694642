/*
 * Connects the views of one earnings row to the fields of an EarningsAdapter.CViewHolder, and
 * later lets them go. The constructor finds each view by id in the row's root view and assigns it
 * to the holder. unbind nulls those fields so the holder no longer holds the row's views. Each
 * binding can be unbound once; a second call throws because the target is already cleared.
 */
package com.alvelor.therapist.Home.Invoices.adapters;

import CustomViews.RoundedLayout;
import CustomViews.ShadowButton;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class EarningsAdapter$CViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind, which marks the binding as used up.
     */
    public EarningsAdapter.CViewHolder target;

    @UiThread
    public EarningsAdapter$CViewHolder_ViewBinding(EarningsAdapter.CViewHolder target, View source) {
        this.target = target;

        // A missing id throws an exception naming the quoted field. The typed lookups also cast,
        // so the row layout must supply each id with a compatible view type.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RoundedLayout.class);
        target.sessionDate = Utils.findRequiredViewAsType(source, R.id.sessionDate, "field 'sessionDate'", TextView.class);
        target.expandButton = Utils.findRequiredView(source, R.id.expandButton, "field 'expandButton'");
        target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
        target.detailsView = Utils.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
        target.promocode = Utils.findRequiredViewAsType(source, R.id.promocode, "field 'promocode'", TextView.class);
        target.deductionAmount = Utils.findRequiredViewAsType(source, R.id.deductionAmount, "field 'deductionAmount'", TextView.class);
        target.therapistNetAmount = Utils.findRequiredViewAsType(source, R.id.therapistNetAmount, "field 'therapistNetAmount'", TextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
        target.makeDisputeButton = Utils.findRequiredViewAsType(source, R.id.makeDisputeButton, "field 'makeDisputeButton'", ShadowButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarningsAdapter.CViewHolder target = this.target;
        // Stops a second unbind from running against a holder whose fields are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.container = null;
        target.sessionDate = null;
        target.expandButton = null;
        target.shadowView = null;
        target.detailsView = null;
        target.promocode = null;
        target.deductionAmount = null;
        target.therapistNetAmount = null;
        target.details = null;
        target.makeDisputeButton = null;
    }
}
