/*
 * Connects a CViewHolder to the views of one inflated row. Each annotated field is looked up by id
 * in the source view and cast to its declared type. The edit, activate and deactivate buttons get
 * click listeners that call the matching holder methods. The constructor does all the binding at
 * once on the UI thread. unbind reverses it by nulling the holder's fields and removing the three
 * listeners, and it may run only once per binding.
 */
package com.alvelor.therapist.Home.Profile.adapters;

import CustomViews.RoundedLayout;
import CustomViews.ShadowButton;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class ServicesFeesAdapter$CViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value afterwards marks the binding as cleared.
   */
  public ServicesFeesAdapter.CViewHolder target;

  /**
   * The three click targets are kept so that unbind can detach their listeners after the holder's
   * fields are nulled.
   */
  public View editFeesView;

  public View activateView;

  public View deactivateView;

  @UiThread
  public ServicesFeesAdapter$CViewHolder_ViewBinding(ServicesFeesAdapter.CViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the row or the view has another type,
    // so a layout mismatch fails at bind time; the quoted text names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RoundedLayout.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.expandButton = Utils.findRequiredView(source, R.id.expandButton, "field 'expandButton'");
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.detailsView = Utils.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
    target.fees = Utils.findRequiredViewAsType(source, R.id.fees, "field 'fees'", TextView.class);
    target.active = Utils.findRequiredViewAsType(source, R.id.active, "field 'active'", TextView.class);
    // A view with a click handler is looked up once, then cast for the field and kept for the
    // listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.editFees, "field 'editFees' and method 'onEditFeesPressed'");
    target.editFees = Utils.castView(view, R.id.editFees, "field 'editFees'", ShadowButton.class);
    editFeesView = view;
    // The debouncing listener ignores further clicks until it resets, so a quick double tap does
    // not open two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFeesPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activate, "field 'activate' and method 'onActivatePressed'");
    target.activate = Utils.castView(view, R.id.activate, "field 'activate'", ShadowButton.class);
    activateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivatePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deactivate, "field 'deactivate' and method 'onDeactivatePressed'");
    target.deactivate = Utils.castView(view, R.id.deactivate, "field 'deactivate'", ShadowButton.class);
    deactivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeactivatePressed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesFeesAdapter.CViewHolder target = this.target;
    // Copying target to a local and then nulling the field makes a second unbind throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.country = null;
    target.serviceName = null;
    target.expandButton = null;
    target.shadowView = null;
    target.detailsView = null;
    target.fees = null;
    target.active = null;
    target.editFees = null;
    target.activate = null;
    target.deactivate = null;

    // Removing the listeners releases the anonymous classes that capture target, so the row views
    // no longer reach the old holder.
    editFeesView.setOnClickListener(null);
    editFeesView = null;
    activateView.setOnClickListener(null);
    activateView = null;
    deactivateView.setOnClickListener(null);
    deactivateView = null;
  }
}
