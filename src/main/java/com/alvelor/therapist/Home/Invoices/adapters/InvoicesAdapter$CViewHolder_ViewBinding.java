/*
 * Connects the views of one invoice row to the fields of an InvoicesAdapter.CViewHolder, and later
 * lets them go. The constructor finds every view by id inside the row's root view and stores it on
 * the holder. unbind clears the same fields so the holder stops holding the row's views. A binding
 * can be unbound only once; a second call throws because the target is already null.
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

public class InvoicesAdapter$CViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here. unbind resets it to null, and the next unbind checks
     * for that.
     */
    public InvoicesAdapter.CViewHolder target;

    @UiThread
    public InvoicesAdapter$CViewHolder_ViewBinding(InvoicesAdapter.CViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the quoted field when the id is absent. Typed
        // lookups also cast, so every id must exist in the invoice row with a compatible view
        // type.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RoundedLayout.class);
        target.sessionDate = Utils.findRequiredViewAsType(source, R.id.sessionDate, "field 'sessionDate'", TextView.class);
        target.expandButton = Utils.findRequiredView(source, R.id.expandButton, "field 'expandButton'");
        target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
        target.detailsView = Utils.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
        target.clientName = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'clientName'", TextView.class);
        target.invoiceId = Utils.findRequiredViewAsType(source, R.id.invoiceId, "field 'invoiceId'", TextView.class);
        target.paidFees = Utils.findRequiredViewAsType(source, R.id.paidFees, "field 'paidFees'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.promocode = Utils.findRequiredViewAsType(source, R.id.promocode, "field 'promocode'", TextView.class);
        target.makeDisputeButton = Utils.findRequiredViewAsType(source, R.id.makeDisputeButton, "field 'makeDisputeButton'", ShadowButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoicesAdapter.CViewHolder target = this.target;
        // Keeps a repeated unbind from touching a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.container = null;
        target.sessionDate = null;
        target.expandButton = null;
        target.shadowView = null;
        target.detailsView = null;
        target.clientName = null;
        target.invoiceId = null;
        target.paidFees = null;
        target.duration = null;
        target.promocode = null;
        target.makeDisputeButton = null;
    }
}
