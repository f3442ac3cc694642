/*
 * Callback returning the rescheduled Session object, plus a success flag and message.
 */
package networking.interfaces;

import networking.beans.Session;

public interface SessionRescheduled {
    void onSessionRescheduled(Session session, boolean successful, String message);
}
