/*
 * Runs the launch screen and routes the user on from it. onCreate installs the splash screen, sets
 * up the language toggle and starts a version check. The version result leads to the maintenance
 * screen, to a forced-update screen, or to loading global configs. A successful configs load calls
 * openNextScreen, which finishes this activity and opens home or login, plus an optional update
 * prompt. An EventBus message with code 4 reloads the configs, and navigatedHome keeps a later
 * reload from navigating again. Notification intents are handled at navigation time and, for a
 * logged-in user on Android 12 or newer, again when a new intent arrives.
 */
package com.alvelor.therapist.Startup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.splashscreen.SplashScreen;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clevertap.android.sdk.CleverTapAPI;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.CApp;
import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.R;

import helpers.DeepLinksHelper;
import helpers.IntercomHelper;
import helpers.LanguageManager;
import helpers.NotificationHandler;
import helpers.SharedPreferencesManager;
import helpers.StringHelper;

import java.util.HashMap;

import networking.beans.GlobalConfigs;
import networking.beans.MaintenanceDetails;
import networking.beans.MessageEvent;
import networking.interfaces.AppVersionRetrieved;
import networking.interfaces.GlobalConfigsRetrieved;
import networking.managers.GeneralManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseActivity implements AppVersionRetrieved,
        GlobalConfigsRetrieved {

    public final static String REDIRECT_TO_HOME_KEY = "REDIRECT_TO_HOME";
    public final static String NOTIFICATION_DATA_KEY = "NOTIFICATION_DATA";

    @BindView(R.id.switchLanguage)
    View languageView;

    @BindView(R.id.languageLabel)
    TextView languageLabel;

    @BindView(R.id.languageLogo)
    ImageView languageLogo;

    @BindView(R.id.buttonsLayout)
    View buttonsLayout;

    /**
     * redirectToHome comes from the intent and suppresses the optional update prompt;
     * updateAvailable and supported hold the last version-check result for openNextScreen;
     * navigatedHome turns true once openNextScreen has run.
     */
    public boolean redirectToHome = false;
    public boolean updateAvailable = false;
    public boolean supported = true;
    public boolean navigatedHome = false;
    public boolean versionCheckPending = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The androidx splash screen must be installed before super.onCreate.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);

        // Lets the layout extend under a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ButterKnife.bind(this);

        // Passing the field as the default keeps false when the extra is absent.
        redirectToHome = getIntent().getBooleanExtra(REDIRECT_TO_HOME_KEY, redirectToHome);
        NotificationHandler.trackPushNotification(this, getIntent());

        setupLanguage();
        checkAppVersion2();

        // Registration runs after setup and is undone in onDestroy so the bus holds no reference
        // to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 4 is handled here; it repeats the configs load, with the same hidden buttons
        // and retry handling.
        if(event.getCode() == 4) {
            loadGlobalConfigs();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;

        // The new intent replaces the stored one so getIntent in later steps sees it, even for a
        // logged-out user.
        setIntent(intent);
        if (!getSharedPrefs().isLoggedIn()) return;

        // Notification handling for a new intent runs only for a logged-in user on API level 31
        // (Android 12) or newer; on older versions nothing after setIntent happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Track Notification Clicked
            try {
                // Any exception from click tracking is swallowed, so routing below still runs.
                CleverTapAPI.getDefaultInstance(CApp.getInstance()).pushNotificationClickedEvent(intent.getExtras());
            } catch (Exception e) { }

            // The map extra is tried first; only when it does not redirect is the whole intent
            // passed to the second overload.
            boolean redirected = NotificationHandler.handleNotification(this, (HashMap<String, String>) intent.getSerializableExtra(NOTIFICATION_DATA_KEY));

            if(!redirected) {
                NotificationHandler.handleNotification(this, intent);
            }

            NotificationHandler.trackPushNotification(this, getIntent());
        }
    }

    public final void checkAppVersion2() {
        // Buttons and the language toggle stay hidden but keep their space while the request runs.
        buttonsLayout.setVisibility(View.INVISIBLE);
        languageView.setVisibility(View.INVISIBLE);

        // Retry from the load manager's error state repeats this same check.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAppVersion2();
            }
        });

        getLoadManager().startProgress();
        // The reply arrives in onAppVersionRetrieved.
        new GeneralManager(this).checkAppVersion(this);
    }

    private void loadGlobalConfigs() {
        buttonsLayout.setVisibility(View.INVISIBLE);
        languageView.setVisibility(View.INVISIBLE);

        // Retry from the error state repeats the configs load, not the version check.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGlobalConfigs();
            }
        });

        getLoadManager().startProgress();
        new GeneralManager(this).getGlobalConfigs(this);
    }

    @Override
    public void onGlobalConfigsRetrieved(GlobalConfigs globalConfigs, boolean success, String errorMessage) {
        // The configs are stored on the app object before any navigation, so the next screen can
        // use them.
        if(success && globalConfigs != null) {
            getApp().setGlobalConfigs(globalConfigs);

            // The first successful load navigates; a reload after navigation only shows the
            // buttons and language toggle again.
            if(!navigatedHome)
                openNextScreen();
            else {
                buttonsLayout.setVisibility(View.VISIBLE);
                languageView.setVisibility(View.VISIBLE);
            }

            getLoadManager().finishProgress(true);
        } else {
            // On failure the load manager shows the error and the retry set up by whichever loader
            // ran last.
            getLoadManager().finishProgress(false, errorMessage);
        }
    }

    private void setupLanguage() {
        // Logged-out users get an unidentified Intercom session so support still works from this
        // screen.
        if(!getSharedPrefs().isLoggedIn()) {
            IntercomHelper.loginToIntercomUnidentified();
        }

        String language = SharedPreferencesManager.getLanguage(this);

        // The toggle shows the language the user can switch to: English shows the Arabic label and
        // flag, Arabic shows the English ones; any other value leaves the layout's defaults.
        switch (language) {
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

    public final void openNextScreen() {
        // Set first so a configs reload that finishes later does not navigate a second time.
        navigatedHome = true;

        finish();

        // A logged-in user goes home, then any notification payload or deep link in the launching
        // intent is handled on top of it; others go to login.
        if(getSharedPrefs().isLoggedIn()) {
            startActivity(HomeActivity.createIntent(this));

            // The map extra is tried first, then the raw intent, as in onNewIntent.
            boolean redirected = NotificationHandler.handleNotification(this, (HashMap<String, String>) getIntent().getSerializableExtra(NOTIFICATION_DATA_KEY));

            if(!redirected) {
                NotificationHandler.handleNotification(this, getIntent());
            }

            DeepLinksHelper.handle(this, getIntent().getData());
        } else {
            startActivity(LoginActivity.createIntent(this));
        }

        // The optional prompt opens after the next screen so it sits on top of it; forced updates
        // were already handled in onAppVersionRetrieved, and redirectToHome skips the prompt.
        if(updateAvailable && !redirectToHome) {
            Intent updateIntent = new Intent(this, NewUpdateActivity.class);
            updateIntent.putExtra(NewUpdateActivity.UPDATE_AVAILABLE_KEY, updateAvailable);
            updateIntent.putExtra(NewUpdateActivity.SUPPORTED_KEY, supported);
            startActivity(updateIntent);
        }

        // Hidden as well, though finish was already called, in case the screen is still drawn
        // before it closes.
        buttonsLayout.setVisibility(View.GONE);
        languageView.setVisibility(View.GONE);
    }

    @OnClick(R.id.switchLanguage)
    public void onSwitchLanguagePressed(View view) {
        String currentLanguage = SharedPreferencesManager.getLanguage(this);
        // Any stored language other than "ar" switches to "ar"; only "ar" switches to "en".
        String newLanguage = "ar";

        if(currentLanguage.equals("ar"))
            newLanguage = "en";

        new LanguageManager(this).changeLanguage(newLanguage);
    }

    @Override
    public void onAppVersionRetrieved(boolean updateAvailable, boolean supported, MaintenanceDetails maintenanceDetails, boolean success, String errorMessage) {
        // Routing order: maintenance details win over any update flags; then an available but
        // unsupported version opens the forced-update screen and ends this one; every other case,
        // including an optional update, loads configs first and leaves the prompt to
        // openNextScreen.
        if(success) {
            if(maintenanceDetails != null) {
                finish();
                startActivity(MaintenanceActivity.createIntent(this, maintenanceDetails));
            } else {
                this.updateAvailable = updateAvailable;
                this.supported = supported;

                if(updateAvailable && !supported) {
                    Intent updateIntent = new Intent(this, NewUpdateActivity.class);
                    // Only SUPPORTED_KEY is sent; NewUpdateActivity's default of true for
                    // UPDATE_AVAILABLE_KEY gives the required-update layout.
                    updateIntent.putExtra(NewUpdateActivity.SUPPORTED_KEY, supported);
                    startActivity(updateIntent);
                    finish();
                } else {
                    loadGlobalConfigs();
                }
            }
        } else {
            // A failed check shows the error, and retry calls checkAppVersion2 again.
            getLoadManager().finishProgress(false, errorMessage);
        }
    }

    /**
     * Plain launch intent with no extras, so redirectToHome stays false and the update prompt may
     * appear.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }
}
