/*
 * Deserialized day of a schedule. The day's slots arrive under the JSON key items, and there is a
 * separate availableToAdd list. It also carries per-status counts and English and Arabic day
 * names.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class TimeSlotDate implements Serializable {
    /**
     * Counts come in with the data and are never computed from timeSlots here, so they can differ
     * from the list sizes.
     */
    private int availableCount;
    private ArrayList<TimeSlot> availableToAdd;
    private int canceledCount;
    private String dayAr;
    private String dayEn;
    private int displayCount;
    private int reservedCount;
    @SerializedName("tSlotDate")
    private String slotDate;
    @SerializedName("items")
    private ArrayList<TimeSlot> timeSlots;

    public int getAvailableCount() {
        return availableCount;
    }

    public ArrayList<TimeSlot> getAvailableToAdd() {
        return availableToAdd;
    }

    public int getCanceledCount() {
        return canceledCount;
    }

    /**
     * Returns the localized day name by passing dayEn first and dayAr second to
     * StringHelper.getLocalizedString.
     */
    public String getDay() {
        return StringHelper.getLocalizedString(dayEn, dayAr);
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public int getReservedCount() {
        return reservedCount;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public ArrayList<TimeSlot> getTimeSlots() {
        return timeSlots;
    }
}
