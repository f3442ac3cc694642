/*
 * Gson reads the JSON key data into the timeSlotRequests list of TimeSlotRequest.
 */
package networking.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import networking.beans.TimeSlotRequest;

public class TimeSlotRequestsResponse {
    @SerializedName("data")
    public ArrayList<TimeSlotRequest> timeSlotRequests;
}
