/*
 * Callback reporting only whether suggesting a time slot succeeded, with a message.
 */
package networking.interfaces;

public interface TimeSlotSuggested {
    void onTimeSlotSuggested(boolean success, String message);
}
