/*
 * Holds upcoming and previous Session lists, both explicitly initialised to null.
 */
package networking.responses;

import java.util.ArrayList;

import networking.beans.Session;

public class SessionsResponse {

    public ArrayList<Session> upcomingSessions = null;
    public ArrayList<Session> previousSessions = null;

}
