/*
 * Asks the user whether to discard changes, with a discard button, a keep button and an optional
 * custom message. onCreateView inflates the layout, binds the message label and applies a non-null
 * message. Both buttons dismiss the dialog, and only the discard button then calls the listener.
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

import com.alvelor.therapist.Base.BaseDialogFragment;
import com.alvelor.therapist.R;

public class DiscardChangesDialog extends BaseDialogFragment {
    public interface DiscardListener {
        void onDiscard();
    }

    @BindView(R.id.messageLabel) TextView messageLabel;

    /**
     * Notified only on discard; may be null, in which case discard just closes the dialog.
     */
    public DiscardListener listener;

    public String message;

    /**
     * A null message leaves the label with the layout's default text.
     */
    private void bindContent() {
        if(message != null) {
            messageLabel.setText(message);
        }
    }

    public DiscardChangesDialog setListener(DiscardListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();
        View view = inflater.inflate(R.layout.dialog_discard_changes, container, false);
        ButterKnife.bind(this, view);
        bindContent();
        return view;
    }

    @OnClick(R.id.discard)
    public void onDiscardPressed(View view) {
        // Dismisses before notifying, so the listener runs while the dialog is already closing.
        dismiss();
        if (listener != null) {
            listener.onDiscard();
        }
    }

    @OnClick(R.id.keepIt)
    public void onKeepItPressed(View view) {
        dismiss();
    }

    public DiscardChangesDialog setMessage(String message) {
        this.message = message;
        return this;
    }
}
