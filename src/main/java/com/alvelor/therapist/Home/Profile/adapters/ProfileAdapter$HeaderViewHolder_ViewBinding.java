/*
 * Looks up the title TextView of a header row and stores it in ProfileAdapter.HeaderViewHolder. It
 * fails with IllegalStateException when the id is missing or is not a TextView. unbind drops the
 * holder and that field, and a second unbind throws because the target is already null.
 */
package com.alvelor.therapist.Home.Profile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class ProfileAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public ProfileAdapter.HeaderViewHolder target;

  @UiThread
  public ProfileAdapter$HeaderViewHolder_ViewBinding(ProfileAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
