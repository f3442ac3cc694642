/*
 * Binds the medicine form dialog's four input views and save button to its fields, and routes
 * clicks on save, the till row, discard and close to the dialog's handlers through debouncing
 * listeners. The save view is both the saveButton field and a click target, while the till row is
 * only clickable and has no field. unbind clears the fields and detaches the four listeners before
 * calling the base unbind, and throws if run twice.
 */
package com.alvelor.therapist.SessionRoom.dialogs;

import CustomViews.ShadowButton;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class MedicineActionDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public MedicineActionDialog dialog;

  public View saveView;

  public View tillLayoutView;

  public View discardView;

  public View closeView;

  @UiThread
  public MedicineActionDialog_ViewBinding(final MedicineActionDialog dialog, View source) {
    super(dialog, source);

    this.dialog = dialog;

    dialog.medicineName = Utils.findRequiredViewAsType(source, R.id.medicineName, "field 'medicineName'", EditText.class);
    dialog.repetition = Utils.findRequiredViewAsType(source, R.id.repetition, "field 'repetition'", EditText.class);
    dialog.till = Utils.findRequiredViewAsType(source, R.id.till, "field 'till'", TextView.class);
    dialog.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", EditText.class);
    View view;
    // The lookup text names both uses, so a missing save view reports the field and the handler
    // together.
    view = Utils.findRequiredView(source, R.id.save, "field 'saveButton' and method 'onSavePressed'");
    dialog.saveButton = Utils.castView(view, R.id.save, "field 'saveButton'", ShadowButton.class);
    saveView = view;
    // The debouncing listener drops a tap that arrives before its posted reset runs, so a quick
    // double tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onSavePressed(p0);
      }
    });
    // Clicks land on the tillLayout container rather than the till text, and open the date picker.
    view = Utils.findRequiredView(source, R.id.tillLayout, "method 'onSelectUntilDatePressed'");
    tillLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onSelectUntilDatePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discard, "method 'onDiscardPressed'");
    discardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onDiscardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClosePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the dialog's fields be cleared after the binding drops its
    // own reference.
    MedicineActionDialog dialog = this.dialog;
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.medicineName = null;
    dialog.repetition = null;
    dialog.till = null;
    dialog.notes = null;
    dialog.saveButton = null;

    saveView.setOnClickListener(null);
    saveView = null;
    tillLayoutView.setOnClickListener(null);
    tillLayoutView = null;
    discardView.setOnClickListener(null);
    discardView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
