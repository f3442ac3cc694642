package helpers;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import networking.beans.Notification;

public class NotificationHandler {

    /**
     * Keys read from push payloads and launch intents.
     */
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

    public static boolean handleNotification(Context context, HashMap<String, String> data) {
        if (data == null) return false;

        if (data.containsKey(ATTRIBUTES.ACTION)) {
            data.get(ATTRIBUTES.ACTION);
        }

        return false;
    }

    public static boolean handleNotification(Context context, Intent fcmIntent) {
        if (fcmIntent == null) return false;

        fcmIntent.getStringExtra(ATTRIBUTES.ACTION);

        return false;
    }

    /**
     * Records whether the app was opened from a push. This is true when "from" is non-empty,
     * either as an extra or inside the "NOTIFICATION_DATA" map. The flag is always overwritten, so
     * a true left from an earlier launch is cleared.
     */
    public static boolean trackPushNotification(Context context, Intent fcmIntent) {

        SharedPreferencesManager manager = SharedPreferencesManager.getInstance(context);

        if (context == null || fcmIntent == null) {
            manager.setOpenedFromPushNotification(false);
            return false;
        }

        boolean opened = false;

        if (fcmIntent.getStringExtra(ATTRIBUTES.FROM) != null &&
                !fcmIntent.getStringExtra(ATTRIBUTES.FROM).isEmpty()) {
            opened = true;
        }

        if (!opened) {
            // The cast expects a HashMap<String, String>. Any other Serializable throws
            // ClassCastException here.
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
