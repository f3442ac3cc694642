/*
 * Serializable holder into which Gson reads the JSON key tSlots as a list of TimeSlotDate entries.
 */
package networking.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import networking.beans.TimeSlotDate;

public class TimeSlotsResponse implements Serializable {

    @SerializedName("tSlots")
    public ArrayList<TimeSlotDate> timeSlotDates;
}
