/*
 * Holds the Session object that comes with this response.
 */
package networking.responses;

import networking.beans.Session;

public class RescheduleSessionResponse {
    public Session session;
}
