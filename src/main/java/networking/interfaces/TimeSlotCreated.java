/*
 * Callback returning the created TimeSlot, plus a success flag and message.
 */
package networking.interfaces;

import networking.beans.TimeSlot;

public interface TimeSlotCreated {
    void onTimeSlotCreated(TimeSlot timeSlot, boolean successful, String message);
}
