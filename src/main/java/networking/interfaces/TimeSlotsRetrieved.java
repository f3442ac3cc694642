/*
 * Callback delivering one page of time slot dates, with a success flag and a message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.TimeSlotDate;

public interface TimeSlotsRetrieved {
    void onTimeSlotsRetrieved(int page, ArrayList<TimeSlotDate> timeSlotsDates, boolean success, String message);
}
