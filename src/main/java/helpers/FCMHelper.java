package helpers;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Firebase Cloud Messaging's auto-init switch: while it is off no push token is generated.
 */
public class FCMHelper {

    public static boolean isEnabled() {
        return FirebaseMessaging.getInstance().isAutoInitEnabled();
    }

    public static void enableFCM() {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }
}
