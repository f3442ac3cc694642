/*
 * Callback delivering one page of time slot requests for a type, plus the total page count and the
 * outcome.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.TimeSlotRequest;

public interface TimeSlotRequestsRetrieved {
    void onTimeSlotRequestsRetrieved(String type, int page, int totalPages, ArrayList<TimeSlotRequest> timeSlotRequest, boolean success, String message);
}
