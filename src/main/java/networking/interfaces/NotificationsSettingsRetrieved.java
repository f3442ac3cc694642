/*
 * Callback delivering one NotificationsSettings object, which is separate from the preferences
 * map, plus the outcome.
 */
package networking.interfaces;

import networking.beans.NotificationsSettings;

public interface NotificationsSettingsRetrieved {
    void onNotificationsSettingsRetrieved(NotificationsSettings notificationsSettings, boolean successful, String message);
}
