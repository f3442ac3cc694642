/*
 * Callback delivering the list of OnlineDuration entries, plus a success flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.OnlineDuration;

public interface OnlineDurationsRetrieved {
    void onOnlineDurationsRetrieved(ArrayList<OnlineDuration> onlineDurations, boolean successful, String message);
}
