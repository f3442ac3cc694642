/*
 * Looks up the recycler view into RequestedSessionsFragment's field, and unbind clears that field
 * before letting the base binding release what it bound. Calling unbind a second time throws an
 * IllegalStateException rather than clearing anything twice.
 */
package com.alvelor.therapist.Sessions.fragments;

import android.view.View;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

public class RequestedSessionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public RequestedSessionsFragment target;

  @UiThread
  public RequestedSessionsFragment_ViewBinding(RequestedSessionsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    RequestedSessionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
