/*
 * Handles a password reset link: it reads a token from the launching intent's data URI, asks the
 * server to check it, then lets the user enter and confirm a new password and submits both with
 * the token. Two flags gate the change button: passwordValid comes from asynchronous server
 * validation and passwordsMatch from comparing the two fields. The button is only ever enabled in
 * validateForm, when both flags are true. A successful reset stores the returned access and
 * refresh tokens and goes home; back and the home button also leave through goHome.
 */
package com.alvelor.therapist.Startup;

import CustomViews.CPasswordStrengthMeter;
import CustomViews.ShadowButton;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Home.HomeActivity;
import com.alvelor.therapist.R;

import java.util.List;
import java.util.Map;

import utils.ImageLoader;

import l.m.a.a.a.a.f_2;

import networking.managers.UserManager;
import networking.queries.ResetPasswordRequest;

import networking.listeners.LoadingErrorView;
import networking.listeners.PasswordValidationListener;
import networking.listeners.ResetPasswordView;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView, PasswordValidationListener, LoadingErrorView {
    /**
     * Token read from the link's query string; null until parseResetLink finds one, and sent with
     * both the token check and the reset request.
     */
    public String token;
    @BindView(R.id.password)
    public EditText password;
    @BindView(R.id.confirmPassword)
    public EditText confirmPassword;
    @BindView(R.id.passwordStrengthMeter)
    public CPasswordStrengthMeter passwordStrengthMeter;
    @BindView(R.id.changePassword)
    public ShadowButton changePassword;
    @BindView(R.id.errorLayout)
    public View errorLayout;
    @BindView(R.id.error)
    public TextView errorLabel;

    /**
     * Set to true only by onPasswordValidated, on an accepting reply for the current text, and
     * reset to false on every edit of the password field.
     */
    public boolean passwordValid = false;
    public boolean passwordsMatch = false;

    @OnClick(R.id.changePassword)
    public void onChangePasswordPressed(View view) {
        // The result of this request comes back through onResetResult, which replaces the loading
        // dialog shown here.
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setNewPassword(password.getText().toString());
        request.setConfirmPassword(confirmPassword.getText().toString());
        getDialogHelper().showLoadingDialog(this, getString(R.string.loading));
        new UserManager(this).resetPassword(token, request, this);
    }

    @OnClick(R.id.home)
    public void onHomePressed(View view) {
        goHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Views must be bound before the watchers use them and before parseResetLink, which can
        // finish the activity.
        ButterKnife.bind(this);
        setupPasswordWatchers();
        parseResetLink();
    }

    private void parseResetLink() {
        Uri link = getIntent().getData();
        // A launch without a data URI carries no token, so the user is sent home and no request is
        // made.
        if (link == null) {
            goHome();
            return;
        }
        Map<String, List<String>> queryStrings = ImageLoader.splitQuery(link.toString());

        // Only the first value of the token key is used; a key whose value list is empty is
        // treated as missing.
        if (queryStrings.containsKey("token") && queryStrings.get("token").size() >= 1) {
            token = queryStrings.get("token").get(0);

        } else {
            goHome();
            return;
        }

        getLoadingView().show();
        UserManager userManager = new UserManager(this);
        userManager.checkResetPasswordToken(token, this);
    }

    @Override
    public void onResetResult(String accessToken, String refreshToken, boolean success, String message) {
        // A missing access or refresh token counts as a failure even when success is true, because
        // both are stored on success.
        if (!success || accessToken == null || refreshToken == null) {
            getDialogHelper().showErrorDialog(this, getString(R.string.errorFailed), message);
        } else  {
            // The tokens are saved before the dialog appears, so they are kept even if the dialog
            // is never confirmed.
            getPreferences().setAccessToken(accessToken);
            getPreferences().setRefreshToken(refreshToken);
            getDialogHelper().dismissDialog();
            getDialogHelper().showSuccessDialog(this, getString(R.string.success), message, new f_2.c() {
                @Override
                public void a(f_2 dialog) {
                    dialog.g();
                    goHome();
                }
            });
        }
    }

    private void setupPasswordWatchers() {
        passwordStrengthMeter.setEditText(password);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new validation request; onPasswordValidated drops
                // replies for older text, so a stale reply cannot mark a newer password valid.
                UserManager userManager = new UserManager(ResetPasswordActivity.this);
                userManager.validatePassword(password.getText().toString().trim(), ResetPasswordActivity.this);
                // The button stays disabled until the validator replies, even if the fields
                // already match, because validateForm now sees passwordValid as false.
                passwordValid = false;
                changePassword.setEnabled(false);
                String confPass = confirmPassword.getText().toString();
                if (confPass.isEmpty()) {
                    confirmPassword.setError(getString(R.string.required));
                    passwordsMatch =false;
                } else if (!password.getText().toString().equals(confPass)) {
                    confirmPassword.setError(getString(R.string.passwordsDonotMatch));
                    passwordsMatch = false;
                } else {
                    validateForm();
                }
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
                // Re-checks the match from the confirmation side: a mismatch disables the button,
                // and only validateForm can enable it again.
                String confPass = confirmPassword.getText().toString();
                if (confPass.isEmpty()) {
                    confirmPassword.setError(getString(R.string.required));
                    passwordsMatch = false;
                    changePassword.setEnabled(false);
                } else if (!password.getText().toString().equals(confPass)) {
                    confirmPassword.setError(getString(R.string.passwordsDonotMatch));
                    passwordsMatch = false;
                    changePassword.setEnabled(false);
                } else {
                    passwordsMatch = true;
                    validateForm();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onPasswordValidated(String validatedPassword, boolean valid, String message) {
        // Ignore results for a password that has since been edited
        if (!validatedPassword.equals(password.getText().toString().trim()))
            return;

        // A rejecting reply leaves passwordValid false, as the last edit set it, and shows the
        // server's message on the field.
        if (!valid) {
            password.setError(message);
        } else {
            password.setError(null);
            passwordValid = true;

            validateForm();
        }
    }

    @Override
    public void showError(boolean show, String error) {
        // The loading view shown while the token is checked is hidden whether or not an error is
        // shown.
        getLoadingView().hide(true);
        if (show) {
            errorLayout.setVisibility(View.VISIBLE);
            errorLabel.setText(error);
        } else {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    private void goHome() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity before Home starts, so back from Home does not return here.
        finishAffinity();
        startActivity(new Intent(this, HomeActivity.class));
    }

    private void validateForm() {
        // passwordsMatch is set only when the texts are equal, and the callers clear it on a
        // mismatch. Example: passwordValid true and both fields "Abc123" enables the button;
        // editing the confirmation to "Abc12" makes its watcher clear the flag and disable the
        // button.
        boolean ps = password.getText().toString().equals(confirmPassword.getText().toString());
        if (ps) {
            passwordsMatch = true;
            confirmPassword.setError(null);
        }

        changePassword.setEnabled(passwordValid && passwordsMatch);
    }
}
