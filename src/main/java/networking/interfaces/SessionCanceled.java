/*
 * Callback returning the canceled Session object, plus a success flag and message.
 */
package networking.interfaces;

import networking.beans.Session;

public interface SessionCanceled {
    void onSessionCanceled(Session session, boolean successful, String message);
}
