/*
 * Turns push-notification payloads into screen launches and records whether the app was opened
 * from a push. Both handleNotification overloads shown with bodies end in the map version. That
 * version checks for a session id before the action code, so a payload carrying both opens the
 * session's suggestions. trackPushNotification opens nothing. It only stores a flag in
 * SharedPreferencesManager for later reads.
 */
package helpers;

import android.content.Context;
import android.content.Intent;

import com.alvelor.therapist.Home.Calendar.AddTimeSlotsActivity;
import com.alvelor.therapist.Home.NextSessionSuggestions.NextSessionSuggestionsActivity;

import java.util.HashMap;

import networking.beans.Notification;

public class NotificationHandler {

    public interface ATTRIBUTES {
        String ACTION    = "action";
        String LINK_INFO = "linkInfo";
        String FROM      = "from";
        String COUPON      = "coupon";
    }

    public interface ACTION_CODE {
        String CAMPAIGN = "1";
        String TIME_SLOTS = "2";
    }

    /**
     * Opens the screen a push names: a session's next-session suggestions (CS_ID) or adding time
     * slots. Returns whether one was opened.
     */
    public static boolean handleNotification(Context context, HashMap<String, String> data) {
        if (data == null) return false;

        String sessionId = data.get(NextSessionSuggestionsActivity.EXTRA_SESSION_ID);
        // The id must be all digits, so "42" opens suggestions for session 42. Values such as
        // "abc" or "-3" are skipped and the action check runs instead.
        if (sessionId != null && sessionId.matches("\\d+")) {
            context.startActivity(NextSessionSuggestionsActivity.createIntent(context, Integer.parseInt(sessionId)));
            return true;
        }

        // Only TIME_SLOTS is acted on here, so a CAMPAIGN action returns false.
        if (ACTION_CODE.TIME_SLOTS.equals(data.get(ATTRIBUTES.ACTION))) {
            context.startActivity(AddTimeSlotsActivity.createIntent(context));
            return true;
        }

        return false;
    }

    /** The same, for a payload carried as the intent's own extras. */
    public static boolean handleNotification(Context context, Intent fcmIntent) {
        if (fcmIntent == null || fcmIntent.getExtras() == null) return false;

        // Only String extras are copied, and values of any other type are dropped. A session id
        // sent as an int extra is therefore never seen by the map version.
        HashMap<String, String> data = new HashMap<>();
        for (String key : fcmIntent.getExtras().keySet())
            if (fcmIntent.getExtras().get(key) instanceof String)
                data.put(key, fcmIntent.getStringExtra(key));

        return handleNotification(context, data);
    }

    public static boolean trackPushNotification(Context context, Intent fcmIntent) {

        SharedPreferencesManager manager = SharedPreferencesManager.getInstance(context);

        if (context == null || fcmIntent == null) {
            manager.setOpenedFromPushNotification(false);
            return false;
        }

        // A non-empty "from" counts as opened, whether it sits directly in the extras or inside
        // the serialized map under NOTIFICATION_DATA. The flag is overwritten on every call, so a
        // launch without either resets it to false.
        boolean opened = false;

        if (fcmIntent.getStringExtra(ATTRIBUTES.FROM) != null &&
                !fcmIntent.getStringExtra(ATTRIBUTES.FROM).isEmpty()) {
            opened = true;
        }

        if (!opened) {
            HashMap<String, String> data = (HashMap<String, String>) fcmIntent.getSerializableExtra("NOTIFICATION_DATA");
            if (data != null &&
                    data.get(ATTRIBUTES.FROM) != null &&
                    !data.get(ATTRIBUTES.FROM).isEmpty()) {
                opened = true;
            }
        }

        manager.setOpenedFromPushNotification(opened);

        return opened;
    }


    public static void handleNotification(Context context, Notification notification) {
    }
}
