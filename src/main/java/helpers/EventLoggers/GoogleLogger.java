/*
 * Mirrors the user identity and events into Firebase Analytics, fetching the FirebaseAnalytics
 * instance from the given context on every call. Every method returns early for a null context;
 * identify also skips when no user ID is stored, and logout clears the ID by setting it to null.
 */
package helpers.EventLoggers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import helpers.AccessTokenHelper;

public class GoogleLogger {
  private static final String TAG = "GoogleLogger";

  public static void identify(Context context) {
    if (context == null) {
      return;
    }
    Integer id = AccessTokenHelper.getUserId(context);
    if (id == null) {
      // user is not logged in
      return;
    }
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    // The numeric ID is sent as text, e.g. 42 becomes "42".
    firebaseAnalytics.setUserId(String.valueOf(id));
  }

  public static void logout(Context context) {
    if (context == null) {
      return;
    }
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    firebaseAnalytics.setUserId(null);
  }

  public static void logEvent(Context context, String eventName, Bundle bundle) {
    if (context == null) {
      return;
    }

    // A null bundle is replaced by an empty one so Firebase always gets a parameter object.
    if (bundle != null) {
      FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    } else {
      FirebaseAnalytics.getInstance(context).logEvent(eventName, new Bundle());
    }
  }
}
