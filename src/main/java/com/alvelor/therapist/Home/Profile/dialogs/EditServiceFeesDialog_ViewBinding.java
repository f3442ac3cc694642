/*
 * Binds the edit fees dialog's text fields, checkbox and save button, and wires the save and
 * cancel taps to its handlers, after the base dialog binding has run on the same views. unbind
 * clears these fields and listeners, then hands over to the base unbind.
 */
package com.alvelor.therapist.Home.Profile.dialogs;

import CustomViews.ShadowButton;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class EditServiceFeesDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public EditServiceFeesDialog target;

  public View saveChangesView;

  public View cancelView;

  @UiThread
  public EditServiceFeesDialog_ViewBinding(EditServiceFeesDialog target, View source) {
    // The base binding runs first on the same target and source, so anything it sets up exists
    // before these fields are bound.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", TextView.class);
    target.fees = Utils.findRequiredViewAsType(source, R.id.fees, "field 'fees'", EditText.class);
    target.active = Utils.findRequiredViewAsType(source, R.id.active, "field 'active'", CheckBox.class);
    // The save view is looked up once and serves both as the typed field and as the click target
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.saveChanges, "field 'saveChanges' and method 'onSaveChangesPressed'");
    target.saveChanges = Utils.castView(view, R.id.saveChanges, "field 'saveChanges'", ShadowButton.class);
    saveChangesView = view;
    // Debouncing drops repeat taps until it resets, so one save press sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveChangesPressed(p0);
      }
    });
    // The cancel view is bound only for its click handler, with no field on the dialog, so only
    // the listener reference is kept.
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
    EditServiceFeesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.country = null;
    target.serviceName = null;
    target.currency = null;
    target.fees = null;
    target.active = null;
    target.saveChanges = null;

    // Removing the listeners drops the anonymous classes that hold the dialog.
    saveChangesView.setOnClickListener(null);
    saveChangesView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // The base unbind runs last, after this binding's own fields and listeners are cleared.
    super.unbind();
  }
}
