/*
 * Wires the views of a fee-change request row into a ChangeFeesRequestsAdapter.CViewHolder and
 * later releases them. The constructor looks up each view by id in the row's root view and assigns
 * it to the holder's matching public field. unbind nulls those same fields. The constructor must
 * run before unbind, and unbind may run only once per binding.
 */
package com.alvelor.therapist.Home.Profile.adapters;

import CustomViews.RoundedLayout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class ChangeFeesRequestsAdapter$CViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  public ChangeFeesRequestsAdapter.CViewHolder target;

  @UiThread
  public ChangeFeesRequestsAdapter$CViewHolder_ViewBinding(
      ChangeFeesRequestsAdapter.CViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the row or the view has
    // the wrong type. The quoted text names the field in that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RoundedLayout.class);
    target.requestDate = Utils.findRequiredViewAsType(source, R.id.requestDate, "field 'requestDate'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // These three fields are plain View, so no type check is made on them.
    target.expandButton = Utils.findRequiredView(source, R.id.expandButton, "field 'expandButton'");
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.detailsView = Utils.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.requestedFees = Utils.findRequiredViewAsType(source, R.id.requestedFees, "field 'requestedFees'", TextView.class);
    target.active = Utils.findRequiredViewAsType(source, R.id.active, "field 'active'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeFeesRequestsAdapter.CViewHolder target = this.target;
    // The target is read and checked before the field is cleared, so a repeat call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.requestDate = null;
    target.status = null;
    target.expandButton = null;
    target.shadowView = null;
    target.detailsView = null;
    target.country = null;
    target.serviceName = null;
    target.requestedFees = null;
    target.active = null;
  }
}
