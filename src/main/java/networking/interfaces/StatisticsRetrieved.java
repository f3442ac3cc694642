/*
 * Callback delivering a Statistics object, plus a success flag and message.
 */
package networking.interfaces;

import networking.beans.Statistics;

public interface StatisticsRetrieved {
    void onStatisticsRetrieved(Statistics statistics, boolean successful, String message);
}
