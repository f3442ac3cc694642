/*
 * Butter Knife binding for MedicalRecordsActivity. After the base binding handles its own fields,
 * the constructor finds each annotated view by id inside the source view and stores it in the
 * activity's field, and unbind clears those fields again.
 */
package com.alvelor.therapist.Home.Clients;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MedicalRecordsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MedicalRecordsActivity target;

    @UiThread
    public MedicalRecordsActivity_ViewBinding(MedicalRecordsActivity target) {
        // With no source given, the search runs over the activity's window decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MedicalRecordsActivity_ViewBinding(MedicalRecordsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws an exception naming the field when the layout has no view with
        // that id; the AsType variants also check the view's class.
        target.clientInfoView = Utils.findRequiredView(source, R.id.clientInfoView, "field 'clientInfoView'");
        target.clientName = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'clientName'", TextView.class);
        target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
        target.yearOfBirth = Utils.findRequiredViewAsType(source, R.id.yearOfBirth, "field 'yearOfBirth'", TextView.class);
        target.numberOfSessions = Utils.findRequiredViewAsType(source, R.id.numberOfSessions, "field 'numberOfSessions'", TextView.class);
        target.clientPicture = Utils.findRequiredViewAsType(source, R.id.clientPicture, "field 'clientPicture'", CircleImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MedicalRecordsActivity target = this.target;
        if (target == null) {
            // unbind may run only once; a second call finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.clientInfoView = null;
        target.clientName = null;
        target.gender = null;
        target.yearOfBirth = null;
        target.numberOfSessions = null;
        target.clientPicture = null;
        target.recyclerView = null;

        // This class's fields are cleared before the base binding releases its own.
        super.unbind();
    }
}
