/*
 * Callback echoing the closed dispute's id, plus a success flag and message.
 */
package networking.interfaces;

public interface DisputeClosed {
    void onDisputeClosed(int disputeId, boolean successful, String message);
}
