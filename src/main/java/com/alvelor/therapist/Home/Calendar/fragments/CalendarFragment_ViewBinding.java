/*
 * Looks up CalendarFragment's tab bar and view pager, both required and type-checked, when the
 * fragment's view is bound. unbind nulls both fields and may run only once.
 */
package com.alvelor.therapist.Home.Calendar.fragments;

import CustomViews.CustomViewPager;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class CalendarFragment_ViewBinding extends BaseFragment_ViewBinding {
  public CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail with the exception instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
