/*
 * Fills and clears the five view fields of MedicalRecordActivity: the constructor looks each one
 * up by id under the given root and assigns it to the activity, and unbind nulls them, then lets
 * the base binding clear its own.
 */
package com.alvelor.therapist.Clients;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class MedicalRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MedicalRecordActivity target;

  @UiThread
  public MedicalRecordActivity_ViewBinding(MedicalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalRecordActivity_ViewBinding(MedicalRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, so a layout
    // mismatch surfaces at bind time.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.totalSessions = Utils.findRequiredViewAsType(source, R.id.totalSessions, "field 'totalSessions'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.birthYear = Utils.findRequiredViewAsType(source, R.id.birthYear, "field 'birthYear'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MedicalRecordActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.totalSessions = null;
    target.gender = null;
    target.birthYear = null;
    target.recyclerView = null;

    super.unbind();
  }
}
