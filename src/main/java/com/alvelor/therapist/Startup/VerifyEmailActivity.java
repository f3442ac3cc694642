/*
 * Handles an email-change verification link: it reads a token from the launching intent's URI,
 * sends it to the server, and reports the result. A failure shows in an error label, and success
 * shows a dialog whose confirmation leads home. CHANGE is the only mode, so any verification sent
 * goes through verifyEmailChange.
 */
package com.alvelor.therapist.Startup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.R;

import java.util.List;
import java.util.Map;

import Helpers.Utils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import networking.managers.UserManager;

import networking.interfaces.EmailChangeVerified;

public class VerifyEmailActivity extends BaseActivity implements EmailChangeVerified {
    public enum VerifyMode {
        CHANGE
    }
    /**
     * Token taken from the link; it stays null when parsing fails, which stops onCreate from
     * starting verification.
     */
    public String token;
    public VerifyMode verifyMode = VerifyMode.CHANGE;
    public boolean verifyStarted = false;
    public boolean verifyDone = false;

    @BindView(R.id.error)
    public TextView errorLabel;

    @OnClick(R.id.home)
    public void onHomePressed(View view) {
        goHome();
    }

        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email);
        ButterKnife.bind(this);
        parseVerifyLink();
        // parseVerifyLink may already have called goHome; this null check keeps a request from
        // being sent by an activity that is finishing.
        if (token != null) {
            startVerification();
        }
    }

    private void parseVerifyLink() {
        Uri link = getIntent().getData();
        if (link == null) {
            goHome();
            return;
        }
        String linkString = link.toString();
        Map<String, List<String>> queryStrings = Utils.getQueryParams(linkString);

        // A token key with an empty value list is treated like a missing key and sends the user
        // home.
        if (queryStrings.containsKey("token") && queryStrings.get("token").size() >= 1) {
            token = queryStrings.get("token").get(0);
        } else {
            goHome();
            return;
        }

        // CHANGE is also the default, so verifyMode is CHANGE whether or not the link contains
        // this text.
        if (linkString.contains("change")) {
            verifyMode = VerifyMode.CHANGE;
        }
    }

    @Override
    public void onEmailChangeVerified(boolean success, String message) {
        // The progress started in startVerification is finished for both outcomes.
        getLoadManager().finishProgress(true);
        if (!success) {
            errorLabel.setText(message);
        } else {
            errorLabel.setText("");
            getDialogHelper().dismissDialog();
            getDialogHelper().showSuccessDialog(this, getString(R.string.success), message, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    dialog.dismissWithAnimation();
                    goHome();
                }
            });
        }
    }

    private void startVerification() {

        getLoadManager().startProgress();
        UserManager userManager = new UserManager(this);
        switch (verifyMode) {
            case CHANGE:
                userManager.verifyEmailChange(token, this);
                break;
            default:
                break;
        }
    }

    private void goHome() {
        // Closing the task's activities with the same affinity before starting Home means back
        // from Home does not reopen this screen.
        finishAffinity();
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public void onBackPressed() {
        goHome();
    }
}
