/*
 * Callback echoing the requested date string alongside that day's TimeSlotDate and the outcome.
 */
package networking.interfaces;

import networking.beans.TimeSlotDate;

public interface DayTimeSlotsRetrieved {
    void onDayTimeSlotsRetrieved(String date, TimeSlotDate timeSlotDate, boolean successful, String message);
}
