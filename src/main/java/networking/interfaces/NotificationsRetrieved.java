/*
 * Paged callback: a page count and total count accompany the list of notifications, plus the
 * outcome.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Notification;

public interface NotificationsRetrieved {
    void onNotificationsRetrieved(int pageCount, int totalCount, ArrayList<Notification> notifications, boolean successful, String message);
}
