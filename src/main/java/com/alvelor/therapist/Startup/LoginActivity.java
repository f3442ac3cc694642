/*
 * Runs the sign-in screen. It builds the agreement text with two tappable links and ties the login
 * button's enabled state to the agreement checkbox. It also fetches a push-messaging token in the
 * background when the screen is created. Pressing login validates the email and password, then
 * submitLogin sends them through UserManager with this activity as the callback. onUserLoggedIn
 * then shows an error, hands off to MFAActivity, or calls completeLogin, and an MFA result with
 * tokens also returns through onActivityResult to completeLogin. completeLogin stores the tokens,
 * then either returns RESULT_OK to a caller that started this screen for a result or clears the
 * task and opens the home screen.
 */
package com.alvelor.therapist.Startup;

import CustomViews.CEditText;
import CustomViews.ErrorView;
import CustomViews.HeaderLayout;
import CustomViews.ShadowButton;

import Helpers.CLog;
import Helpers.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.R;
import com.alvelor.therapist.WebView.WebViewActivity;

import helpers.AccessTokenHelper;
import helpers.EventLoggers.EventLogger;
import helpers.LanguageManager;
import helpers.LinksHelper;
import helpers.SharedPreferencesManager;
import helpers.StringHelper;

import networking.beans.MFA;
import networking.beans.MessageEvent;
import networking.interfaces.UserLoggedIn;
import networking.managers.UserManager;
import networking.queries.LoginRequest;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements UserLoggedIn {
    /**
     * Request codes checked in onActivityResult; REQUEST_MFA is used when launching MFAActivity,
     * and a RESULT_OK under REQUEST_LOGIN is passed straight up to this screen's own caller.
     */
    public static final int REQUEST_LOGIN = 301;
    public static final int REQUEST_MFA = 302;

    @BindView(R.id.headerLayout)
    HeaderLayout headerLayout;

    @BindView(R.id.titleLabel)
    TextView titleLabel;

    @BindView(R.id.titleView)
    View titleView;

    @BindView(R.id.loginCard)
    View loginCard;

    @BindView(R.id.needHelpCard)
    View needHelpCard;

    @BindView(R.id.login)
    ShadowButton loginButton;

    @BindView(R.id.email)
    CEditText email;

    @BindView(R.id.password)
    CEditText password;

    @BindView(R.id.agreementCheckBox)
    CheckBox agreementCheckBox;

    @BindView(R.id.agreement)
    TextView agreement;

    @BindView(R.id.languageLabel)
    TextView languageLabel;

    @BindView(R.id.languageLogo)
    ImageView languageLogo;

    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * Filled asynchronously by fetchFcmToken; it stays null until that task succeeds, and
     * submitLogin sends whatever value it holds at the moment of the press.
     */
    public String firebaseToken;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        setupLoginScreen();
        fetchFcmToken();
    }

    private void setupLoginScreen() {
        // getCallingActivity is non-null only when this screen was started for a result, so that
        // case gets the sign-in-to-continue title.
        titleLabel.setText(StringHelper.getString(getCallingActivity() != null ? R.string.signInToContinue : R.string.signIn));
        String privacyPolicy = StringHelper.getString(R.string.privacyPolicy);
        String termsAndConditions = StringHelper.getString(R.string.termsAndConditions);
        // Pieces are joined with single spaces; e.g. if the lead-in phrase has 16 characters and
        // the privacy phrase 14, the privacy span covers indices 17 to 31, end exclusive.
        String agreementText = StringHelper.getString(R.string.iAgreeWithThe) + " " + privacyPolicy + " " + StringHelper.getString(R.string.andSymbol) + " " + termsAndConditions;
        SpannableString agreement = new SpannableString(agreementText);
        // indexOf takes the first match of each link phrase in the joined text, so each span
        // starts at the earliest place that phrase appears.
        agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("LINK", LinksHelper.getPrivacyPolicyUrl());
                intent.putExtra("TITLE", StringHelper.getString(R.string.privacyPolicy));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, agreementText.indexOf(privacyPolicy), agreementText.indexOf(privacyPolicy) + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSchema25)), agreementText.indexOf(privacyPolicy), agreementText.indexOf(privacyPolicy) + privacyPolicy.length(), 0);
        agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("LINK", LinksHelper.getTermsAndConditionsUrl());
                intent.putExtra("TITLE", StringHelper.getString(R.string.termsAndConditions));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, agreementText.indexOf(termsAndConditions), agreementText.indexOf(termsAndConditions) + termsAndConditions.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSchema25)), agreementText.indexOf(termsAndConditions), agreementText.indexOf(termsAndConditions) + termsAndConditions.length(), 0);
        this.agreement.setText(agreement);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans'
        // onClick.
        this.agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The listener reacts only to changes, so the button keeps whatever enabled state the
        // layout gives it until the box is first toggled.
        agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                loginButton.setEnabled(isChecked);
            }
        });

        getSharedPrefs();
        // The label and flag show the language that would be switched to; a stored value other
        // than en or ar leaves both as laid out.
        switch (SharedPreferencesManager.getLanguage(this)) {
            case "en":
                languageLabel.setText(StringHelper.getString(R.string.arabicInArabic));
                languageLogo.setImageResource(R.drawable.ic_flag_arabic);
                break;

            case "ar":
                languageLabel.setText(StringHelper.getString(R.string.englishInEnglish));
                languageLogo.setImageResource(R.drawable.ic_flag_english);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK from the MFA screen must carry both tokens in its extras; if either is
        // missing, an error dialog is shown instead of logging in.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == REQUEST_MFA && resultCode == RESULT_OK) {
            String accessToken = data.getStringExtra("ACCESS_TOKEN");
            String refreshToken = data.getStringExtra("REFRESH_TOKEN");

            if (accessToken != null && refreshToken != null) {
                completeLogin(accessToken, refreshToken);
            } else {
                getDialogHelper().hideLoadingDialogError(this, getString(R.string.errorFailed), getString(R.string.errorOccurred));
            }
        }
    }

    @OnClick(R.id.login)
    public void onLoginPressed(View view) {
        // The empty if body means submitLogin runs only when validateInputs returns true;
        // validation also sets the field errors the user sees.
        if (!validateInputs());
        else {
            submitLogin();
        }
    }

    @OnClick(R.id.needHelp)
    public void onNeedHelpPressed(View view) {
        startActivity(new Intent(this, ForgotPasswordByEmailActivity.class));
    }

    @OnClick(R.id.backToSignIn)
    public void onBackToSignInPressed(View view) {
        // Restores the sign-in layout by showing the title and login card and hiding the help
        // card.
        titleView.setVisibility(View.VISIBLE);
        loginCard.setVisibility(View.VISIBLE);
        needHelpCard.setVisibility(View.GONE);
    }

    @OnClick(R.id.signup)
    public void onSignupPressed(View view) {
        Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
        intent.putExtra("TITLE", StringHelper.getString(R.string.joinAsATherapist));
        intent.putExtra("LINK", LinksHelper.getJoinAsTherapistUrl());
        startActivity(intent);
    }

    @OnClick(R.id.switchLanguage)
    public void onSwitchLanguagePressed(View view) {
        getSharedPrefs();
        // Any stored language other than ar switches to ar, so the toggle alternates between the
        // two.
        String nextLanguage = SharedPreferencesManager.getLanguage(this).equals("ar") ? "en" : "ar";
        LanguageManager languageManager = new LanguageManager(this);
        languageManager.changeLanguage(nextLanguage);
    }

    public final void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure the error is logged and firebaseToken keeps its previous
                        // value; submitLogin does not check it, so login still proceeds.
                        if (!task.isSuccessful()) {
                            CLog.e(className, "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        firebaseToken = task.getResult();
                    }
                });
    }

    public final void submitLogin() {
        // The email is trimmed but the password is sent exactly as typed, so spaces in a password
        // are kept.
        String _email = email.getText().toString().trim();
        String _password = password.getText().toString();

        LoginRequest request = new LoginRequest();
        request.setFirebaseToken(firebaseToken);

        // The previous error is hidden and a loading dialog shown before the request;
        // onUserLoggedIn hides the dialog when the result arrives.
        errorView.setVisibility(View.GONE);
        getDialogHelper().showLoadingDialog(LoginActivity.this, getString(R.string.loading));

        UserManager userManager = new UserManager(this);
        userManager.login(_email, _password, request, this);
    }

    @Override
    public void onUserLoggedIn(String email, String accessToken, String refreshToken, boolean requiresMFA, MFA mfa, boolean success, String error) {
        getDialogHelper().hideLoadingDialog();
        // A response counts as failed if success is false, if MFA is required but no MFA data came
        // back, or if no MFA is required but either token is null; e.g. success true, requiresMFA
        // false and a null refresh token still shows the error.
        if (!success || (requiresMFA && mfa == null) || (!requiresMFA && (accessToken == null || refreshToken == null))) {
            errorView.setText(error);
            errorView.setVisibility(View.VISIBLE);

            EventLogger.signin(LoginActivity.this, false);
        } else {
            if (requiresMFA) {
                // The MFA screen gets the challenge data and email and is started for a result, so
                // its tokens come back through onActivityResult under REQUEST_MFA.
                Intent intent = new Intent(this, MFAActivity.class);
                intent.putExtra("MFA", mfa);
                intent.putExtra("EMAIL", email);
                startActivityForResult(intent, REQUEST_MFA);
            } else {
                completeLogin(accessToken, refreshToken);
            }
        }
    }

    public final void completeLogin(String accessToken, String refreshToken) {
        // Tokens are saved before the timezone is read; the timezone is stored only when the
        // helper returns one, so a null leaves any earlier value in place.
        getSharedPrefs().setAccessToken(accessToken);
        getSharedPrefs().setRefreshToken(refreshToken);

        String timezone = AccessTokenHelper.getTimezone(this);
        if (timezone != null) {
            getSharedPrefs().setTimezone(timezone);
        }
        
        EventBus.getDefault().post(new MessageEvent(3));

        EventLogger.identify(this);
        EventLogger.signin(LoginActivity.this, true);
        // When opened for a result, the caller gets RESULT_OK and resumes; otherwise
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity before home starts, so back does not return to sign-in.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
            finish();
        } else {
            finishAffinity();

            Intent intent = HomeActivity.createIntent(LoginActivity.this);
            startActivity(intent);
        }
    }

    public final boolean validateInputs() {
        // Both fields are checked on every call rather than stopping at the first problem, so all
        // errors appear together; e.g. an empty email and a password "x" set the email's required
        // error, clear the password error and return false.
        boolean isValid = true;

        String _email = email.getText().toString().trim();
        if (_email.isEmpty()) {
            isValid = false;
            email.setError(getString(R.string.required));
        } else {
            // A non-empty email still fails when Utils.isValidEmail rejects it, and gets the
            // invalid message rather than required.
            if (Utils.isValidEmail(_email)) {
                email.setError(null);
            } else {
                isValid = false;
                email.setError(getString(R.string.invalid));
            }
        }

        String _password = password.getText().toString();
        if (_password.isEmpty()) {
            isValid = false;
            password.setError(getString(R.string.required));
        } else {
            password.setError(null);
        }

        return isValid;
    }
}
