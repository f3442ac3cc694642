/*
 * Application class for the app's single process. onCreate stores the instance in a static field,
 * starts the analytics, messaging and session SDKs, and logs the install referrer once. It also
 * holds app-wide reference data (profile, countries, languages, categories, timezones,
 * specializations) that other code fills through setters and reads through getters. The saved
 * language is applied when the base context is attached, on each configuration change, at the end
 * of start-up and on session reset.
 */
package com.alvelor.therapist;

import Helpers.CLog;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import helpers.DataHelper;
import helpers.EventLoggers.EventLogger;
import helpers.EventLoggers.MixpanelLogger;
import helpers.InstallReferrerHelper;
import helpers.IntercomHelper;
import helpers.LocaleHelper;
import helpers.SharedPreferencesManager;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.Objects;

import networking.beans.BasicProfile;
import networking.beans.ClientCategory;
import networking.beans.Country;
import networking.beans.GlobalConfigs;
import networking.beans.Language;
import networking.beans.Specialization;
import networking.beans.Timezone;

public class CApp extends Application {

    /**
     * Assigned in onCreate, so getInstance() returns null for any code that runs before
     * Application.onCreate.
     */
    public static CApp sInstance ;
    /**
     * Stays null until setBasicProfile is called, and goes back to null on resetSession. The list
     * fields below also stay null until their setters run, and their getters hand back null until
     * then.
     */
    public BasicProfile basicProfile;
    public ArrayList<Country> countries;
    public GlobalConfigs globalConfigs;
    public ArrayList<Language> languages;
    public DataHelper dataHelper;
    public ArrayList<ClientCategory> clientCategories;
    public ArrayList<Timezone> timezones;
    public ArrayList<Specialization> specializations;

    public String logTag = CApp.class.getSimpleName();

    public static CApp getInstance() {
        return sInstance;
    }

    public BasicProfile getBasicProfile() {
        return basicProfile;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Runs before onCreate. It wraps the base context with the language saved in preferences,
        // so resources resolve in that language from the very first lookup.
        super.attachBaseContext(LocaleHelper.onAttach(base, SharedPreferencesManager.getLanguage(base)));
    }

    public ArrayList<ClientCategory> getClientCategories() {
        return clientCategories;
    }

    public ArrayList<Country> getCountries() {
        return countries;
    }

    /**
     * Created on first use. Later calls return the same object, and resetSession empties it
     * instead of replacing it.
     */
    public DataHelper getDataHelper() {
        if (dataHelper == null)
            dataHelper = new DataHelper();
        return dataHelper;
    }

    /**
     * Created empty on first use. If setGlobalConfigs(null) is called, the next call builds a
     * fresh empty one.
     */
    public GlobalConfigs getGlobalConfigs() {
        if (globalConfigs == null)
            globalConfigs = new GlobalConfigs();
        return globalConfigs;
    }

    public ArrayList<Language> getLanguages() {
        return languages;
    }

    public ArrayList<Specialization> getSpecializations() {
        return specializations;
    }

    public ArrayList<Timezone> getTimezones() {
        return timezones;
    }

    /**
     * Clears the profile and the DataHelper contents, then re-applies the saved language. The
     * country, language, timezone and other lists are kept.
     */
    public void resetSession() {
        setBasicProfile(null);
        getDataHelper().clear();
        applyLocale();
    }

    public void setBasicProfile(BasicProfile basicProfile) {
        this.basicProfile = basicProfile;
    }

    public void setClientCategories(ArrayList<ClientCategory> clientCategories) {
        this.clientCategories = clientCategories;
    }

    public void setCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }

    public void setGlobalConfigs(GlobalConfigs globalConfigs) {
        this.globalConfigs = globalConfigs;
    }

    public void setLanguages(ArrayList<Language> languages) {
        this.languages = languages;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs after super, so the saved language overrides whatever locale the new system
        // configuration carries.
        LocaleHelper.setLocale(this, SharedPreferencesManager.getLanguage(this));
    }

    @Override
    public void onCreate() {
        // Registered before super.onCreate(), so CleverTap's activity lifecycle tracking is in
        // place before the rest of start-up.
        ActivityLifecycleCallback.register(this);
        super.onCreate();

        // Set before any SDK starts, so callbacks made during start-up, such as
        // CFirebaseService.onNewToken calling CApp.getInstance(), see a non-null instance.
        sInstance = this;

        CLog.LOG_ENABLED = false;

        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);

        MixpanelLogger.initialize(this);

        // Creates a "Default" channel at IMPORTANCE_MAX through CleverTap. The app's own
        // notifications use a separate channel id taken from a string resource.
        CleverTapAPI.createNotificationChannel(getApplicationContext(), "Default", "Default Channel", "Default Channel", NotificationManager.IMPORTANCE_MAX, true);

        try {
            // getDefaultInstance may return null. requireNonNull then throws into the catch, so
            // only the "ct_objectId" user-property step is skipped.
            CleverTapAPI cleverTapInstance = CleverTapAPI.getDefaultInstance(this);
            Objects.requireNonNull(cleverTapInstance);
            firebaseAnalytics.setUserProperty("ct_objectId", cleverTapInstance.getCleverTapID());
        } catch (Exception e){
        }

        String APP_ID = "YOUR_CLARITY_PROJECT_ID";

        // Setup Clarity
        ClarityConfig config = new ClarityConfig(APP_ID, null, LogLevel.None, ApplicationFramework.Native, null);
        // Clarity is set up with LogLevel.None for a native Android app.
        Clarity.initialize(getApplicationContext(), config);

        // Called after Intercom.initialize, so IntercomHelper.applyLanguage passes the language to
        // an Intercom that is already set up.
        applyLocale();

        // The flag is set straight after the call, whatever the outcome, so the referrer is logged
        // at most once per install.
        if(SharedPreferencesManager.getInstance(this).isFirstOpen() && !SharedPreferencesManager.getInstance(this).isAppInstallSent()) {
            InstallReferrerHelper.logInstallReferrer(this);
            SharedPreferencesManager.getInstance(this).setAppInstallSent(true);
        }

        EventLogger.sessionStart(this);
    }

    public void setSpecializations(ArrayList<Specialization> specializations) {
        this.specializations = specializations;
    }

    public void setTimezones(ArrayList<Timezone> timezones) {
        this.timezones = timezones;
    }

    /**
     * Reads the saved language from preferences twice, once for the app locale and once for
     * Intercom.
     */
    public void applyLocale() {
        LocaleHelper.setLocale(this, SharedPreferencesManager.getLanguage(this));
        IntercomHelper.applyLanguage(SharedPreferencesManager.getLanguage(this));
    }
}
