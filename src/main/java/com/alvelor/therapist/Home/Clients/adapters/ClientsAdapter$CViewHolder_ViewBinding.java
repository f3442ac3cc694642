/*
 * Butter Knife binding for one ClientsAdapter row holder. ButterKnife.bind in the holder's
 * constructor creates it. The constructor looks up each view of the inflated row by id and assigns
 * it to the holder's public field, and unbind sets those fields back to null so the row views are
 * no longer held.
 */
package com.alvelor.therapist.Home.Clients.adapters;

import CustomViews.RoundedLayout;
import CustomViews.ShadowButton;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class ClientsAdapter$CViewHolder_ViewBinding implements Unbinder {
  public ClientsAdapter.CViewHolder target;

  @UiThread
  public ClientsAdapter$CViewHolder_ViewBinding(ClientsAdapter.CViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, and the typed lookups also throw if the
    // view has another class. expandButton, shadowView and detailsView are taken as plain View, so
    // any view type fits them.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RoundedLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.expandButton = Utils.findRequiredView(source, R.id.expandButton, "field 'expandButton'");
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.detailsView = Utils.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
    target.clientId = Utils.findRequiredViewAsType(source, R.id.clientId, "field 'clientId'", TextView.class);
    target.lastSessionDate = Utils.findRequiredViewAsType(source, R.id.lastSessionDate, "field 'lastSessionDate'", TextView.class);
    target.numberOfSessions = Utils.findRequiredViewAsType(source, R.id.numberOfSessions, "field 'numberOfSessions'", TextView.class);
    target.totalReview = Utils.findRequiredViewAsType(source, R.id.totalReview, "field 'totalReview'", TextView.class);
    target.takeActionsButton = Utils.findRequiredViewAsType(source, R.id.takeActionsButton, "field 'takeActionsButton'", ShadowButton.class);
  }

  /**
   * The CallSuper mark means any subclass that overrides unbind must call this one; there is no
   * base binding here to chain to.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClientsAdapter.CViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.username = null;
    target.expandButton = null;
    target.shadowView = null;
    target.detailsView = null;

    target.clientId = null;
    target.lastSessionDate = null;
    target.numberOfSessions = null;
    target.totalReview = null;
    target.takeActionsButton = null;
  }
}
