/*
 * Callback echoing the exited session's id, plus a success flag and message.
 */
package networking.interfaces;

public interface SessionRoomExited {
    void onSessionRoomExited(int sessionId, boolean successful, String message);
}
