/*
 * Fills and clears the row views of a ClientsAdapter holder: the constructor finds five views
 * under the row root and assigns them to the holder, and unbind drops them.
 */
package com.alvelor.therapist.Clients.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ClientsAdapter$CViewHolder_ViewBinding implements Unbinder {
  public ClientsAdapter.CViewHolder target;

  @UiThread
  public ClientsAdapter$CViewHolder_ViewBinding(ClientsAdapter.CViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.lastSessionDate = Utils.findRequiredViewAsType(source, R.id.lastSessionDate, "field 'lastSessionDate'", TextView.class);
    target.numberOfSessions = Utils.findRequiredViewAsType(source, R.id.numberOfSessions, "field 'numberOfSessions'", TextView.class);
    // viewProfile is looked up without a type check because the holder stores it as a plain View,
    // which the adapter only uses as a click target.
    target.viewProfile = Utils.findRequiredView(source, R.id.viewProfile, "field 'viewProfile'");
  }

  /**
   * Subclasses that override unbind must call this one; a second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClientsAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.ratingBar = null;
    target.lastSessionDate = null;
    target.numberOfSessions = null;
    target.viewProfile = null;
  }
}
