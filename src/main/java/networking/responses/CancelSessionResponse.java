/*
 * Wraps a single Session object in one public field.
 */
package networking.responses;

import networking.beans.Session;

public class CancelSessionResponse {
    public Session session;
}
