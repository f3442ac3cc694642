/*
 * Forwards identity, logout and events to a single Mixpanel client created on demand and held in a
 * static field. Each public method returns on a null context, then calls initialize so the client
 * exists before use. SDK exceptions are caught and logged via CLog. Bundles become JSONObjects
 * with null values sent as empty strings.
 */
package helpers.EventLoggers;

import Helpers.CLog;

import android.content.Context;
import android.os.Bundle;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import helpers.AccessTokenHelper;

import java.util.Set;

import org.json.JSONObject;

public class MixpanelLogger {
  private static final String TAG = "MixpanelLogger";

  /**
   * Shared by all callers and created once; stays null until initialize runs with a non-null
   * context.
   */
  private static MixpanelAPI mixpanelAPI;

  public static void initialize(Context context) {
    if (context == null) {
      return;
    }

    if (mixpanelAPI == null) {
      mixpanelAPI = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN", true);
    }
  }

  /**
   * Returns an empty object for a null bundle; a key whose value JSONObject.put rejects is skipped
   * and the remaining keys are still copied.
   */
  private static JSONObject convertDic(Bundle bundle) {
    JSONObject json = new JSONObject();
    if (bundle == null) {
      return json;
    }
    Set<String> keys = bundle.keySet();
    for (String key : keys) {
      try{
        if(bundle.get(key) == null){
          json.put(key, "");
        } else{
          json.put(key, bundle.get(key));
        }
      }catch (Exception e) {}
    }
    return json;
  }

  public static void identify(Context context) {
    if (context == null) {
      return;
    }
    initialize(context);
    try {
      Integer id = AccessTokenHelper.getUserId(context);
      if (id == null) {
        // user is not logged in
        return;
      }
      mixpanelAPI.identify(String.valueOf(id));
      // People properties are set only when a username is stored; otherwise only the distinct ID
      // is changed.
      String name = AccessTokenHelper.getUsername(context);
      if (name != null) {
        mixpanelAPI.getPeople().set("$name", name);
        mixpanelAPI.getPeople().set("User Id", String.valueOf(id));
      }
    } catch (Exception e) {
      CLog.e(TAG, e.getMessage(), e);
    }
  }

  public static void logout(Context context) {
    if (context == null) {
      return;
    }
    initialize(context);
    try {
      mixpanelAPI.reset();
    } catch (Exception e) {
      CLog.e(TAG, e.getMessage(), e);
    }
  }

  public static void logEvent(Context context, String eventName, Bundle bundle) {
    if (context == null) {
      return;
    }
    initialize(context);
    try {
      // With no bundle, the event is tracked without properties rather than with an empty object.
      if (bundle != null) {
        mixpanelAPI.track(eventName, convertDic(bundle));
      } else {
        mixpanelAPI.track(eventName);
      }
    } catch (Exception e) {
      CLog.e(TAG, e.getMessage(), e);
    }
  }
}
