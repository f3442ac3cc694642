/*
 * Callback reporting the outcome of deleting a time slot, identified by its id.
 */
package networking.interfaces;

public interface TimeSlotDeleted {
    void onTimeSlotDeleted(int timeSlotId, boolean success, String message);
}
