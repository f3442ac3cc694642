/*
 * Binds the suggest-time-slot dialog's views to its fields and routes six debounced clicks to its
 * handler methods; unbind later reverses the binding. The constructor assigns the dialog's label,
 * input and spinner fields and the submit button, then keeps the six clickable views in its own
 * fields. unbind nulls those dialog fields, detaches every click listener and finally hands off to
 * the base binding, and it may run only once per binding.
 */
package com.alvelor.therapist.Home.Clients.dialogs;

import CustomViews.ShadowButton;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class SuggestTimeSlotDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  /**
   * Holds the dialog until unbind; a null value marks a binding that has already been cleared, and
   * unbind checks for it.
   */
  public SuggestTimeSlotDialog target;

  /**
   * These six View fields keep each clickable view so unbind can remove its listener after the
   * dialog's own fields are nulled.
   */
  public View submitView;

  public View dateView;

  public View timeSlotView;

  public View addTimeSlotsView;

  public View dedicationPeriodTypeView;

  public View discardView;

  @UiThread
  public SuggestTimeSlotDialog_ViewBinding(final SuggestTimeSlotDialog target, View source) {
    // Passes target and source to the base binding before any of this dialog's own fields are
    // assigned.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType looks up the id inside source and casts it; ButterKnife throws
    // when the view is missing or has another type, using the quoted description in the message.
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
    target.slotDetailsLabel = Utils.findRequiredViewAsType(source, R.id.slotDetailsLabel, "field 'slotDetailsLabel'", TextView.class);
    // timeSlotRequestView needs no cast, so it is looked up as a plain View.
    target.timeSlotRequestView = Utils.findRequiredView(source, R.id.timeSlotRequestView, "field 'timeSlotRequestView'");
    target.dateInput = Utils.findRequiredViewAsType(source, R.id.dateInput, "field 'dateInput'", TextView.class);
    target.timeSlotInput = Utils.findRequiredViewAsType(source, R.id.timeSlotInput, "field 'timeSlotInput'", TextView.class);
    target.timeSlotSpinner = Utils.findRequiredViewAsType(source, R.id.timeSlotSpinner, "field 'timeSlotSpinner'", Spinner.class);
    target.dedicationPeriodInput = Utils.findRequiredViewAsType(source, R.id.dedicationPeriodInput, "field 'dedicationPeriodInput'", EditText.class);
    target.dedicationPeriodTypeInput = Utils.findRequiredViewAsType(source, R.id.dedicationPeriodTypeInput, "field 'dedicationPeriodTypeInput'", TextView.class);
    target.dedicationPeriodTypeSpinner = Utils.findRequiredViewAsType(source, R.id.dedicationPeriodTypeSpinner, "field 'dedicationPeriodTypeSpinner'", Spinner.class);
    // The submit view is both a field and a click target, so it is looked up once; the cast copy
    // goes into the dialog's field and the plain copy keeps the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitPressed'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ShadowButton.class);
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onSubmitPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitPressed(p0);
      }
    });
    // From here on the views have no field on the dialog; the binding only keeps them to attach
    // and later detach their listeners.
    view = Utils.findRequiredView(source, R.id.dateView, "method 'onSelectDatePressed'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDatePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeSlotView, "method 'onSelectTimeSlotPressed'");
    timeSlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTimeSlotPressed(p0);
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
    view = Utils.findRequiredView(source, R.id.dedicationPeriodTypeView, "method 'onSelectDedicationPeriodType'");
    dedicationPeriodTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDedicationPeriodType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discard, "method 'onDiscardPressed'");
    discardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscardPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local because this.target is cleared before the dialog's fields are
    // reset.
    SuggestTimeSlotDialog target = this.target;
    // A second unbind fails here instead of working on views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.slotDetailsLabel = null;
    target.timeSlotRequestView = null;
    target.dateInput = null;
    target.timeSlotInput = null;
    target.timeSlotSpinner = null;
    target.dedicationPeriodInput = null;
    target.dedicationPeriodTypeInput = null;
    target.dedicationPeriodTypeSpinner = null;
    target.submit = null;

    // The anonymous listeners capture the dialog, so they are removed to stop the views from
    // holding onto it after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    timeSlotView.setOnClickListener(null);
    timeSlotView = null;
    addTimeSlotsView.setOnClickListener(null);
    addTimeSlotsView = null;
    dedicationPeriodTypeView.setOnClickListener(null);
    dedicationPeriodTypeView = null;
    discardView.setOnClickListener(null);
    discardView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
