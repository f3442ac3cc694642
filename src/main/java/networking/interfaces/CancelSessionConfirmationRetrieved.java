/*
 * Callback echoing the session id with a confirmation text; errorMessage is kept separate from
 * that text.
 */
package networking.interfaces;

public interface CancelSessionConfirmationRetrieved {
    void onCancelSessionConfirmationRetrieved(int sessionId, String message, boolean successful, String errorMessage);
}
