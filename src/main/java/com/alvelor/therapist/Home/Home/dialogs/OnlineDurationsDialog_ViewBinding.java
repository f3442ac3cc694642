/*
 * Connects OnlineDurationsDialog to its inflated layout. It finds the segmented control and the
 * submit button, stores them in the dialog's fields, and routes clicks on submit and cancel to the
 * dialog's handlers through debouncing listeners. unbind reverses this, nulling the fields and the
 * click listeners before the base binding's own cleanup.
 */
package com.alvelor.therapist.Home.Home.dialogs;

import CustomViews.ShadowButton;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class OnlineDurationsDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public OnlineDurationsDialog target;

  public View cancelView;

  public View submitView;

  @UiThread
  public OnlineDurationsDialog_ViewBinding(OnlineDurationsDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws here rather than leaving a
    // null field.
    target.durationsSegment = Utils.findRequiredViewAsType(source, R.id.durationsSegment, "field 'durationsSegment'", SegmentedControl.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitPressed'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ShadowButton.class);
    // The raw view is kept so that unbind can remove its click listener.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelPressed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineDurationsDialog target = this.target;
    // A second unbind is an error, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.durationsSegment = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
