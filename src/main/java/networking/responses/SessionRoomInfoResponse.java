/*
 * Holds an embed link and the seconds left as a nullable Integer.
 */
package networking.responses;

public class SessionRoomInfoResponse {
    public String wherebyEmbedLinkAndroid;
    public Integer timeLeftForSessionInSec;
}
