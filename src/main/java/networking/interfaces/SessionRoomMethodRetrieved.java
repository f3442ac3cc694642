/*
 * Callback pairing a session id and its room method string with admin warning content and the
 * outcome.
 */
package networking.interfaces;

import networking.beans.DisplayAdminWarningContent;

public interface SessionRoomMethodRetrieved {
    void onSessionRoomMethodRetrieved(int sessionId, String method, DisplayAdminWarningContent displayAdminWarningContent, boolean successful, String message);
}
