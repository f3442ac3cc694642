/*
 * Runs the multi-factor sign-in step: it reads an MFA bean and an email from the launching intent,
 * shows one radio button per delivery channel the bean offers, asks UserManager to send a code,
 * then submits the typed code. UserManager answers through the VerificationCodeSent and
 * MFAVerified callbacks this class implements, which hide the loading dialog that each request
 * opened. The flow must go in order: the code-entry layout appears only after a send succeeds. A
 * verified code ends the activity with RESULT_OK and both tokens in the result intent, while
 * missing input ends it at once with RESULT_CANCELED.
 */
package com.alvelor.therapist.Startup;

import CustomViews.HeaderLayout;
import CustomViews.ShadowButton;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.R;

import helpers.StringHelper;

import networking.beans.MFA;
import networking.interfaces.MFAVerified;
import networking.interfaces.VerificationCodeSent;
import networking.managers.UserManager;

public class MFAActivity
        extends BaseActivity
        implements VerificationCodeSent,
                   MFAVerified {

    /**
     * Keys shared with the caller: MFA_KEY and EMAIL_KEY must be set on the launching intent, and
     * the two token keys name the extras of the result intent.
     */
    public static final String MFA_KEY = "MFA";
    public static final String EMAIL_KEY = "EMAIL";
    public static final String ACCESS_TOKEN_KEY = "ACCESS_TOKEN";
    public static final String REFRESH_TOKEN_KEY = "REFRESH_TOKEN";

    public String email;
    public MFA mfa;

    @BindView(R.id.headerLayout)
    HeaderLayout headerLayout;

    @BindView(R.id.sendLayout)
    View sendLayout;

    @BindView(R.id.send)
    ShadowButton send;

    @BindView(R.id.methodRadioGroup)
    RadioGroup methodRadioGroup;

    @BindView(R.id.mobile)
    RadioButton mobileRadioButton;

    @BindView(R.id.email)
    RadioButton emailRadioButton;

    @BindView(R.id.submitLayout)
    View submitLayout;

    @BindView(R.id.codeInput)
    EditText codeInput;

    @BindView(R.id.rememberDevice)
    CheckBox rememberDevice;

    @BindView(R.id.submit)
    ShadowButton submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mfa);
        ButterKnife.bind(this);

        // The cast is on a Serializable extra, so an absent extra gives null here;
        // showAvailableChannels checks for that instead of this line.
        mfa = (MFA) getIntent().getSerializableExtra(MFA_KEY);
        email = getIntent().getStringExtra(EMAIL_KEY);

        bindListeners();
        // Runs after ButterKnife.bind and after both extras are read, because it reads the bound
        // radio buttons and may finish the activity.
        showAvailableChannels();
    }

    private void bindListeners() {
        methodRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Send becomes usable once any channel is checked; nothing in this class disables
                // it again.
                send.setEnabled(true);
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming keeps submit disabled for whitespace-only input, e.g. "   " becomes ""
                // and disables the button.
                String data = s.toString().trim();
                submit.setEnabled(!data.isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showAvailableChannels() {
        // If any required piece is missing the caller gets RESULT_CANCELED and no screen is used,
        // since later steps dereference mfa, its channels, its session id and email.
        if(mfa == null || mfa.getChannels() == null || mfa.getSessionId() == null || email == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // A channel is offered only when its value is non-null; the label is the localized prompt,
        // a space, then the destination string from the bean.
        if(mfa.getChannels().getSms() != null) {
            mobileRadioButton.setText(StringHelper.getString(R.string.sendCodeToMobile) + " " + mfa.getChannels().getSms());
            mobileRadioButton.setVisibility(View.VISIBLE);
        } else {
            mobileRadioButton.setVisibility(View.GONE);
        }

        if(mfa.getChannels().getEmail() != null) {
            emailRadioButton.setText(StringHelper.getString(R.string.sendCodeToEmail) + " " + mfa.getChannels().getEmail());
            emailRadioButton.setVisibility(View.VISIBLE);
        } else {
            emailRadioButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.send)
    public void onSendPressed(View view) {
        // -1 means no radio button is checked, so nothing is sent.
        if(methodRadioGroup.getCheckedRadioButtonId() == -1)
            return;

        // Any checked id other than the email button maps to "sms".
        String method = "sms";

        if(methodRadioGroup.getCheckedRadioButtonId() == R.id.email)
            method = "email";

        // The dialog stays up until onVerificationCodeSent hides it on either outcome.
        getDialogHelper().showLoadingDialog(this);
        new UserManager(this).sendMFACode(email, method, mfa.getSessionId(), this);
    }

    @OnClick(R.id.submit)
    public void onSubmitPressed(View view) {
        String code = codeInput.getText().toString().trim();

        if(code.isEmpty()) {
            codeInput.setError(StringHelper.getString(R.string.required));
            codeInput.requestFocus();
            return;
        } else {
            codeInput.setError(null);
        }

        methodRadioGroup.getCheckedRadioButtonId();

        getDialogHelper().showLoadingDialog(this);
        // The remember-device checkbox state goes along with the code and the session id from the
        // MFA bean.
        new UserManager(this).verifyMFACode(email, code, mfa.getSessionId(), rememberDevice.isChecked(), this);
    }

    @Override
    public void onVerificationCodeSent(boolean success, String errorMessage) {
        if(success) {
            getDialogHelper().hideLoadingDialog();
            // On success the send controls are swapped for the code-entry controls; on failure
            // they stay visible so the user can send again.
            sendLayout.setVisibility(View.GONE);
            submitLayout.setVisibility(View.VISIBLE);
        } else {
            getDialogHelper().hideLoadingDialogError(this, getString(R.string.errorFailed), errorMessage);
        }
    }

    @Override
    public void onMFAVerified(String accessToken, String refreshToken, String deviceId, boolean success, String errorMessage) {
        // A reply counts as verified only when success is true and both tokens are non-null;
        // otherwise the error dialog is shown even if success was reported.
        if(success && accessToken != null && refreshToken != null) {
            getDialogHelper().hideLoadingDialog();

            // A device id is stored only when the server returns one, so a null leaves any earlier
            // stored id untouched.
            if(deviceId != null) {
                getSharedPrefs().setDeviceId(deviceId);
            }

            Intent returnIntent = new Intent();

            returnIntent.putExtra(ACCESS_TOKEN_KEY, accessToken);
            returnIntent.putExtra(REFRESH_TOKEN_KEY, refreshToken);

            // The caller reads the tokens from this result intent under ACCESS_TOKEN_KEY and
            // REFRESH_TOKEN_KEY.
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            getDialogHelper().hideLoadingDialogError(this, getString(R.string.errorFailed), errorMessage);
        }
    }
}
