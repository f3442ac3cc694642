/*
 * Serializable schedule slot whose tSlot-prefixed JSON keys are mapped onto shorter field names by
 * Gson's @SerializedName. Equality rests on id alone, and slotDate is the only field with a
 * setter. Status strings for comparing against slotStatus are grouped in the nested Status
 * interface.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeSlot implements Serializable {
    int id;
    int servId;
    String slotDate;
    @SerializedName("tSlotDuration")
    int slotDuration;
    @SerializedName("tSlotEndTime")
    String slotEndTime;
    @SerializedName("tSlotStatus")
    String slotStatus;
    @SerializedName("tSlotTime")
    String slotTime;
    boolean editable;

    /**
     * Two slots count as equal whenever their ids match, whatever their date, time or status. This
     * is what List.contains, indexOf and remove rely on.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof TimeSlot && ((TimeSlot) obj).getId() == id;
    }

    public int getId() {
        return id;
    }

    public int getServId() {
        return servId;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public int getSlotDuration() {
        return slotDuration;
    }

    public String getSlotEndTime() {
        return slotEndTime;
    }

    public String getSlotStatus() {
        return slotStatus;
    }

    public String getSlotTime() {
        return slotTime;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Only mutator in the class; lets a caller assign the date after the object has been built.
     */
    public void setSlotDate(String slotDate) {
        this.slotDate = slotDate;
    }

    /**
     * Values meant for comparison with slotStatus. CANCELED and CANCELLED are two separate
     * strings, so a check for a cancelled slot has to test both spellings.
     */
    public interface Status {
        String AVAILABLE_TO_ADD = "availableToAdd";
        String AVAILABLE = "available";
        String RESERVED = "reserved";
        String CANCELED = "canceled";
        String DISCARDED = "discarded";
        String REQUESTED = "requested";
        String CANCELLED = "cancelled";
        String RESCHEDULE = "reschedule";
        String SUGGESTED = "suggested";
    }
}
