/*
 * Connects a DiscardChangesDialog to its inflated view. The constructor puts the message label
 * into the dialog's field and attaches click handlers that forward the keep and discard buttons to
 * their methods. unbind clears the label field and both listeners, and then calls the parent
 * unbind. It throws if called a second time.
 */
package com.alvelor.therapist.Dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class DiscardChangesDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    /**
     * Holds the dialog until unbind; null afterwards, which makes a second unbind fail fast.
     */
    public DiscardChangesDialog target;

    /**
     * Button views kept so unbind can detach their click listeners.
     */
    public View keepItView;
    public View discardView;

    @UiThread
    public DiscardChangesDialog_ViewBinding(final DiscardChangesDialog target, View source) {
        super(target, source);

        this.target = target;

        // Throws, naming the field, when the id is missing or the view is not a TextView.
        target.messageLabel = Utils.findRequiredViewAsType(source, R.id.messageLabel, "field 'messageLabel'", TextView.class);
        // Both buttons are required: a layout lacking either id makes construction throw.
        View view = Utils.findRequiredView(source, R.id.keepIt, "method 'onKeepItPressed'");
        keepItView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeepItPressed(p0);
            }
        });
        // Reuses the local variable for the second button; keepItView already holds the first.
        view = Utils.findRequiredView(source, R.id.discard, "method 'onDiscardPressed'");
        discardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDiscardPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DiscardChangesDialog target = this.target;
        // Rejects a repeated unbind with an exception instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageLabel = null;

        // Listeners are removed before the references are dropped, so neither button keeps the
        // dialog reachable.
        keepItView.setOnClickListener(null);
        keepItView = null;
        discardView.setOnClickListener(null);
        discardView = null;

        super.unbind();
    }
}
