/*
 * Holds a list of Notification objects in one public field.
 */
package networking.responses;

import java.util.ArrayList;

import networking.beans.Notification;

public class NotificationsResponse {

    public ArrayList<Notification> notifications;

}
