/*
 * Changes the user's password from three fields: old, new and confirm. Text watchers update three
 * validity flags, and updateConfirmButton enables the confirm button only when all three are true.
 * The old password is checked locally for length. Each edit of the new password asks the server to
 * validate it; the answer comes back through onPasswordValidated, which ignores answers for text
 * that has changed since. The confirm field must equal the new password. Pressing confirm sends a
 * ChangePasswordRequest, and onPasswordChanged shows either an error or a success dialog whose
 * button closes this dialog.
 */
package com.alvelor.therapist.Profile.dialogs;

import CustomViews.CorneredEditText;
import CustomViews.ShadowButton;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.R;

import com.alvelor.therapist.Base.BaseDialogFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import networking.managers.UserManager;
import networking.queries.ChangePasswordRequest;

import networking.interfaces.PasswordChanged;
import networking.interfaces.PasswordValidated;

public class ChangePasswordDialog extends BaseDialogFragment implements PasswordChanged, PasswordValidated {

    @BindView(R.id.oldPassword)
    public CorneredEditText oldPassword;
    @BindView(R.id.newPassword)
    public CorneredEditText newPassword;
    @BindView(R.id.confirmPassword)
    public CorneredEditText confirmPassword;
    @BindView(R.id.confirm)
    public ShadowButton confirm;

    /**
     * These three flags are the only input to the confirm button's enabled state. They are written
     * by the watchers, by onPasswordValidated and by updateConfirmButton.
     */
    public boolean oldPasswordValid = false;
    public boolean newPasswordValid = false;
    public boolean confirmPasswordValid = false;

    /**
     * Lets the anonymous watchers reach the private updateConfirmButton through the dialog
     * instance.
     */
    public static void refreshConfirmButton(ChangePasswordDialog dialog) {
        dialog.updateConfirmButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_change_password, container, false);
        setDimBackground();
        ButterKnife.bind(this, rootView);
        // The watchers attach to the bound fields, so validation must be set up after
        // ButterKnife.bind.
        setupValidation();
        return rootView;
    }

    private void setupValidation() {
        oldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fewer than seven characters is invalid. For example, "abc123" (6) fails and
                // "abc1234" (7) passes.
                if (oldPassword.getText().toString().length() < 7) {
                    oldPassword.setError(getString(R.string.invalid));
                    oldPasswordValid = false;
                    refreshConfirmButton(ChangePasswordDialog.this);
                    return;
                }
                oldPasswordValid = true;
                refreshConfirmButton(ChangePasswordDialog.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // validity comes back asynchronously through onPasswordValidated
                UserManager userManager = new UserManager(getContext());
                userManager.validatePassword(newPassword.getText().toString().trim(),
                        ChangePasswordDialog.this);
                // Every edit makes the new password invalid again until the server answers for
                // this exact text.
                newPasswordValid = false;
                String confirm = confirmPassword.getText().toString();
                if (confirm.isEmpty()) {
                    confirmPassword.setError(getString(R.string.required));
                    confirmPasswordValid = false;
                    refreshConfirmButton(ChangePasswordDialog.this);
                    return;
                }
                // The comparison uses the untrimmed new password, while the server validation
                // above uses the trimmed text.
                if (!newPassword.getText().toString().equals(confirm)) {
                    confirmPassword.setError(getString(R.string.passwordsDonotMatch));
                    confirmPasswordValid = false;
                    refreshConfirmButton(ChangePasswordDialog.this);
                    return;
                }
                // When the two fields match, this watcher leaves the flag alone;
                // updateConfirmButton sets confirmPasswordValid because the texts are equal.
                refreshConfirmButton(ChangePasswordDialog.this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        confirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String confirm = confirmPassword.getText().toString();
                if (confirm.isEmpty()) {
                    confirmPassword.setError(getString(R.string.required));
                    confirmPasswordValid = false;
                    refreshConfirmButton(ChangePasswordDialog.this);

                    return;
                }
                if (!newPassword.getText().toString().equals(confirm)) {
                    confirmPassword.setError(getString(R.string.passwordsDonotMatch));
                    confirmPasswordValid = false;
                    refreshConfirmButton(ChangePasswordDialog.this);
                    return;
                }
                // Both texts are non-empty and equal here, so the confirm field is valid.
                confirmPasswordValid = true;

                refreshConfirmButton(ChangePasswordDialog.this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // The initial call runs with all fields empty. The empty texts match, which marks the
        // confirm field valid, but the button stays disabled because the other two flags start
        // false.
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        String new_ = newPassword.getText().toString();
        String confirm_ = confirmPassword.getText().toString();
        // Equal texts always mark the confirm field valid, even when both are empty. This method
        // never sets the flag to false; the watchers handle mismatches.
        if (new_.equals(confirm_)) {
            confirmPasswordValid = true;
            confirmPassword.setError(null);
        }
        // Typing "abcdefg" as old password with a server-approved new password equal to the
        // confirm field gives true && true && true, so the button is enabled.
        confirm.setEnabled(oldPasswordValid && newPasswordValid && confirmPasswordValid);
    }

    @OnClick(R.id.confirm)
    public void onConfirmPressed(View view) {
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
        // The request carries the raw field texts, untrimmed.
        changePasswordRequest.setOldPassword(oldPassword.getText().toString());
        changePasswordRequest.setNewPassword(newPassword.getText().toString());
        changePasswordRequest.setConfirmPassword(confirmPassword.getText().toString());
        getDialogHelper().showLoadingDialog(getContext());
        UserManager userManager = new UserManager(getContext());
        userManager.changePassword(changePasswordRequest, this);
    }


    @Override
    public void onPasswordChanged(boolean success, String message) {
        // The loading dialog is hidden before either outcome is shown.
        getDialogHelper().hideLoadingDialog();
        if (!success) {
            getDialogHelper().showErrorDialog(getContext(), getString(R.string.errorFailed), message);
        } else {
            // On success this dialog closes only when the user presses the success dialog's
            // button.
            getDialogHelper().showSuccessDialog(getContext(), getString(R.string.success), message, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog alertDialog) {
                    dismiss();
                }
            });
        }
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismiss();
    }

    @Override
    public void onPasswordValidated(String password, boolean valid, String error) {
        // ignore results for a password that has since been edited
        if (!password.equals(newPassword.getText().toString().trim()))
            return;
        // A rejected password shows the server's error and leaves newPasswordValid false, as the
        // last edit set it. An accepted one clears the error and sets the flag, and either way the
        // button state is recomputed.
        if (!valid) {
            newPassword.setError(error);
            updateConfirmButton();
        } else {
            newPassword.setError(null);
            newPasswordValid = true;
            updateConfirmButton();
        }
    }
}
