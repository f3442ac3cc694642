/*
 * Callback delivering an Earnings object, plus a success flag and message.
 */
package networking.interfaces;

import networking.beans.Earnings;

public interface EarningsRetrieved {
    void onEarningsRetrieved(Earnings earnings, boolean successful, String message);
}
