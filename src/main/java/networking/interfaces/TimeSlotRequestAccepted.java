/*
 * Callback reporting the outcome of accepting a time slot request, by slot id.
 */
package networking.interfaces;

public interface TimeSlotRequestAccepted {
    void onTimeSlotRequestAccepted(int timeSlotId, boolean success, String message);
}
