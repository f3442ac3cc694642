/*
 * Binds each view of one time-slot request row to the matching field on
 * TimeSlotsRequestsAdapter.CViewHolder. The holder's constructor triggers it through
 * ButterKnife.bind. Every lookup is required, so the item layout must contain all fourteen ids,
 * and the typed lookups also check that each view has the expected class. unbind clears every
 * field and works only once.
 */
package com.alvelor.therapist.Home.TimeSlotsRequests.adapters;

import CustomViews.RoundedLayout;
import CustomViews.ShadowButton;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class TimeSlotsRequestsAdapter$CViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public TimeSlotsRequestsAdapter.CViewHolder target;

  @UiThread
  public TimeSlotsRequestsAdapter$CViewHolder_ViewBinding(TimeSlotsRequestsAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredView-style lookups throw if the id is missing from the row layout.
    // The typed version also fails if the view has a different class.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RoundedLayout.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'clientName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // These three are bound as plain View, so any view type in the layout will do.
    target.expandButton = Utils.findRequiredView(source, R.id.expandButton, "field 'expandButton'");
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.detailsView = Utils.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
    target.clientId = Utils.findRequiredViewAsType(source, R.id.clientId, "field 'clientId'", TextView.class);
    target.requestedDate = Utils.findRequiredViewAsType(source, R.id.requestedDate, "field 'requestedDate'", TextView.class);
    target.requestedTime = Utils.findRequiredViewAsType(source, R.id.requestedTime, "field 'requestedTime'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.acceptButton, "field 'acceptButton'", ShadowButton.class);
    target.rejectButton = Utils.findRequiredViewAsType(source, R.id.rejectButton, "field 'rejectButton'", ShadowButton.class);
    target.proposeTimeSlotButton = Utils.findRequiredViewAsType(source, R.id.proposeTimeSlotButton, "field 'proposeTimeSlotButton'", ShadowButton.class);
    target.buttonsView = Utils.findRequiredViewAsType(source, R.id.buttonsView, "field 'buttonsView'", LinearLayout.class);
  }

  /**
   * Because of CallSuper, any subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimeSlotsRequestsAdapter.CViewHolder target = this.target;
    // Guards against a second unbind, because the target reference is dropped right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor, so the holder keeps no references to the views.
    target.container = null;
    target.clientName = null;
    target.status = null;
    target.expandButton = null;
    target.shadowView = null;
    target.detailsView = null;
    target.clientId = null;
    target.requestedDate = null;
    target.requestedTime = null;
    target.duration = null;
    target.acceptButton = null;
    target.rejectButton = null;
    target.proposeTimeSlotButton = null;
    target.buttonsView = null;
  }
}
