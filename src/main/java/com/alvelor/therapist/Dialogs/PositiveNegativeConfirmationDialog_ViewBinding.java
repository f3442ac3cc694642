/*
 * Connects a PositiveNegativeConfirmationDialog to its inflated view. The constructor fills the
 * title, message, image and two button fields, and makes each button forward clicks to its press
 * handler. unbind nulls all five view fields, detaches both click listeners and then calls the
 * parent unbind. A second unbind throws.
 */
package com.alvelor.therapist.Dialogs;

import CustomViews.ShadowButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class PositiveNegativeConfirmationDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    /**
     * Held until unbind; null afterwards, which makes a repeated unbind fail fast.
     */
    public PositiveNegativeConfirmationDialog target;

    /**
     * Button views kept so unbind can remove their click listeners.
     */
    public View positiveView;
    public View negativeView;

    @UiThread
    public PositiveNegativeConfirmationDialog_ViewBinding(
            final PositiveNegativeConfirmationDialog target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has the wrong
        // type.
        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
        target.messageLabel = Utils.findRequiredViewAsType(source, R.id.messageLabel, "field 'messageLabel'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        // Each button id serves as both a field and a click target, so one lookup feeds the cast
        // and the listener, and the error text names both.
        View view = Utils.findRequiredView(source, R.id.positiveButton, "field 'positiveButton' and method 'onPositivePressed'");
        // The cast throws if the view under this id is not a ShadowButton.
        target.positiveButton = Utils.castView(view, R.id.positiveButton, "field 'positiveButton'", ShadowButton.class);
        positiveView = view;
        // Ignores clicks repeated in quick succession, so the press handler, and with it dismiss
        // and the listener, runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPositivePressed(p0);
            }
        });
        // The same local is reused for the negative button after positiveView has kept the first.
        view = Utils.findRequiredView(source, R.id.negativeButton, "field 'negativeButton' and method 'onNegativePressed'");
        target.negativeButton = Utils.castView(view, R.id.negativeButton, "field 'negativeButton'", ShadowButton.class);
        negativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNegativePressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PositiveNegativeConfirmationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets means a second call hits the check above and
        // throws.
        this.target = null;

        // Nulling the dialog's view fields drops its references into the inflated view.
        target.titleLabel = null;
        target.messageLabel = null;
        target.imageView = null;
        target.positiveButton = null;
        target.negativeButton = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        positiveView.setOnClickListener(null);
        positiveView = null;
        negativeView.setOnClickListener(null);
        negativeView = null;

        super.unbind();
    }
}
