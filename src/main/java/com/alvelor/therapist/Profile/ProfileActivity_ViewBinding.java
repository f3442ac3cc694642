/*
 * Assigns ProfileActivity's viewPager and tabLayout from views found by id under a root view, by
 * default the window's decor view. unbind nulls both fields before the base binding unbinds, and a
 * second unbind throws IllegalStateException because target is cleared on the first.
 */
package com.alvelor.therapist.Profile;

import CustomViews.CustomViewPager;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View view) {
    super(target, view);
    this.target = target;

    // The typed lookup also checks the view's class, so a layout with a different view type under
    // this id fails here.
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
