/*
 * Shows a confirmation that the password was reset, which the user cannot cancel. The Done button
 * is the only way out: it dismisses the dialog and then calls the listener set through
 * setDoneListener.
 */
package com.alvelor.therapist.Startup.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseDialogFragment;
import com.alvelor.therapist.R;

/**
 * Tells the user the password was reset; Done dismisses it and calls the listener.
 */
public class ResetPasswordSuccessDialog extends BaseDialogFragment {
    public interface DoneListener {
        void onDone();
    }

    public DoneListener doneListener;

    /**
     * Returns this, so the call can be chained onto the constructor before the dialog is shown.
     */
    public ResetPasswordSuccessDialog setDoneListener(DoneListener doneListener) {
        this.doneListener = doneListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_reset_password_success, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.done)
    public void onDonePressed(View view) {
        // The dialog is dismissed before the listener runs. With no listener set, the button only
        // closes the dialog.
        dismiss();
        if (doneListener != null) {
            doneListener.onDone();
        }
    }
}
