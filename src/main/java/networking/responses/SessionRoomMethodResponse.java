/*
 * Holds a method string plus a flag and content for an admin warning.
 */
package networking.responses;

import networking.beans.DisplayAdminWarningContent;

public class SessionRoomMethodResponse {
    public String method;
    public boolean displayAdminWarning;
    public DisplayAdminWarningContent displayAdminWarningContent;
}
