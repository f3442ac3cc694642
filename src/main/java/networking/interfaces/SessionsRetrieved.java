/*
 * Paged callback: a page number and total count accompany the list of sessions.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Session;

public interface SessionsRetrieved {
    void onSessionsRetrieved(int page, int totalCount, ArrayList<Session> sessions, boolean successful, String message);
}
