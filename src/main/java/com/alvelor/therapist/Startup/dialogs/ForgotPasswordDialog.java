/*
 * Shows a bottom-sheet form that takes an email address and asks UserManager to send a password
 * reset, with the dialog itself acting as the result callback. onCreateView inflates the layout,
 * binds the views with Butter Knife and then copies in any address given through
 * setPrefilledEmail, so that setter must be called before the view is created. Pressing send
 * checks the trimmed input, shows a loading indicator and starts the request.
 * onForgotPasswordResult hides the indicator and shows either a success alert or an error alert.
 */
package com.alvelor.therapist.Startup.dialogs;

import CustomViews.CorneredEditText;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.R;

import helpers.ImageLoader;

import l.m.a.a.a.a.f_2;
import app.ui.base.dialogs.BaseBottomSheetDialog;

import networking.managers.UserManager;

import interfaces.callbacks.ForgotPasswordCallback;

public class ForgotPasswordDialog extends BaseBottomSheetDialog implements ForgotPasswordCallback {

    @BindView(R.id.email)
    public CorneredEditText email;

    public String prefilledEmail;

    /**
     * Returns this so the call can be chained after construction. The value is read only in
     * onCreateView, so setting it after the view exists does not change the field.
     */
    public ForgotPasswordDialog setPrefilledEmail(String prefilledEmail) {
        this.prefilledEmail = prefilledEmail;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setUpTMBottomSheet();
        View v = inflater.inflate(R.layout.dialog_forgot_password, container, false);
        // Binding has to come first because prefillEmail writes into the bound email field.
        ButterKnife.bind(this, v);
        prefillEmail();
        return v;
    }

    private void prefillEmail() {
        // A null, empty or spaces-only value leaves the field as it is. Otherwise the untrimmed
        // value is written.
        if (prefilledEmail != null && !prefilledEmail.trim().isEmpty())
            email.setText(prefilledEmail);
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View v) {
        M();
    }

    @OnClick(R.id.send)
    public void onSendPressed(View view) {

        String inputEmail = email.getText().toString().trim();

        if (inputEmail.isEmpty()) {
            email.setError(getString(R.string.required));
            return;
        }

        // The format check is done by ImageLoader.isValidEmail. A failing address marks the field
        // and sends nothing.
        if (!ImageLoader.isValidEmail(inputEmail)) {
            email.setError(getString(R.string.invalid));
            return;
        }

        // Clears an error left over from an earlier failed attempt before the request goes out.
        email.setError(null);

        getAlertHelper().showLoading(getContext());
        // This dialog is the callback, so onForgotPasswordResult ends the loading started just
        // above.
        new UserManager(getContext()).sendForgotPassword(inputEmail, this);

    }

    @Override
    public void onForgotPasswordResult(boolean success, String message) {
        // Loading is hidden for both outcomes, before either alert is shown.
        getAlertHelper().hideLoading();
        if(success){
            getAlertHelper().showSuccess(getContext(), getString(R.string.success), message, new f_2.c() {
                @Override
                public void a(f_2 dialog) {
                    dialog.g();
                    M();
                }
            });
        }else{
            getAlertHelper().showError(getContext(), getString(R.string.errorFailed), message);
        }
    }
}
