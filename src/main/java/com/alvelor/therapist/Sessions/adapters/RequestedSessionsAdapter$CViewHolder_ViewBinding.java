/*
 * Binds the name TextView and preferencesLayout LinearLayout of a
 * RequestedSessionsAdapter.CViewHolder from its item view, and nulls both on unbind.
 */
package com.alvelor.therapist.Sessions.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alvelor.therapist.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class RequestedSessionsAdapter$CViewHolder_ViewBinding implements Unbinder {
    public RequestedSessionsAdapter.CViewHolder target;

    @UiThread
    public RequestedSessionsAdapter$CViewHolder_ViewBinding(RequestedSessionsAdapter.CViewHolder target, View source) {
        this.target = target;

        // Throws if either id is missing from the item layout or holds a view of a different type.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.preferencesLayout = Utils.findRequiredViewAsType(source, R.id.preferencesLayout, "field 'preferencesLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequestedSessionsAdapter.CViewHolder target = this.target;
        // A second unbind call reaches this check, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.preferencesLayout = null;
    }
}
