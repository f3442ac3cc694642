/*
 * A password-reset screen with three cards chosen by `step`. Step 1 takes an email and requests
 * reset instructions. Step 2 waits and shows a resend countdown. Step 3, reached when the activity
 * is opened by a link carrying a token, first verifies the token and then sets a new password.
 * Server replies arrive through three callback interfaces. Text watchers keep `passwordValid` and
 * `confirmPasswordMatches` current, and the reset button is enabled only when both are true. A
 * successful reset stores the returned tokens and restarts the app at the welcome screen.
 */
package com.alvelor.therapist.Startup;

import CustomViews.CEditText;
import CustomViews.ErrorView;
import CustomViews.HeaderLayout;
import CustomViews.ShadowButton;

import Helpers.Utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.R;
import com.alvelor.therapist.Startup.dialogs.ResetPasswordSuccessDialog;

import helpers.StringHelper;

import java.util.List;
import java.util.Map;

import networking.interfaces.ForgotPasswordSent;
import networking.interfaces.PasswordReset;
import networking.interfaces.ResetPasswordChecked;
import networking.managers.UserManager;
import networking.queries.ResetPasswordRequest;

/**
 * Acts as the callback for all three UserManager calls: send instructions, check the token, and
 * reset the password.
 */
public class ForgotPasswordByEmailActivity extends BaseActivity implements ForgotPasswordSent, ResetPasswordChecked, PasswordReset {

    @BindView(R.id.headerLayout)
    HeaderLayout headerLayout;

    @BindView(R.id.step1Card)
    View step1Card;

    @BindView(R.id.step2Card)
    View step2Card;

    @BindView(R.id.step3Card)
    View step3Card;

    @BindView(R.id.email)
    CEditText email;

    @BindView(R.id.sendInstructions)
    ShadowButton sendInstructions;

    @BindView(R.id.resendEmail)
    View resendEmail;

    @BindView(R.id.resendTimer)
    TextView resendTimer;

    @BindView(R.id.password)
    CEditText password;

    @BindView(R.id.passwordRequirements)
    LinearLayout passwordRequirements;

    @BindView(R.id.confirmPassword)
    CEditText confirmPassword;

    @BindView(R.id.resetPassword)
    ShadowButton resetPassword;


    @BindView(R.id.step1ErrorView)
    ErrorView step1ErrorView;

    @BindView(R.id.step2ErrorView)
    ErrorView step2ErrorView;

    @BindView(R.id.step3ErrorView)
    ErrorView step3ErrorView;


    /**
     * Only 2 and 3 have their own cards; showStep treats any other value as step 1.
     */
    public int step = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_by_email);
        ButterKnife.bind(this);

        // The watchers are attached first; this also disables the reset button, since both flags
        // start false.
        setupTextWatchers();
        // The token must be read before the check below, which decides whether to jump to step 3.
        readResetTokenFromIntent();
        // if we have token --> go to step 3
        if (resetToken != null && !resetToken.isEmpty()) {
            step = 3;
            verifyResetToken();// start progress to verify the link
        }
        // The card is chosen after any token check has started; the result of that check arrives
        // in onResetPasswordChecked.
        showStep(step);
    }

    //==============================================================================================


    //==============================================================================================
    // when we get a link --> verify the token
    public final void verifyResetToken() {
        // The retry action repeats the verification with the same `resetToken`.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyResetToken();
            }
        });
        // The progress started here is finished in onResetPasswordChecked, with or without a
        // message.
        getLoadManager().startProgress();
        (new UserManager(this)).checkResetPasswordToken(resetToken, this);
    }

    //==============================================================================================
    @OnClick(R.id.sendInstructions)
    public void onSendInstructionsPressed(View view) {
        // Holds the trimmed email. A blank value gets a required error and a badly formed one gets
        // an invalid error; both return before any request is made.
        String empty = email.getText().toString().trim();
        if (empty.isEmpty()) {
            email.setError(getString(R.string.required));
            email.requestFocus();
            return;
        }
        if (!Utils.isValidEmail(empty)) {
            email.setError(getString(R.string.invalid));
            email.requestFocus();
            return;
        }
        email.setError(null);
        // Both error views are cleared because a resend from step 2 goes through this same method.
        step1ErrorView.setVisibility(View.GONE);
        step2ErrorView.setVisibility(View.GONE);
        getDialogHelper().showLoadingDialog(this);

        (new UserManager(this)).sendForgotPassword(empty, this);
    }

    @Override
    public void onForgotPasswordSent(boolean success, String message) {
        // A failure is written to the step 1 and step 2 error views, because this reply serves
        // both the first send and a resend.
        getDialogHelper().hideLoadingDialog();
        if (!success) {
            step1ErrorView.setText(message);
            step1ErrorView.setVisibility(View.VISIBLE);
            step2ErrorView.setText(message);
            step2ErrorView.setVisibility(View.VISIBLE);
            return;
        }
        // On success the countdown restarts and step 2 is shown. A resend from step 2 stays on
        // step 2 with a fresh timer.
        startResendCountdown();
        step = 2;
        showStep(2);
    }

    //==============================================================================================
    @OnClick(R.id.resendEmail)
    public void onResendEmailPressed(View view) {
        // the resend happens normally as send
        onSendInstructionsPressed(view);
    }

    //==============================================================================================

    //==============================================================================================
    // password handing
    public boolean passwordValid = false;
    public boolean confirmPasswordMatches = false;
    /**
     * A Handler made with no arguments posts to the looper of the thread that created it; here
     * that is the activity's main thread.
     */
    public Handler handler = new Handler();
    public Runnable resendTimerRunnable;
    /**
     * The countdown length in seconds; startResendCountdown sets it back to 60 each time.
     */
    public int resendSecondsLeft = 60;
    /**
     * Stays null unless the launch URI has a `token` query parameter; onCreate uses it to choose
     * step 3.
     */
    public String resetToken = null;

    private void setupTextWatchers() {
        // Enable/disable reset button based on the current validation state
        updateResetButtonState();
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String e = email.getText().toString().trim();
                // The send button tracks email validity as the user types.
                // onSendInstructionsPressed still checks again.
                sendInstructions.setEnabled(Utils.isValidEmail(e));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // set watchers on password and confirmation password
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String pw = charSequence.toString();
                // check length
                passwordValid = true;
                if (pw.length() >= 8) {
                    // Children 0, 1 and 2 of passwordRequirements are the length, case and digit
                    // rows. Each row must be a LinearLayout with the icon at index 0 and the text
                    // at index 1, or these casts fail. A met rule gets one pair of colors and an
                    // unmet rule another.
                    LinearLayout rqLayout = (LinearLayout) passwordRequirements.getChildAt(0);
                    ImageView rqIcon = (ImageView) rqLayout.getChildAt(0);
                    rqIcon.setColorFilter(ContextCompat.getColor(ForgotPasswordByEmailActivity.this, R.color.colorSchema1));
                    TextView rqText = (TextView) rqLayout.getChildAt(1);
                    rqText.setTextColor(ContextCompat.getColor(ForgotPasswordByEmailActivity.this, R.color.colorSchema8));
                    passwordValid &= true;
                } else {
                    LinearLayout rqLayout = (LinearLayout) passwordRequirements.getChildAt(0);
                    ImageView rqIcon = (ImageView) rqLayout.getChildAt(0);
                    rqIcon.setColorFilter(ContextCompat.getColor(ForgotPasswordByEmailActivity.this, R.color.colorSchema27));
                    TextView rqText = (TextView) rqLayout.getChildAt(1);
                    rqText.setTextColor(ContextCompat.getColor(ForgotPasswordByEmailActivity.this, R.color.colorSchema27));
                    passwordValid = false;
                }

                // Check for at least one uppercase and one lowercase letter
                if (Utils.containsAtLeastOneUpperLetter(pw) && Utils.containsAtLeastOneLowerLetter(pw)) {
                    LinearLayout rqLayout = (LinearLayout) passwordRequirements.getChildAt(1);
                    ImageView rqIcon = (ImageView) rqLayout.getChildAt(0);
                    rqIcon.setColorFilter(ContextCompat.getColor(ForgotPasswordByEmailActivity.this, R.color.colorSchema1));
                    TextView rqText = (TextView) rqLayout.getChildAt(1);
                    rqText.setTextColor(ContextCompat.getColor(ForgotPasswordByEmailActivity.this, R.color.colorSchema8));
                    passwordValid &= true;
                } else {
                    LinearLayout rqLayout = (LinearLayout) passwordRequirements.getChildAt(1);
                    ImageView rqIcon = (ImageView) rqLayout.getChildAt(0);
                    rqIcon.setColorFilter(ContextCompat.getColor(ForgotPasswordByEmailActivity.this, R.color.colorSchema27));
                    TextView rqText = (TextView) rqLayout.getChildAt(1);
                    rqText.setTextColor(ContextCompat.getColor(ForgotPasswordByEmailActivity.this, R.color.colorSchema27));
                    passwordValid = false;
                }

                // Check for at least one digit
                if (Utils.containsAtLeastOneDigit(pw)) {
                    LinearLayout rqLayout = (LinearLayout) passwordRequirements.getChildAt(2);
                    ImageView rqIcon = (ImageView) rqLayout.getChildAt(0);
                    rqIcon.setColorFilter(ContextCompat.getColor(ForgotPasswordByEmailActivity.this, R.color.colorSchema1));
                    TextView rqText = (TextView) rqLayout.getChildAt(1);
                    rqText.setTextColor(ContextCompat.getColor(ForgotPasswordByEmailActivity.this, R.color.colorSchema8));
                    passwordValid &= true;
                } else {
                    LinearLayout rqLayout = (LinearLayout) passwordRequirements.getChildAt(2);
                    ImageView rqIcon = (ImageView) rqLayout.getChildAt(0);
                    rqIcon.setColorFilter(ContextCompat.getColor(ForgotPasswordByEmailActivity.this, R.color.colorSchema27));
                    TextView rqText = (TextView) rqLayout.getChildAt(1);
                    rqText.setTextColor(ContextCompat.getColor(ForgotPasswordByEmailActivity.this, R.color.colorSchema27));
                    passwordValid = false;
                }

                // The button is updated with the new `passwordValid` before the confirmation is
                // checked again.
                updateResetButtonState();
                // A confirmation that matched the old password must be rechecked against the new
                // one.
                validateConfirmPassword(); // re-validate confirm password when password changes
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        confirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit to the confirmation recomputes `confirmPasswordMatches` and the button
                // state.
                validateConfirmPassword();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public final void updateResetButtonState() {
        // Both the password rules and the matching confirmation are required.
        resetPassword.setEnabled(passwordValid && confirmPasswordMatches);
    }

    public final void readResetTokenFromIntent() {
        // Check if launched via deep link
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data == null) return;
        String url = data.toString();
        // Uses the first value of the `token` parameter. Example: a link ending in
        // ?token=abc&token=def gives "abc". A link without the parameter leaves `resetToken` null.
        Map<String, List<String>> queryParams = Utils.getQueryParams(url);
        if (queryParams.containsKey("token")) {
            if (queryParams.get("token").size() >= 1) {
                resetToken = queryParams.get("token").get(0);
            }
        }
    }

    //==============================================================================================
    @OnClick(R.id.resetPassword)
    public void onResetPasswordPressed(View view) {
        // The request carries both password fields as typed; the token is passed separately to
        // resetPassword.
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setNewPassword(password.getText().toString());
        request.setConfirmPassword(confirmPassword.getText().toString());
        step3ErrorView.setVisibility(View.GONE);
        getDialogHelper().showLoadingDialog(this);
        (new UserManager(this)).resetPassword(resetToken, request, this);
    }

    @Override
    public void onResetPasswordChecked(boolean success, String message) {
        // A failed check ends the progress with the server message, and the retry listener set in
        // verifyResetToken can start it again.
        if (!success) {
            getLoadManager().finishProgress(false, message);
            return;
        }
        getLoadManager().finishProgress(true);
    }

    /**
     * The parameter is whatever step number the caller passes. All cards are hidden first, so
     * exactly one ends up visible.
     */
    public final void showStep(int step1) {
        step1Card.setVisibility(View.GONE);
        step2Card.setVisibility(View.GONE);
        step3Card.setVisibility(View.GONE);

        switch (step1) {
            case 2:
                step2Card.setVisibility(View.VISIBLE);
                break;
            case 3:
                step3Card.setVisibility(View.VISIBLE);
                break;
            default:
                step1Card.setVisibility(View.VISIBLE);
        }
    }

    public final void validateConfirmPassword() {
        String confirm = confirmPassword.getText().toString();

        // An empty confirmation counts as not matching and shows the required error.
        if (confirm.isEmpty()) {
            confirmPassword.setError(StringHelper.getString(R.string.required));
            confirmPasswordMatches = false;
            updateResetButtonState();
            return;
        }

        // The comparison is exact and untrimmed, so a trailing space makes the two fields differ.
        if (!confirm.equals(password.getText().toString())) {
            confirmPassword.setError(StringHelper.getString(R.string.passwordsDonotMatch));
            confirmPasswordMatches = false;
            updateResetButtonState();
            return;
        } else {
            confirmPassword.setError(null);
            confirmPasswordMatches = true;
            updateResetButtonState();
        }
    }

    @Override
    public void onPasswordReset(String accessToken, String refreshToken, boolean success, String responseMessage) {
        getDialogHelper().hideLoadingDialog();
        // Success needs both tokens; otherwise the message is shown on the step 3 card and nothing
        // is stored.
        if (!success || accessToken == null || refreshToken == null) {
            step3ErrorView.setText(responseMessage);
            step3ErrorView.setVisibility(View.VISIBLE);
            return;
        }
        // Both tokens are saved before the success dialog opens, so leaving that dialog another
        // way does not lose them.
        getSharedPrefs().setAccessToken(accessToken);
        getSharedPrefs().setRefreshToken(refreshToken);
        // show success message
        (new ResetPasswordSuccessDialog()).setDoneListener(new ResetPasswordSuccessDialog.DoneListener() {
            @Override
            public void onDone() {
                goToWelcome();
            }
        }).showFromContext(this);
    }

    public final void goToWelcome() {
        // finishAffinity closes this activity and those below it in the task, so Back from the
        // welcome screen does not return to the reset flow.
        finishAffinity();
        startActivity(new Intent(ForgotPasswordByEmailActivity.this, WelcomeActivity.class));
    }

    public final void startResendCountdown() {
        // Stop old timer if running
        if (resendTimerRunnable != null) {
            handler.removeCallbacks(resendTimerRunnable);
        }

        // Initialize UI
        resendEmail.setVisibility(View.GONE);
        resendTimer.setVisibility(View.GONE);

        resendSecondsLeft = 60;

        // Each tick decrements first. The first run is posted immediately and shows 59. Ticks then
        // repeat about once a second until the counter reaches 0, about 59 seconds later, when the
        // resend link appears and no further tick is posted.
        resendTimerRunnable = new Runnable() {
            @Override
            public void run() {
                resendSecondsLeft--;

                if (resendSecondsLeft <= 0) {
                    resendEmail.setVisibility(View.VISIBLE);
                    resendTimer.setVisibility(View.GONE);
                } else {
                    resendEmail.setVisibility(View.GONE);
                    resendTimer.setVisibility(View.VISIBLE);
                    resendTimer.setText(Utils.formatSecsToMinsSecs(resendSecondsLeft));
                    // Rescheduling reads the field, so a newer runnable from a later restart is
                    // the one that keeps ticking.
                    if (resendTimerRunnable != null) {
                        handler.postDelayed(
                                resendTimerRunnable,
                                1000L
                        );
                    }
                }
            }
        };
        handler.post(resendTimerRunnable);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed so none runs against the views of a destroyed activity.
        if (resendTimerRunnable != null) {
            handler.removeCallbacks(resendTimerRunnable);
        }
        super.onDestroy();
    }
}
