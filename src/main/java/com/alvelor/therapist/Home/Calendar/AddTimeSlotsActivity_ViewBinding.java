/*
 * Binds the add-time-slots screen's views to fields on the activity and routes clicks on nine
 * views to its handler methods, then undoes all of this on unbind. The constructor first lets the
 * base class bind its own views. It then looks up each view by id in the source tree, with
 * Butterknife failing fast if a required id is missing or has the wrong type. For each clickable
 * view it keeps its own reference so unbind can detach the listener later. unbind clears the
 * activity's fields, detaches every listener and then calls the base class, and it may run only
 * once per binding.
 */
package com.alvelor.therapist.Home.Calendar;

import CustomViews.ShadowButton;
import CustomViews.VerticalRadioGroup;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class AddTimeSlotsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; it is set to null on unbind, which is how a second unbind call is
   * detected.
   */
  public AddTimeSlotsActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners it set; the activity has
   * no field for most of them.
   */
  public View saveChangesView;

  public View slotDateView;

  public View fromDateView;

  public View toDateView;

  public View hoursView;

  public View minutesView;

  public View amPmView;

  public View discardView;

  public View changeTimezoneView;

  @UiThread
  public AddTimeSlotsActivity_ViewBinding(AddTimeSlotsActivity target) {
    // The single-argument form searches the whole window's decor view, so every id below must be
    // found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTimeSlotsActivity_ViewBinding(final AddTimeSlotsActivity target, View source) {
    // The base binding runs first, so base-class fields are already set before this class binds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup checks that the id exists and that the view can be cast to the given class; the
    // quoted string only names the field in the error message if either check fails.
    target.slotsTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.slotsTypeRadioGroup, "field 'slotsTypeRadioGroup'", RadioGroup.class);
    target.bulkRangeView = Utils.findRequiredView(source, R.id.bulkRangeView, "field 'bulkRangeView'");
    target.singleDateView = Utils.findRequiredView(source, R.id.singleDateView, "field 'singleDateView'");
    target.slotDateInput = Utils.findRequiredViewAsType(source, R.id.slotDateInput, "field 'slotDateInput'", TextView.class);
    target.fromDateInput = Utils.findRequiredViewAsType(source, R.id.fromDateInput, "field 'fromDateInput'", TextView.class);
    target.toDateInput = Utils.findRequiredViewAsType(source, R.id.toDateInput, "field 'toDateInput'", TextView.class);
    target.hoursInput = Utils.findRequiredViewAsType(source, R.id.hoursInput, "field 'hoursInput'", TextView.class);
    target.hoursSpinner = Utils.findRequiredViewAsType(source, R.id.hoursSpinner, "field 'hoursSpinner'", Spinner.class);
    target.minutesInput = Utils.findRequiredViewAsType(source, R.id.minutesInput, "field 'minutesInput'", TextView.class);
    target.minutesSpinner = Utils.findRequiredViewAsType(source, R.id.minutesSpinner, "field 'minutesSpinner'", Spinner.class);
    target.amPmInput = Utils.findRequiredViewAsType(source, R.id.amPmInput, "field 'amPmInput'", TextView.class);
    target.amPmSpinner = Utils.findRequiredViewAsType(source, R.id.amPmSpinner, "field 'amPmSpinner'", Spinner.class);
    target.durationRadioGroup = Utils.findRequiredViewAsType(source, R.id.durationRadioGroup, "field 'durationRadioGroup'", VerticalRadioGroup.class);
    target.timezoneLabel = Utils.findRequiredViewAsType(source, R.id.timezoneLabel, "field 'timezoneLabel'", TextView.class);
    // saveChanges is both a field and a click target, so the view is found once, cast for the
    // field, and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.saveChanges, "field 'saveChanges' and method 'onSaveChangesPressed'");
    target.saveChanges = Utils.castView(view, R.id.saveChanges, "field 'saveChanges'", ShadowButton.class);
    saveChangesView = view;
    // Butterknife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap calls onSaveChangesPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveChangesPressed(clicked);
      }
    });
    // From here on the views are click targets only; nothing is stored on the activity, so the
    // lookup message names just the handler method.
    view = Utils.findRequiredView(source, R.id.slotDateView, "method 'onSelectSlotDatePressed'");
    slotDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectSlotDatePressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fromDateView, "method 'onSelectFromDatePressed'");
    fromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectFromDatePressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDateView, "method 'onSelectToDatePressed'");
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectToDatePressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.hoursView, "method 'onSelectHoursPressed'");
    hoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectHoursPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.minutesView, "method 'onSelectMinutesPressed'");
    minutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectMinutesPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.amPmView, "method 'onSelectAmPmPressed'");
    amPmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectAmPmPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.discard, "method 'onDiscardPressed'");
    discardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDiscardPressed(clicked);
      }
    });
    // The timezone button is wired last, but every handler is in place before the constructor
    // returns, so no click can reach a half-bound activity.
    view = Utils.findRequiredView(source, R.id.changeTimezone, "method 'onChangeTimezonePressed'");
    changeTimezoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeTimezonePressed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddTimeSlotsActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the teardown, so even a failure partway through
    // leaves the binding marked as cleared.
    this.target = null;

    target.slotsTypeRadioGroup = null;
    target.bulkRangeView = null;
    target.singleDateView = null;
    target.slotDateInput = null;
    target.fromDateInput = null;
    target.toDateInput = null;
    target.hoursInput = null;
    target.hoursSpinner = null;
    target.minutesInput = null;
    target.minutesSpinner = null;
    target.amPmInput = null;
    target.amPmSpinner = null;
    target.durationRadioGroup = null;
    target.timezoneLabel = null;
    target.saveChanges = null;

    // Removing each listener drops the anonymous listener that holds the final target reference,
    // so the views no longer keep the activity reachable.
    saveChangesView.setOnClickListener(null);
    saveChangesView = null;
    slotDateView.setOnClickListener(null);
    slotDateView = null;
    fromDateView.setOnClickListener(null);
    fromDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    hoursView.setOnClickListener(null);
    hoursView = null;
    minutesView.setOnClickListener(null);
    minutesView = null;
    amPmView.setOnClickListener(null);
    amPmView = null;
    discardView.setOnClickListener(null);
    discardView = null;
    changeTimezoneView.setOnClickListener(null);
    changeTimezoneView = null;

    // The base class clears its own fields last, reversing the order used in the constructor.
    super.unbind();
  }
}
