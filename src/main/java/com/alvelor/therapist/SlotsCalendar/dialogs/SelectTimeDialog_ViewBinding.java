/*
 * Connects SelectTimeDialog to its inflated layout by looking up the time picker by id and storing
 * it in the dialog's field. Clicks on the done and cancel views are sent to the matching dialog
 * methods. unbind releases the field and both listeners, and it may run only once.
 */
package com.alvelor.therapist.SlotsCalendar.dialogs;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.pickerview.TimePickerView;
import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class SelectTimeDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public SelectTimeDialog target;

  public View doneView;

  public View cancelView;

  @UiThread
  public SelectTimeDialog_ViewBinding(SelectTimeDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails at bind time if the layout has no view with this id or it is not a TimePickerView.
    target.timePickerView = Utils.findRequiredViewAsType(source, R.id.timePickerView, "field 'timePickerView'", TimePickerView.class);
    view = Utils.findRequiredView(source, R.id.done, "method 'onDonePressed'");
    doneView = view;
    // The debounced listener ignores quick repeat taps on done, so the listener is called once per
    // press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDonePressed(p0);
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
    SelectTimeDialog target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePickerView = null;

    doneView.setOnClickListener(null);
    doneView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // The base binding is released after this class's own views and listeners.
    super.unbind();
  }
}
