/*
 * Keeps the app's persistent settings in a Tray store under one module name. These include session
 * tokens, user identity, device and install ids, the badge count, onboarding flags and the
 * push-open flag. The language alone lives in Android's default SharedPreferences, reached through
 * static methods that take a Context. It can therefore be read without the shared instance and is
 * not touched by logout. Other code reaches the Tray values through the single instance from
 * getInstance, and each getter supplies its own default for an unset key.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;
import java.util.TimeZone;

import net.grandcentrix.tray.TrayPreferences;

public class SharedPreferencesManager extends TrayPreferences {

    final String TAG = SharedPreferencesManager.class.getSimpleName();

    private final static String MODULE = "ALVELOR_THERAPIST";

    private final String TIMEZONE                       = "TIMEZONE";
    private final String FIRST_TIME_ONBOARDING  = "FIRST_TIME_ONBOARDING";
    private final String USER_ID                = "USER_ID";
    private final String USER_NAME              = "USER_NAME";
    private final String DEVICE_ID              = "DEVICE_ID";
    private final String TOKEN                  = "TOKEN";
    private final String REFRESH_TOKEN          = "REFRESH_TOKEN";
    private final String TIME_OF_LAST_TOKEN_REFRESH = "TIME_OF_LAST_TOKEN_REFRESH";
    private final String UNITS                  = "UNITS";
    private final String BADGE                  = "BADGE";
    private final String FIREBASE_TOKEN_SENT_TO_SERVER = "FIREBASE_TOKEN_SENT_TO_SERVER";
    private final String FIRST_OPEN             = "FIRST_OPEN";
    private final String OPENED_FROM_PUSH_NOTIFICATION  = "OPENED_FROM_PUSH_NOTIFICATION";

    private final String UUID                   = "UUID";
    private final String APP_INSTALL_SENT       = "APP_INSTALL_SENT";

    private static SharedPreferencesManager instance;

    private static final String LANGUAGE = "LANGUAGE";

    public SharedPreferencesManager(Context context) {
        super(context, MODULE, 1);
    }

    /**
     * The instance is created on the first call, from the application context when there is one,
     * so it does not hold an activity. Later calls return the same object whatever context they
     * pass.
     */
    public static SharedPreferencesManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * When no language is stored, this falls back to the device's language code, so a device set
     * to French returns "fr". The result is always lowercased.
     */
    public static String getLanguage(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String language = preferences.getString(LANGUAGE, Locale.getDefault().getLanguage());
        language = (language == null) ? "en" : language;
        return language.toLowerCase();
    }

    public static void setLanguage(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LANGUAGE, language);
        // commit writes synchronously, so the new code is stored before LanguageManager applies
        // the locale and relaunches.
        editor.commit();
    }

    public String getAccessToken() {
        return getString(TOKEN, null);
    }

    public String getDeviceId() {
        return getString(DEVICE_ID, null);
    }

    public Integer getNotificationsBadge() {
        // A stored -1, which is also the default, means no count and comes back as null.
        return getInt(BADGE, -1) == -1? null : getInt(BADGE, -1);
    }

    public String getRefreshToken() {
        return getString(REFRESH_TOKEN, null);
    }

    public Long getTimeOfLastTokenRefresh() {
        return getLong(TIME_OF_LAST_TOKEN_REFRESH, 0);
    }

    public String getTimezone() {
        // Without a stored zone, the device's current zone id is returned.
        return getString(TIMEZONE, TimeZone.getDefault().getID());
    }

    /**
     * Generated and saved on first request, so later calls return the same id, including after
     * logout, which leaves this key in place.
     */
    public String getUUID() {
        String id = getString(UUID, null);
        if (id == null || id.isEmpty()) {
            id = java.util.UUID.randomUUID().toString();
            put(UUID, id);
        }
        return id;
    }

    public String getUserId() {
        return getString(USER_ID, null);
    }

    public String getUserName() {
        return getString(USER_NAME, null);
    }

    public void invalidateAccessToken() {
        // Stores a non-null placeholder rather than removing the token, so isLoggedIn still
        // reports true afterwards.
        put(TOKEN, "invalidToken");
    }

    public boolean isAppInstallSent() {
        return getBoolean(APP_INSTALL_SENT, false);
    }

    public boolean isFirebaseTokenSentToServer() {
        return getBoolean(FIREBASE_TOKEN_SENT_TO_SERVER, false);
    }

    public boolean isFirstOpen() {
        return getBoolean(FIRST_OPEN, true);
    }

    public boolean isFirstTimeOnBoarding() {
        return getBoolean(FIRST_TIME_ONBOARDING, true);
    }

    public boolean isLoggedIn() {
        // Only a null token counts as signed out. An empty string or the placeholder from
        // invalidateAccessToken counts as signed in.
        return getAccessToken() != null;
    }

    public boolean isOpenedFromPushNotification() {
        return getBoolean(OPENED_FROM_PUSH_NOTIFICATION, false);
    }

    /**
     * Clears session and user data but keeps DEVICE_ID, UUID, APP_INSTALL_SENT, FIRST_OPEN and
     * FIRST_TIME_ONBOARDING, as well as the language in the other store.
     */
    public void logout() {
        remove(USER_ID);
        remove(USER_NAME);
        remove(TOKEN);
        remove(REFRESH_TOKEN);
        remove(TIME_OF_LAST_TOKEN_REFRESH);
        remove(UNITS);
        remove(BADGE);
        remove(TIMEZONE);
        remove(FIREBASE_TOKEN_SENT_TO_SERVER);
        remove(OPENED_FROM_PUSH_NOTIFICATION);
    }

    public void setAccessToken(String value) {
        put(TOKEN, value);
    }

    public void setAppInstallSent(boolean value) {
        put(APP_INSTALL_SENT, value);
    }

    public void setDeviceId(String value) {
        put(DEVICE_ID, value);
    }

    public void setFirebaseTokenSentToServer(boolean value) {
        put(FIREBASE_TOKEN_SENT_TO_SERVER, value);
    }

    public void setFirstOpen(boolean value) {
        put(FIRST_OPEN, value);
    }

    public void setFirstTimeOnBoarding(boolean value) {
        put(FIRST_TIME_ONBOARDING, value);
    }

    public void setNotificationsBadge(int value) {
        put(BADGE, value);
    }

    public void setOpenedFromPushNotification(boolean value) {
        put(OPENED_FROM_PUSH_NOTIFICATION, value);
    }

    public void setRefreshToken(String value) {
        put(REFRESH_TOKEN, value);
    }

    public void setTimeOfLastTokenRefresh(long timestamp) {
        put(TIME_OF_LAST_TOKEN_REFRESH, timestamp);
    }

    public void setTimezone(String value) {
        put(TIMEZONE, value);
    }

    public void setUserId(String value) {
        put(USER_ID, value);
    }

    public void setUserName(String value) {
        put(USER_NAME, value);
    }
}
