/*
 * Binds the views of the time-slot calendar fragment from its root view into the fragment's
 * fields, and wires five click handlers back to the fragment's methods. The constructor runs on
 * the UI thread after the layout is inflated, and a lookup fails if its id is missing. The views
 * that get click listeners are kept in fields of this class. That lets unbind detach those
 * listeners, null every field it bound on the fragment, and then let the base binding release its
 * own references.
 */
package com.alvelor.therapist.SlotsCalendar.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinotia.pickerview.TimePickerView;
import com.cyrotor.customizablecalendar.ViewPagerCalendar;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class TimeSlotsCalendarFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment that receives the bound views; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  public TimeSlotsCalendarFragment target;

  /**
   * These views are kept only so unbind can remove the click listeners set in the constructor.
   */
  public View previousMonthTitleView;

  public View nextMonthTitleView;

  public View changeTimeView;

  public View cancelView;

  public View addTimeSlotsView;

  @UiThread
  public TimeSlotsCalendarFragment_ViewBinding(final TimeSlotsCalendarFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the view is missing, this description appears in the exception message, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.previousMonthTitle, "field 'previousMonthTitle' and method 'onPreviousMonthPressed'");
    // castView checks that the found view is a TextView, so a layout that uses another widget for
    // this id fails here rather than later.
    target.previousMonthTitle = Utils.castView(view, R.id.previousMonthTitle, "field 'previousMonthTitle'", TextView.class);
    previousMonthTitleView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it, so a
    // quick double tap calls the fragment's handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousMonthPressed(p0);
      }
    });
    target.currentMonthTitle = Utils.findRequiredViewAsType(source, R.id.currentMonthTitle, "field 'currentMonthTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nextMonthTitle, "field 'nextMonthTitle' and method 'onNextMonthPressed'");
    target.nextMonthTitle = Utils.castView(view, R.id.nextMonthTitle, "field 'nextMonthTitle'", TextView.class);
    nextMonthTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextMonthPressed(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewPagerCalendar = Utils.findRequiredViewAsType(source, R.id.viewerPageCalendar, "field 'viewPagerCalendar'", ViewPagerCalendar.class);
    target.selectedDay = Utils.findRequiredViewAsType(source, R.id.selectedDay, "field 'selectedDay'", TextView.class);
    target.selectedDate = Utils.findRequiredViewAsType(source, R.id.selectedDate, "field 'selectedDate'", TextView.class);
    target.selectedTime = Utils.findRequiredViewAsType(source, R.id.selectedTime, "field 'selectedTime'", TextView.class);
    // These five layouts are bound as plain View with no cast, so any widget type with these ids
    // is accepted.
    target.selectedDayDetailsLayout = Utils.findRequiredView(source, R.id.selectedDayDetailsLayout, "field 'selectedDayDetailsLayout'");
    target.selectedDayLayout = Utils.findRequiredView(source, R.id.selectedDayLayout, "field 'selectedDayLayout'");
    target.daysSelectionLayout = Utils.findRequiredView(source, R.id.daysSelectionLayout, "field 'daysSelectionLayout'");
    target.selectionActiveLayout = Utils.findRequiredView(source, R.id.selectionActiveLayout, "field 'selectionActiveLayout'");
    target.newTimeSlotsDetailsLayout = Utils.findRequiredView(source, R.id.newTimeSlotsDetailsLayout, "field 'newTimeSlotsDetailsLayout'");
    target.selectionsLayout = Utils.findRequiredViewAsType(source, R.id.selectionsLayout, "field 'selectionsLayout'", LinearLayout.class);
    target.timePickerView = Utils.findRequiredViewAsType(source, R.id.timePickerView, "field 'timePickerView'", TimePickerView.class);
    target.durationSegment = Utils.findRequiredViewAsType(source, R.id.durationSegment, "field 'durationSegment'", SegmentedControl.class);
    // cancelButton is assigned the found view directly without castView, so its field type on the
    // fragment must accept a plain View.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelButton' and method 'onCancelPressed'");
    target.cancelButton = view;
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed(p0);
      }
    });
    // changeTime and addTimeSlots have no fragment field; each view is looked up only to attach
    // its click handler and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.changeTime, "method 'onChangeTimePressed'");
    changeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeTimePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addTimeSlots, "method 'onAddTimeSlotsPressed'");
    addTimeSlotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTimeSlotsPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of unbind use it, while a
    // repeated call finds null and throws.
    TimeSlotsCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previousMonthTitle = null;
    target.currentMonthTitle = null;
    target.nextMonthTitle = null;
    target.recyclerView = null;
    target.viewPagerCalendar = null;
    target.selectedDay = null;
    target.selectedDate = null;
    target.selectedTime = null;
    target.selectedDayDetailsLayout = null;
    target.selectedDayLayout = null;
    target.daysSelectionLayout = null;
    target.selectionActiveLayout = null;
    target.newTimeSlotsDetailsLayout = null;
    target.selectionsLayout = null;
    target.timePickerView = null;
    target.durationSegment = null;
    target.cancelButton = null;

    // Each anonymous listener holds the fragment, so removing it stops the views from keeping the
    // fragment referenced.
    previousMonthTitleView.setOnClickListener(null);
    previousMonthTitleView = null;
    nextMonthTitleView.setOnClickListener(null);
    nextMonthTitleView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    changeTimeView.setOnClickListener(null);
    changeTimeView = null;
    addTimeSlotsView.setOnClickListener(null);
    addTimeSlotsView = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
