/*
 * Shows the single-button confirmation as a slide-up dialog, with an optional title, message and
 * image. Callers chain setters that only store values. When the view is created, the dialog
 * inflates its own layout, ButterKnife fills the view fields, and bindContent writes the stored
 * non-null values onto them. The button dismisses the dialog, then notifies the listener if one
 * was set. The dialog is non-cancelable unless setDismissible(true) is called.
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

import com.alvelor.therapist.Base.BaseSlideUpDialog;
import com.alvelor.therapist.R;

public class ConfirmationSlideUpDialog extends BaseSlideUpDialog {

    /**
     * Callback for the button, invoked after dismiss() has been requested.
     */
    public interface ConfirmSlideUpListener {
        void onConfirm();
    }

    @BindView(R.id.titleLabel) TextView titleLabel;
    @BindView(R.id.messageLabel) TextView messageLabel;
    @BindView(R.id.imageView) ImageView imageView;

    public ConfirmSlideUpListener listener;
    /**
     * Stored content; null means the layout's default is kept when the view is built.
     */
    public String title;
    public String message;
    public Integer imageResId;
    /**
     * A Java boolean field defaults to false, so cancelling by back press or outside touch is off
     * until enabled.
     */
    private boolean dismissible;

    /**
     * Null fields keep the layout's own text and image. Runs on every view creation, so the dialog
     * stays non-cancelable unless setDismissible(true) was called.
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

    public ConfirmationSlideUpDialog setListener(ConfirmSlideUpListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Sets cancelable immediately and keeps the flag, because bindContent reapplies it from this
     * field each time the view is created.
     */
    public ConfirmationSlideUpDialog setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        super.setCancelable(dismissible);
        return this;
    }

    public ConfirmationSlideUpDialog setImageResId(Integer imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();
        View view = inflater.inflate(R.layout.dialog_confirmation_slide_up, container, false);
        // Must run before bindContent, since that method writes to the bound view fields.
        ButterKnife.bind(this, view);
        bindContent();
        return view;
    }

    @OnClick(R.id.gotIt)
    public void onGotItPressed(View view) {
        // Closing comes before the callback; with a null listener the button just dismisses.
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public ConfirmationSlideUpDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmationSlideUpDialog setTitle(String title) {
        this.title = title;
        return this;
    }
}
