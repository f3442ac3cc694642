/*
 * Connects RepeatDayTimeSlotsDialog to its inflated layout by looking up its five text views by id
 * and storing them in the dialog's fields. Clicks on the days row, weeks row, save and cancel
 * views are sent to the matching dialog methods. unbind clears every field and listener it set,
 * and it may run only once.
 */
package com.alvelor.therapist.SlotsCalendar.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class RepeatDayTimeSlotsDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public RepeatDayTimeSlotsDialog target;

  public View daysLayoutView;

  public View weeksLayoutView;

  public View saveView;

  public View cancelView;

  @UiThread
  public RepeatDayTimeSlotsDialog_ViewBinding(final RepeatDayTimeSlotsDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view is not a TextView.
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.weeks = Utils.findRequiredViewAsType(source, R.id.weeks, "field 'weeks'", TextView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialogTitle, "field 'dialogTitle'", TextView.class);
    target.dialogSubTitle = Utils.findRequiredViewAsType(source, R.id.dialogSubTitle, "field 'dialogSubTitle'", TextView.class);
    target.repeatingDay = Utils.findRequiredViewAsType(source, R.id.repeatingDay, "field 'repeatingDay'", TextView.class);
    // The days and weeks rows are kept only so unbind can remove their listeners; the dialog never
    // reads them.
    view = Utils.findRequiredView(source, R.id.daysLayout, "method 'onSelectDaysPressed'");
    daysLayoutView = view;
    // Debounced listeners ignore quick repeat taps, so one tap opens a single picker and save
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDaysPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weeksLayout, "method 'onSelectWeeksPressed'");
    weeksLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectWeeksPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onSavePressed'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepeatDayTimeSlotsDialog target = this.target;
    // Clearing target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.days = null;
    target.weeks = null;
    target.dialogTitle = null;
    target.dialogSubTitle = null;
    target.repeatingDay = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // dialog that has been unbound.
    daysLayoutView.setOnClickListener(null);
    daysLayoutView = null;
    weeksLayoutView.setOnClickListener(null);
    weeksLayoutView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // The base class unbinds after this class has released its own views.
    super.unbind();
  }
}
