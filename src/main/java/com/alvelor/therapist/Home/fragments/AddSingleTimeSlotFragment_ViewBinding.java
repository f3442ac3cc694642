/*
 * Binds the single-slot form's views to AddSingleTimeSlotFragment fields and routes taps on the
 * date row and the save button to its handlers; unbind undoes all of it and may run only once.
 */
package com.alvelor.therapist.Home.fragments;

import android.view.View;
import android.widget.TextView;

import com.brinotia.pickerview.TimePickerView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class AddSingleTimeSlotFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AddSingleTimeSlotFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; the fragment has no
   * fields for them.
   */
  public View viewDateLayout;

  public View viewSave;

  @UiThread
  public AddSingleTimeSlotFragment_ViewBinding(final AddSingleTimeSlotFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks that id.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.timePickerView = Utils.findRequiredViewAsType(source, R.id.timePickerView, "field 'timePickerView'", TimePickerView.class);
    target.durationSegment = Utils.findRequiredViewAsType(source, R.id.durationSegment, "field 'durationSegment'", SegmentedControl.class);
    view = Utils.findRequiredView(source, R.id.dateLayout, "method 'onSelectDatePressed'");
    viewDateLayout = view;
    // The debouncing listener drops further taps until the main thread has handled the first, so a
    // quick double tap on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDatePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onSavePressed'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSingleTimeSlotFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.timePickerView = null;
    target.durationSegment = null;

    viewDateLayout.setOnClickListener(null);
    viewDateLayout = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    super.unbind();
  }
}
