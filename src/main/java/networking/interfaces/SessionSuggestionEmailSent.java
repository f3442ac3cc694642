/*
 * Callback with a success flag and message after a session suggestion email is sent.
 */
package networking.interfaces;

public interface SessionSuggestionEmailSent {
    void onSessionSuggestionEmailSent(boolean successful, String message);
}
