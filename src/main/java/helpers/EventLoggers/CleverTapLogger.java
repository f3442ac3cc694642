/*
 * Sends login identity and events to the CleverTap instance taken from the application object; the
 * passed context is used only for the null check and to read stored user data. Bundles are copied
 * into maps with null values turned into empty strings. Exceptions from the SDK calls are caught
 * and logged through CLog rather than thrown.
 */
package helpers.EventLoggers;

import Helpers.CLog;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.alvelor.therapist.CApp;

import helpers.AccessTokenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CleverTapLogger {
  private static final String TAG = "CleverTapLogger";

  /**
   * A null bundle yields an empty map; otherwise every key is kept, e.g. {a=null, b=5} becomes
   * {a="", b=5}.
   */
  private static Map<String, Object> convertDic(Bundle bundle) {
    Map<String, Object> dic = new HashMap<>();
    if (bundle == null) {
      return dic;
    }
    Set<String> keys = bundle.keySet();
    for (String key : keys) {
      if (bundle.get(key) == null) {
        dic.put(key, "");
      } else {
        dic.put(key, bundle.get(key));
      }
    }
    return dic;
  }

  public static void identify(Context context) {
    if (context == null) {
      return;
    }
    Integer id = AccessTokenHelper.getUserId(context);
    if (id == null) {
      // user is not logged in
      return;
    }
    try {
      HashMap<String, Object> profileUpdate = new HashMap<>();
      // The username is added only when one is stored, so the profile map never carries a null
      // name.
      profileUpdate.put(EventLogger.Key.IDENTITY, id);
      String name = AccessTokenHelper.getUsername(context);
      if (name != null) {
        profileUpdate.put(EventLogger.Key.NAME, name);
      }

      CleverTapAPI.getDefaultInstance(CApp.getInstance()).onUserLogin(profileUpdate);
    } catch (Exception e) {
      CLog.e(TAG, e.getMessage(), e);
    }
  }

  /**
   * Does nothing, though EventLogger.signout still calls it alongside the other loggers.
   */
  public static void logout(Context context) {
  }

  public static void logEvent(Context context, String eventName, Bundle bundle) {
    if (context == null) {
      return;
    }

    try {
      Map<String, Object> eventValue = convertDic(bundle);
      CleverTapAPI.getDefaultInstance(CApp.getInstance()).pushEvent(eventName, eventValue);
    } catch (Exception e) {
      CLog.e(TAG, e.getMessage(), e);
    }
  }
}
