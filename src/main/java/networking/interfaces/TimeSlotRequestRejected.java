/*
 * Callback reporting the outcome of rejecting a time slot request, by slot id.
 */
package networking.interfaces;

public interface TimeSlotRequestRejected {
    void onTimeSlotRequestRejected(int timeSlotId, boolean success, String message);
}
