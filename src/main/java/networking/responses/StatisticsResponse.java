/*
 * Gson maps the JSON key therapistStats onto the Statistics field.
 */
package networking.responses;

import com.google.gson.annotations.SerializedName;

import networking.beans.Statistics;

public class StatisticsResponse {
    @SerializedName("therapistStats")
    public Statistics statistics;
}
