/*
 * Connects CalendarActivity to its layout: once the base binding has bound its own fields, the
 * constructor looks up the viewPager and tabLayout views by ID and stores them in the activity's
 * fields, and unbind clears them again.
 */
package com.alvelor.therapist.SlotsCalendar;

import CustomViews.CustomViewPager;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class CalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CalendarActivity target;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // With no source view given, lookups search the window's decor view, the root of the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is not of the requested
    // class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
