/*
 * Callback delivering the SessionSuggestionResponse from a submitted suggestion, plus a success
 * flag and message.
 */
package networking.interfaces;

import networking.beans.SessionSuggestionResponse;

public interface SessionSuggestionSubmitted {
    void onSessionSuggestionSubmitted(SessionSuggestionResponse response, boolean successful, String message);
}
