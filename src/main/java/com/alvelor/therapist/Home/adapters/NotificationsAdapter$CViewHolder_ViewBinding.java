/*
 * Binds a notification row's holder. The constructor looks up the title text view in the row and
 * stores it in the holder, and unbind clears it and refuses to run a second time.
 */
package com.alvelor.therapist.Home.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alvelor.therapist.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class NotificationsAdapter$CViewHolder_ViewBinding implements Unbinder {
    public NotificationsAdapter.CViewHolder target;

    @UiThread
    public NotificationsAdapter$CViewHolder_ViewBinding(NotificationsAdapter.CViewHolder target, View source) {
        this.target = target;

        // Throws an exception naming titleTextView if the row has no view with this id or that
        // view is not a TextView.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsAdapter.CViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
    }
}
