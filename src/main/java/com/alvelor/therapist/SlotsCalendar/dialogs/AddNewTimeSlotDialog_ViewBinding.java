/*
 * Connects AddNewTimeSlotDialog to its inflated layout by looking up the time picker and segmented
 * control by id and storing them in the dialog's fields. It also sends clicks on the save and
 * cancel views to the matching dialog methods. unbind reverses all of this, and it may run only
 * once.
 */
package com.alvelor.therapist.SlotsCalendar.dialogs;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinotia.pickerview.TimePickerView;
import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class AddNewTimeSlotDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public AddNewTimeSlotDialog target;

  public View saveView;

  public View cancelView;

  @UiThread
  public AddNewTimeSlotDialog_ViewBinding(AddNewTimeSlotDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // type, so a mismatch in the layout shows up when the dialog opens rather than on first use.
    target.timePickerView = Utils.findRequiredViewAsType(source, R.id.timePickerView, "field 'timePickerView'", TimePickerView.class);
    target.durationSegment = Utils.findRequiredViewAsType(source, R.id.durationSegment, "field 'durationSegment'", SegmentedControl.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onSavePressed'");
    saveView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, which keeps a double tap
    // on save from sending two requests.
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
    AddNewTimeSlotDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePickerView = null;
    target.durationSegment = null;

    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // The base class is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
