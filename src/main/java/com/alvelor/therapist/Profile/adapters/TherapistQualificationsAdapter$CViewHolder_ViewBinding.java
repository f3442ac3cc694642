/*
 * Binds the five views of one qualification row into the public fields of a CViewHolder by looking
 * each up by resource id in the row view, and clears those fields again on unbind. The constructor
 * must run before the holder's fields are read. unbind works once per binding: it nulls the stored
 * target, so a second call throws.
 */
package com.alvelor.therapist.Profile.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alvelor.therapist.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class TherapistQualificationsAdapter$CViewHolder_ViewBinding implements Unbinder {
    public TherapistQualificationsAdapter.CViewHolder target;

    @UiThread
    public TherapistQualificationsAdapter$CViewHolder_ViewBinding(TherapistQualificationsAdapter.CViewHolder target, View view) {
        this.target = target;
        // Each required lookup fails as soon as the binding is built if the layout lacks the id or
        // the found view is not of the given class, rather than leaving a null field.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.place = Utils.findRequiredViewAsType(view, R.id.place, "field 'place'", TextView.class);
        target.period = Utils.findRequiredViewAsType(view, R.id.period, "field 'period'", TextView.class);
        target.picture = Utils.findRequiredViewAsType(view, R.id.picture, "field 'picture'", ImageView.class);
        target.edit = Utils.findRequiredViewAsType(view, R.id.edit, "field 'edit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TherapistQualificationsAdapter.CViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so a repeated unbind finds null and
        // throws instead of clearing twice.
        this.target = null;

        target.title = null;
        target.place = null;
        target.period = null;
        target.picture = null;
        target.edit = null;
    }
}
