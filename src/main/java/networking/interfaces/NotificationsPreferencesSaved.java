/*
 * Callback with a success flag and message after notification preferences are saved.
 */
package networking.interfaces;

public interface NotificationsPreferencesSaved {
    void onNotificationsPreferencesSaved(boolean successful, String message);
}
