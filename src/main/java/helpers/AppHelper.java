package helpers;

import android.content.Context;
import android.content.Intent;

import com.alvelor.therapist.CApp;
import com.alvelor.therapist.Startup.LoginActivity;

import helpers.EventLoggers.EventLogger;

import io.intercom.android.sdk.Intercom;

public class AppHelper {

    /**
     * Signs out on this device and opens Login as a new task, so no screen of the session stays
     * behind. The sign-out event is logged first, while the user id is still stored.
     */
    public static void logout(Context context) {
        if (context == null) return;

        EventLogger.signout(context);
        SharedPreferencesManager.getInstance(context).logout();
        CApp.getInstance().resetSession();
        Intercom.client().logout();
        IntercomHelper.loginToIntercomUnidentified();

        Intent intent = LoginActivity.createIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
