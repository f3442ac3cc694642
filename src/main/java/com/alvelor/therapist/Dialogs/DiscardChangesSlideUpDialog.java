/*
 * Shows the discard-or-keep choice as a slide-up dialog with an optional message. After inflating
 * its layout and binding the message label, it writes a non-null message onto the label. The keep
 * button only dismisses the dialog. The discard button dismisses it and then calls
 * onDiscardConfirmed on the listener, if one is set.
 */
package com.alvelor.therapist.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseSlideUpDialog;
import com.alvelor.therapist.R;

public class DiscardChangesSlideUpDialog extends BaseSlideUpDialog {

    /**
     * Callback for the discard button only; its method is onDiscardConfirmed, unlike the centered
     * dialog's onDiscard.
     */
    public interface DiscardSlideUpListener {
        void onDiscardConfirmed();
    }

    @BindView(R.id.messageLabel) TextView messageLabel;

    public DiscardSlideUpListener listener;

    public String message;

    /**
     * Leaves the layout's text in place when no message was set.
     */
    private void bindContent() {
        if(message != null) {
            messageLabel.setText(message);
        }
    }

    public DiscardChangesSlideUpDialog setListener(DiscardSlideUpListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();
        View view = inflater.inflate(R.layout.dialog_discard_changes_slide_up, container, false);
        ButterKnife.bind(this, view);
        bindContent();
        return view;
    }

    @OnClick(R.id.discard)
    public void onDiscardPressed(View view) {
        // The dialog is dismissed before the listener runs; without a listener the discard press
        // has no further effect.
        dismiss();
        if (listener != null) {
            listener.onDiscardConfirmed();
        }
    }

    @OnClick(R.id.keepIt)
    public void onKeepItPressed(View view) {
        dismiss();
    }

    public DiscardChangesSlideUpDialog setMessage(String message) {
        this.message = message;
        return this;
    }
}
