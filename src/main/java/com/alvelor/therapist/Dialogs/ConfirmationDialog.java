/*
 * Shows a one-button confirmation dialog with an optional title, message and image, configured
 * through chained setters before it is shown. The setters only store values. onCreateView inflates
 * the layout, has ButterKnife fill the view fields, and then bindContent copies any non-null
 * values onto those views. A value set after the view exists shows only when the view is next
 * created. Pressing the button dismisses the dialog and then calls the listener, if one is set.
 */
package com.alvelor.therapist.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseDialogFragment;
import com.alvelor.therapist.R;

public class ConfirmationDialog extends BaseDialogFragment {
    /**
     * Callback for the single button; it runs after dismiss() has been requested, not before.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    @BindView(R.id.titleLabel) TextView titleLabel;
    @BindView(R.id.messageLabel) TextView messageLabel;
    @BindView(R.id.imageView) ImageView imageView;

    public ConfirmListener listener;
    /**
     * Content set through the chained setters; a null field leaves the layout's own text or image
     * in place.
     */
    public String title;
    public String message;
    public Integer imageResId;
    /**
     * Starts false, so the dialog cannot be cancelled by back press or outside touch unless a
     * caller opts in.
     */
    private boolean dismissible = false;

    /**
     * Null fields keep the layout's own text and image. This runs on every view creation, so the
     * dialog is non-cancelable unless setDismissible(true) was called.
     */
    private void bindContent() {
        setCancelable(dismissible);
        if(title != null) {
            titleLabel.setText(title);
        }
        if(message != null) {
            messageLabel.setText(message);
        }
        if(imageResId != null) {
            imageView.setImageResource(imageResId);
        }
    }

    public ConfirmationDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }
    /**
     * Applies the cancelable state at once and also stores it, because bindContent sets it again
     * from this field on each view creation.
     */
    public ConfirmationDialog setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        super.setCancelable(dismissible);
        return this;
    }
    public ConfirmationDialog setImageResId(Integer imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();
        View view = inflater.inflate(R.layout.dialog_confirmation, container, false);
        // Binding has to come before bindContent, which writes to the bound views and would hit
        // null fields otherwise.
        ButterKnife.bind(this, view);
        bindContent();
        return view;
    }

    @OnClick(R.id.gotIt)
    public void onGotItPressed(View view) {
        // Dismisses first, so the listener runs with the dialog already closing; with no listener
        // set, the press only closes it.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public ConfirmationDialog setMessage(String message) {
        this.message = message;
        return this;
    }
    public ConfirmationDialog setTitle(String title) {
        this.title = title;
        return this;
    }
}
