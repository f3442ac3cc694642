/*
 * Connects HomeActivity to its layout. The constructor looks up each view field and the two
 * clickable views, and attaches listeners that forward clicks to the activity's handlers. unbind
 * undoes all of this, then hands off to the base binding so its own fields are cleared too.
 */
package com.alvelor.therapist.Home.Home;

import CustomViews.CSwitchMaterial;
import CustomViews.CustomViewPager;
import CustomViews.HomeTabBar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.Home.Home.views.TherapistPerformanceCard;
import com.alvelor.therapist.Home.Home.views.TherapistRankCard;
import com.alvelor.therapist.R;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public HomeActivity target;

  public View view2;

  public View view3;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here instead of leaving a
    // null field on the activity.
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.nameLabel, "field 'nameLabel'", TextView.class);
    target.therapistPerformanceCard = Utils.findRequiredViewAsType(source, R.id.therapistPerformanceCard, "field 'therapistPerformanceCard'", TherapistPerformanceCard.class);
    target.therapistRankCard = Utils.findRequiredViewAsType(source, R.id.therapistRankCard, "field 'therapistRankCard'", TherapistRankCard.class);
    target.onlineCard = Utils.findRequiredView(source, R.id.onlineCard, "field 'onlineCard'");
    target.onlineSwitch = Utils.findRequiredViewAsType(source, R.id.onlineSwitch, "field 'onlineSwitch'", CSwitchMaterial.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.homeTabBar = Utils.findRequiredViewAsType(source, R.id.homeTabBar, "field 'homeTabBar'", HomeTabBar.class);
    view2 = Utils.findRequiredView(source, R.id.checkCalendar, "method 'onCheckCalendarPressed'");
    // Debounced, so rapid repeat taps do not fire the handler more than once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCheckCalendarPressed(clickedView);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.support, "method 'onSupportPressed'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSupportPressed(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails at once, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameLabel = null;
    target.therapistPerformanceCard = null;
    target.therapistRankCard = null;
    target.onlineCard = null;
    target.onlineSwitch = null;
    target.viewPager = null;
    target.homeTabBar = null;

    // Listeners are detached so the views stop holding the activity through these anonymous
    // classes after unbind.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;

    super.unbind();
  }
}
