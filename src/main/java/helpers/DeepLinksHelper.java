package helpers;

import android.app.Activity;
import android.net.Uri;

/**
 * Routes a link the app was opened with, after Home has started. Like NotificationHandler, it
 * knows no routes yet (the password-reset link goes straight to its own screen), so every link is
 * left unhandled and false is returned.
 */
public class DeepLinksHelper {

    public static boolean handle(Activity activity, Uri uri) {
        return false;
    }
}
