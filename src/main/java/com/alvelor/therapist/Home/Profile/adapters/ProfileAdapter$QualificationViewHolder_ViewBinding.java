/*
 * Binds the title, organization and information TextViews of a qualification row into
 * ProfileAdapter.QualificationViewHolder. A lookup fails with IllegalStateException naming the
 * field when a view is missing or of another type. unbind clears the target and all three fields,
 * so the holder no longer references the views. Calling unbind again throws IllegalStateException.
 */
package com.alvelor.therapist.Home.Profile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class ProfileAdapter$QualificationViewHolder_ViewBinding implements Unbinder {
  public ProfileAdapter.QualificationViewHolder target;

  @UiThread
  public ProfileAdapter$QualificationViewHolder_ViewBinding(
      ProfileAdapter.QualificationViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.organization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'organization'", TextView.class);
    target.information = Utils.findRequiredViewAsType(source, R.id.information, "field 'information'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAdapter.QualificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.organization = null;
    target.information = null;
  }
}
