/*
 * Binds the eight view fields of a medical-record row holder to views found by id in the inflated
 * row, and clears them again on unbind. The constructor fills every field from the source view
 * through the required-view lookups, so a layout missing any of these ids fails at bind time.
 * unbind drops the holder reference before nulling the fields, so a second call throws instead of
 * running twice.
 */
package com.alvelor.therapist.Home.Clients.adapters;

import CustomViews.RoundedLayout;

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

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RoundedLayout.class);
    target.sessionDate = Utils.findRequiredViewAsType(source, R.id.sessionDate, "field 'sessionDate'", TextView.class);
    // expandButton, shadowView and detailsView are fetched as plain View with no type check, since
    // the holder only changes their visibility, alpha and rotation.
    target.expandButton = Utils.findRequiredView(source, R.id.expandButton, "field 'expandButton'");
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.detailsView = Utils.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
    target.therapistNotes = Utils.findRequiredViewAsType(source, R.id.therapistNotes, "field 'therapistNotes'", TextView.class);
    target.homework = Utils.findRequiredViewAsType(source, R.id.homework, "field 'homework'", TextView.class);
    target.prescription = Utils.findRequiredViewAsType(source, R.id.prescription, "field 'prescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordsAdapter.CViewHolder target = this.target;
    // A null target means unbind already ran; this guard turns a repeated call into an explicit
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.sessionDate = null;
    target.expandButton = null;
    target.shadowView = null;
    target.detailsView = null;
    target.therapistNotes = null;
    target.homework = null;
    target.prescription = null;
  }
}
