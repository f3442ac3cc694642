/*
 * Connects the views of one dispute row to the fields of a DisputesAdapter.CViewHolder, and later
 * lets them go. The constructor finds each view by id inside the row's root view and stores it on
 * the holder. unbind sets those same fields back to null. Each binding can be unbound once: a
 * second call finds the target already cleared and throws.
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

public class DisputesAdapter$CViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public DisputesAdapter.CViewHolder target;

    @UiThread
    public DisputesAdapter$CViewHolder_ViewBinding(DisputesAdapter.CViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is missing from the
        // row. The typed lookups also cast to the given class. So the layout must contain every id
        // listed here, each with a matching view type.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RoundedLayout.class);
        target.sessionId = Utils.findRequiredViewAsType(source, R.id.sessionId, "field 'sessionId'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.expandButton = Utils.findRequiredView(source, R.id.expandButton, "field 'expandButton'");
        target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
        target.detailsView = Utils.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
        target.therapistReason = Utils.findRequiredViewAsType(source, R.id.therapistReason, "field 'therapistReason'", TextView.class);
        target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.closeDisputeButton = Utils.findRequiredViewAsType(source, R.id.closeDisputeButton, "field 'closeDisputeButton'", ShadowButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DisputesAdapter.CViewHolder target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of a holder that
        // is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call reaches the check above and throws.
        this.target = null;

        target.container = null;
        target.sessionId = null;
        target.status = null;
        target.expandButton = null;
        target.shadowView = null;
        target.detailsView = null;
        target.therapistReason = null;
        target.reply = null;
        target.date = null;
        target.closeDisputeButton = null;
    }
}
