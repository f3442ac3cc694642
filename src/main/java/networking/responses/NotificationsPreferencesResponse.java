/*
 * Maps string keys to NotificationPreference objects in one HashMap.
 */
package networking.responses;

import java.util.HashMap;

import networking.beans.NotificationPreference;

public class NotificationsPreferencesResponse {

    public HashMap<String, NotificationPreference> preferences;

}
