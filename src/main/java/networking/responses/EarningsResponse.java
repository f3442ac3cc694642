/*
 * Gson maps the JSON key therapistEarnings onto the Earnings field.
 */
package networking.responses;

import com.google.gson.annotations.SerializedName;

import networking.beans.Earnings;

public class EarningsResponse {
    @SerializedName("therapistEarnings")
    public Earnings earnings ;
}
