/*
 * Sets or clears the Clarity custom user ID from the stored numeric user ID. Both methods return
 * early on a null context, and identify also returns without setting anything when no user ID is
 * stored.
 */
package helpers.EventLoggers;

import android.content.Context;

import com.microsoft.clarity.Clarity;

import helpers.AccessTokenHelper;

public class ClarityLogger {
  private static final String TAG = "ClarityLogger";

  public static void identify(Context context) {
    if (context == null) {
      return;
    }
    Integer id = AccessTokenHelper.getUserId(context);
    if (id == null) {
      // user is not logged in
      return;
    }

    Clarity.setCustomUserId(String.valueOf(id));
  }

  public static void logout(Context context) {
    if (context == null) {
      return;
    }

    Clarity.setCustomUserId(null);
  }
}
