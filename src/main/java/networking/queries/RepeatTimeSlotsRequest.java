/*
 * Asks for time slots on one date to be repeated, pairing the slot list with a nested repeat rule
 * made of weekdays, a week count and a start date.
 */
package networking.queries;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RepeatTimeSlotsRequest implements Serializable {

    String date;
    @SerializedName("tSlots")
    ArrayList<TimeSlotData> timeSlots;
    @SerializedName("repeat")
    Repeat repeatObjc;

    /**
     * The argument order differs from Repeat's: startFromDate comes third here but last in Repeat,
     * and this constructor reorders it when building the rule.
     */
    public RepeatTimeSlotsRequest(String date, ArrayList<TimeSlotData> timeSlots, String startFromDate, ArrayList<Integer> days, Integer weeksCount) {
        this.date = date;
        this.timeSlots = timeSlots;
        this.repeatObjc = new Repeat(days, weeksCount, startFromDate);
    }


    /**
     * One slot entry, sent under the keys tSlotTime and servId; both fields are boxed and may be
     * null.
     */
    public static class TimeSlotData {

        @SerializedName("tSlotTime")
        String slotTime;

        @SerializedName("servId")
        Integer serviceId;


        public TimeSlotData(String slotTime, Integer serviceId) {
            this.slotTime = slotTime;
            this.serviceId = serviceId;
        }
    }

    /**
     * Repeat rule serialized under the key repeat; its unannotated fields use their own names as
     * keys.
     */
    public static class Repeat {

        ArrayList<Integer> days;
        Integer weeksCount;
        String startFromDate;

        public Repeat(ArrayList<Integer> days, Integer weeksCount, String startFromDate) {
            this.days = days;
            this.weeksCount = weeksCount;
            this.startFromDate = startFromDate;
        }
    }
}
