/*
 * Callback with the Whereby room URL and a boxed Integer session id, plus the outcome.
 */
package networking.interfaces;

public interface SessionRoomInfoForWherebyRetrieved {
    void onSessionRoomInfoRetrieved(String wherebyRoomUrl, Integer sessionId, boolean successful, String message);
}
