/*
 * Binds the twelve views of a SessionsAdapter.CViewHolder from its item view: the name, the status
 * row, the date and times, the buttons container and four ShadowButtons. It nulls each of them on
 * unbind.
 */
package com.alvelor.therapist.Sessions.adapters;

import CustomViews.ShadowButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alvelor.therapist.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class SessionsAdapter$CViewHolder_ViewBinding implements Unbinder {
    public SessionsAdapter.CViewHolder target;

    @UiThread
    public SessionsAdapter$CViewHolder_ViewBinding(SessionsAdapter.CViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or holds a view of another type, so every one of
        // these views must exist in the item layout.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", LinearLayout.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.statusColor = Utils.findRequiredViewAsType(source, R.id.statusColor, "field 'statusColor'", ImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.timeFrom = Utils.findRequiredViewAsType(source, R.id.timeFrom, "field 'timeFrom'", TextView.class);
        target.timeTo = Utils.findRequiredViewAsType(source, R.id.timeTo, "field 'timeTo'", TextView.class);
        // buttonsLayout is looked up as a plain View with no type check, matching the holder
        // field's View type.
        target.buttonsLayout = Utils.findRequiredView(source, R.id.buttonsLayout, "field 'buttonsLayout'");
        target.viewMedicalRecord = Utils.findRequiredViewAsType(source, R.id.viewMedicalRecord, "field 'viewMedicalRecord'", ShadowButton.class);
        target.startSession = Utils.findRequiredViewAsType(source, R.id.startSession, "field 'startSession'", ShadowButton.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ShadowButton.class);
        target.reschedule = Utils.findRequiredViewAsType(source, R.id.reschedule, "field 'reschedule'", ShadowButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SessionsAdapter.CViewHolder target = this.target;
        // Clearing target before the fields means a repeated unbind throws here rather than
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every view field of the holder is null, so a later bind that touches
        // them would throw NullPointerException.
        target.name = null;
        target.statusLayout = null;
        target.status = null;
        target.statusColor = null;
        target.date = null;
        target.timeFrom = null;
        target.timeTo = null;
        target.buttonsLayout = null;
        target.viewMedicalRecord = null;
        target.startSession = null;
        target.cancel = null;
        target.reschedule = null;
    }
}
