/*
 * Connects the interests row's two text views, areasOfInterest and mainFocus, to
 * ProfileAdapter.InterestsViewHolder. Each lookup throws IllegalStateException when the id is
 * missing from the row or is not a TextView. unbind clears the target reference first and then
 * both fields, and throws IllegalStateException if the bindings were already released.
 */
package com.alvelor.therapist.Home.Profile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class ProfileAdapter$InterestsViewHolder_ViewBinding implements Unbinder {
  public ProfileAdapter.InterestsViewHolder target;

  @UiThread
  public ProfileAdapter$InterestsViewHolder_ViewBinding(ProfileAdapter.InterestsViewHolder target,
      View source) {
    this.target = target;

    target.areasOfInterest = Utils.findRequiredViewAsType(source, R.id.areasOfInterest, "field 'areasOfInterest'", TextView.class);
    target.mainFocus = Utils.findRequiredViewAsType(source, R.id.mainFocus, "field 'mainFocus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAdapter.InterestsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areasOfInterest = null;
    target.mainFocus = null;
  }
}
