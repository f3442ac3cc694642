/*
 * Binds the fragment's tab strip and pager for ButterKnife: the constructor finds each view by id
 * in the inflated layout and assigns it to the fragment, and unbind clears them before the base
 * class releases its own bindings.
 */
package com.alvelor.therapist.Home.Sessions.fragments;

import CustomViews.CustomViewPager;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class MySessionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public MySessionsFragment target;

  @UiThread
  public MySessionsFragment_ViewBinding(MySessionsFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    MySessionsFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
