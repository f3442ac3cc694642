/*
 * Wires a ConfirmationDialog to its inflated view. The constructor looks up the title, message and
 * image views by id and stores them in the dialog's fields, then attaches a click handler to the
 * button that forwards to onGotItPressed. unbind reverses this by clearing those fields and the
 * button's listener, and it may run only once per instance.
 */
package com.alvelor.therapist.Dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class ConfirmationDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    public ConfirmationDialog target;

    public View gotItView;

    @UiThread
    public ConfirmationDialog_ViewBinding(final ConfirmationDialog target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the field, when the id is missing from the view or the view
        // has another type.
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
        target.messageLabel = Utils.findRequiredViewAsType(source, R.id.messageLabel, "field 'messageLabel'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.gotIt, "method 'onGotItPressed'");
        gotItView = view;
        // The debouncing listener ignores repeated clicks in quick succession, so a double tap
        // does not call onGotItPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGotItPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmationDialog target = this.target;
        // A second unbind throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLabel = null;
        target.messageLabel = null;
        target.imageView = null;

        // Removing the click listener drops the anonymous class's reference to the dialog.
        gotItView.setOnClickListener(null);
        gotItView = null;

        super.unbind();
    }
}
