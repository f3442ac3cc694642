/*
 * Fills and clears the row views of a MedicalRecordsAdapter holder: the constructor finds nine
 * views under the row root and stores them on the holder, and unbind sets every one back to null.
 */
package com.alvelor.therapist.Clients.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class MedicalRecordsAdapter$CViewHolder_ViewBinding implements Unbinder {
  public MedicalRecordsAdapter.CViewHolder target;

  @UiThread
  public MedicalRecordsAdapter$CViewHolder_ViewBinding(MedicalRecordsAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // A missing id in the inflated row makes this constructor throw when the holder is created.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The three section containers for notes, prescriptions and homework are fetched as plain View
    // without a type check, matching their View fields; the text views are checked against
    // TextView and throw on a mismatch.
    target.notesLayout = Utils.findRequiredView(source, R.id.notesLayout, "field 'notesLayout'");
    target.notesTitle = Utils.findRequiredViewAsType(source, R.id.notesTitle, "field 'notesTitle'", TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.prescriptionsLayout = Utils.findRequiredView(source, R.id.prescriptionsLayout, "field 'prescriptionsLayout'");
    target.medicine = Utils.findRequiredViewAsType(source, R.id.medicine, "field 'medicine'", TextView.class);
    target.homeWorkLayout = Utils.findRequiredView(source, R.id.homeWorkLayout, "field 'homeWorkLayout'");
    target.homeWork = Utils.findRequiredViewAsType(source, R.id.homeWork, "field 'homeWork'", TextView.class);
  }

  /**
   * Overrides must call this method; once target is null, any further call throws rather than
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordsAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.time = null;
    target.notesLayout = null;
    target.notesTitle = null;
    target.notes = null;
    target.prescriptionsLayout = null;
    target.medicine = null;
    target.homeWorkLayout = null;
    target.homeWork = null;
  }
}
