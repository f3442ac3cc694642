/*
 * Fans analytics calls out to the Firebase, CleverTap, Mixpanel and Clarity loggers, and builds
 * the property bundles for session start, install, sign-in and sign-out events. Each event helper
 * fills the same customer ID and platform keys, reading the user ID from AccessTokenHelper and
 * putting NO_ID in its place when none is stored. Events go through logEvent to three loggers,
 * while identify and the logout step of signout also reach ClarityLogger. The short event names
 * and key strings are passed as-is to every logger.
 */
package helpers.EventLoggers;

import android.content.Context;
import android.os.Bundle;

import helpers.AccessTokenHelper;
import helpers.SharedPreferencesManager;

public class EventLogger {
  /**
   * Customer ID sent when no user ID is stored; String.valueOf turns either branch into text, so a
   * missing ID gives "NoID" and a stored ID of 42 gives "42".
   */
  public static final String NO_ID = "NoID";
  private static final String TAG = "EventLogger";

  public interface EventName {
    String APP_INSTALL = "AI";
    String SESSION_START = "SS";
    String CST_SIGNED_IN = "SI";
    String CST_SIGNED_OUT = "SO";
  }

  /**
   * NAME and IDENTITY are the profile keys CleverTapLogger.identify fills; the rest are event
   * parameter names.
   */
  public interface Key {
    String LOGIN_STATUS = "sz_login_status";
    String EVENT_STATUS = "sz_event_status";
    String CUSTOMER_ID = "sz_customer_id";
    String USERNAME = "sz_cnn";
    String LOGIN_LOCATION = "sz_login_location";
    String PLATFORM = "sz_platform";
    String NAME = "Name";
    String IDENTITY = "Identity";
  }

  public interface LoginStatus {
    String LOGGED_IN = "Logged In";
    String LOGGED_OUT = "Logged Out";
  }
  public interface Platform {
    String IOS = "iOS";
    String ANDROID = "Android";
  }

  public interface EventStatus {
    String SUCCESS = "Success";
    String FAILURE = "Failure";
  }

  public interface LoginLocation {
    String LOGIN_BUTTON = "Login Button";
  }
  /**
   * Each logger does its own null-context and missing-ID checks, so this can be called before
   * sign-in without effect.
   */
  public static void identify(Context context) {
    GoogleLogger.identify(context);
    CleverTapLogger.identify(context);
    MixpanelLogger.identify(context);
    ClarityLogger.identify(context);
  }

  /**
   * Clarity receives no events from here, only identify and logout calls.
   */
  public static void logEvent(Context context, String eventName, Bundle bundle) {
    GoogleLogger.logEvent(context, eventName, bundle);
    CleverTapLogger.logEvent(context, eventName, bundle);
    MixpanelLogger.logEvent(context, eventName, bundle);
  }

  public static void sessionStart(Context context) {
    Bundle bundle = new Bundle();

    SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(context);
    // Login status comes from SharedPreferencesManager, while the customer ID below comes from
    // AccessTokenHelper.
    bundle.putString(Key.LOGIN_STATUS, sharedPreferencesManager.isLoggedIn() ? LoginStatus.LOGGED_IN : LoginStatus.LOGGED_OUT);

    Integer id = AccessTokenHelper.getUserId(context);
    bundle.putString(Key.CUSTOMER_ID, String.valueOf(id == null ? NO_ID : id));

    bundle.putString(Key.PLATFORM, Platform.ANDROID);
    logEvent(context, EventName.SESSION_START, bundle);
  }

  /**
   * Writes into the caller's bundle, which must be non-null and is changed in place; any existing
   * values under these keys are overwritten.
   */
  public static void appInstall(Context context, Bundle bundle) {
    SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(context);
    bundle.putString(Key.LOGIN_STATUS, sharedPreferencesManager.isLoggedIn() ? LoginStatus.LOGGED_IN : LoginStatus.LOGGED_OUT);
    bundle.putString(Key.EVENT_STATUS, EventStatus.SUCCESS);
    Integer id = AccessTokenHelper.getUserId(context);
    bundle.putString(Key.CUSTOMER_ID, String.valueOf(id == null ? NO_ID : id));
    bundle.putString(Key.PLATFORM, Platform.ANDROID);

    logEvent(context, EventName.APP_INSTALL, bundle);
  }

  public static void signin(Context context, boolean success) {
    Bundle bundle = new Bundle();
    // A failed sign-in is reported as logged out with a Failure status; the customer ID is still
    // read, so it is NO_ID unless an ID was already stored.
    bundle.putString(Key.LOGIN_STATUS, success ? LoginStatus.LOGGED_IN : LoginStatus.LOGGED_OUT);
    bundle.putString(Key.EVENT_STATUS, success ? EventStatus.SUCCESS : EventStatus.FAILURE);
    Integer id = AccessTokenHelper.getUserId(context);
    bundle.putString(Key.CUSTOMER_ID, String.valueOf(id == null ? NO_ID : id));
    // If getUsername returns null, the CleverTap and Mixpanel converters send that value as an
    // empty string.
    bundle.putString(Key.USERNAME, AccessTokenHelper.getUsername(context));
    bundle.putString(Key.LOGIN_LOCATION, LoginLocation.LOGIN_BUTTON);
    bundle.putString(Key.PLATFORM, Platform.ANDROID);

    logEvent(context, EventName.CST_SIGNED_IN, bundle);
  }

  public static void signout(Context context) {
    Bundle bundle = new Bundle();
    bundle.putString(Key.LOGIN_STATUS, LoginStatus.LOGGED_OUT);
    bundle.putString(Key.EVENT_STATUS, EventStatus.SUCCESS);
    Integer id = AccessTokenHelper.getUserId(context);
    bundle.putString(Key.CUSTOMER_ID, String.valueOf(id == null ? NO_ID : id));
    bundle.putString(Key.PLATFORM, Platform.ANDROID);

    // The event is sent while each SDK still holds the user set by identify; the logout calls that
    // follow clear it.
    logEvent(context, EventName.CST_SIGNED_OUT, bundle);
    GoogleLogger.logout(context);
    CleverTapLogger.logout(context);
    MixpanelLogger.logout(context);
    ClarityLogger.logout(context);
  }
}
