/*
 * Callback delivering SessionSuggestionsDetails, plus a success flag and message.
 */
package networking.interfaces;

import networking.beans.SessionSuggestionsDetails;

public interface SessionSuggestionsDetailsRetrieved {
    void onSessionSuggestionsDetailsRetrieved(SessionSuggestionsDetails sessionSuggestionsDetails, boolean successful, String message);
}
