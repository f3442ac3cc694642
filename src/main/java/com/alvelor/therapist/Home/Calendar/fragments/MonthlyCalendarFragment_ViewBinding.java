/*
 * Binds MonthlyCalendarFragment's views when its layout is bound. These are the month navigation
 * views, the calendar, the slot list, the per-status count labels, the timezone label and the
 * time-slot controls. It also connects four click targets to the fragment's handlers through
 * debouncing listeners. Every lookup is required, so a missing id or a wrong type stops binding
 * with the quoted description. The four clickable views are kept in fields only so that unbind can
 * detach their listeners. unbind then nulls every fragment field and may run only once.
 */
package com.alvelor.therapist.Home.Calendar.fragments;

import CustomViews.CSwitchMaterial;
import CustomViews.LoadManager;
import CustomViews.VerticalRadioGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kizitonwose.calendar.view.CalendarView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.Home.Calendar.views.RepeatTimeSlotsView;
import com.alvelor.therapist.R;

public class MonthlyCalendarFragment_ViewBinding extends BaseFragment_ViewBinding {
  public MonthlyCalendarFragment target;

  public View view1;

  public View view2;

  public View view3;

  public View view4;

  @UiThread
  public MonthlyCalendarFragment_ViewBinding(final MonthlyCalendarFragment target, View source) {
    super(target, source);

    this.target = target;

    // A reusable local for views that are both a field and a click target, so each is looked up
    // once and then cast.
    View view;
    target.mainLoadManager = Utils.findRequiredViewAsType(source, R.id.mainLoadManager, "field 'mainLoadManager'", LoadManager.class);
    target.monthLabel = Utils.findRequiredViewAsType(source, R.id.monthLabel, "field 'monthLabel'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // The description names both the field and the method, so a lookup failure reports both uses
    // of the view.
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onNextPressed'");
    // castView checks that the view found by id is an ImageView before it is stored in the
    // fragment.
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", ImageView.class);
    // Kept so unbind can remove this listener later.
    view1 = view;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.previousButton, "field 'previousButton' and method 'onPreviousPressed'");
    target.previousButton = Utils.castView(view, R.id.previousButton, "field 'previousButton'", ImageView.class);
    view2 = view;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousPressed(p0);
      }
    });
    target.durationRadioGroup = Utils.findRequiredViewAsType(source, R.id.durationRadioGroup, "field 'durationRadioGroup'", VerticalRadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Field names differ from the ids here, for example the availableCount id fills
    // availableCountLabel, so renaming either side means editing these lookups.
    target.availableCountLabel = Utils.findRequiredViewAsType(source, R.id.availableCount, "field 'availableCountLabel'", TextView.class);
    target.reservedCountLabel = Utils.findRequiredViewAsType(source, R.id.reservedCount, "field 'reservedCountLabel'", TextView.class);
    target.cancelledCountLabel = Utils.findRequiredViewAsType(source, R.id.cancelledCount, "field 'cancelledCountLabel'", TextView.class);
    target.requestedCountLabel = Utils.findRequiredViewAsType(source, R.id.requestedCount, "field 'requestedCountLabel'", TextView.class);
    target.suggestedCountLabel = Utils.findRequiredViewAsType(source, R.id.suggestedCount, "field 'suggestedCountLabel'", TextView.class);
    target.notAvailableCountLabel = Utils.findRequiredViewAsType(source, R.id.notAvailableCount, "field 'notAvailableCountLabel'", TextView.class);
    // Stored as a plain View with no type check, since no cast is requested.
    target.countView = Utils.findRequiredView(source, R.id.countView, "field 'countView'");
    target.timezoneLabel = Utils.findRequiredViewAsType(source, R.id.timezoneLabel, "field 'timezoneLabel'", TextView.class);
    target.addTimeSlotsSwitch = Utils.findRequiredViewAsType(source, R.id.addTimeSlotsSwitch, "field 'addTimeSlotsSwitch'", CSwitchMaterial.class);
    target.repeatTimeSlotsView = Utils.findRequiredViewAsType(source, R.id.repeatTimeSlotsView, "field 'repeatTimeSlotsView'", RepeatTimeSlotsView.class);
    // This view is bound only for its click and is not stored on the fragment, so view3 is the
    // only reference unbind has to it.
    view3 = Utils.findRequiredView(source, R.id.addEditTimeSlots, "method 'onAddEditTimeSlotsPressed'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEditTimeSlotsPressed(p0);
      }
    });
    // Also bound only for its click; its handler name suggests it leads to the timezone change
    // flow, but that is not shown here.
    view4 = Utils.findRequiredView(source, R.id.changeTimezone, "method 'onChangeTimezonePressed'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeTimezonePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthlyCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws rather than clearing twice.
    this.target = null;

    target.mainLoadManager = null;
    target.monthLabel = null;
    target.calendarView = null;
    target.nextButton = null;
    target.previousButton = null;
    target.durationRadioGroup = null;
    target.recyclerView = null;
    target.availableCountLabel = null;
    target.reservedCountLabel = null;
    target.cancelledCountLabel = null;
    target.requestedCountLabel = null;
    target.suggestedCountLabel = null;
    target.notAvailableCountLabel = null;
    target.countView = null;
    target.timezoneLabel = null;
    target.addTimeSlotsSwitch = null;
    target.repeatTimeSlotsView = null;

    // Listeners are detached before the references are dropped, so no view keeps the anonymous
    // listener that holds the fragment.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;

    // Runs last so the base class clears its own bindings after this class has cleared its own.
    super.unbind();
  }
}
