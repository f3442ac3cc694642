/*
 * Callback delivering notification preferences in a HashMap keyed by string, plus a success flag
 * and message.
 */
package networking.interfaces;

import java.util.HashMap;

import networking.beans.NotificationPreference;

public interface NotificationsPreferencesRetrieved {
    void onNotificationsPreferencesRetrieved(HashMap<String, NotificationPreference> preferencesMap, boolean successful, String message);
}
