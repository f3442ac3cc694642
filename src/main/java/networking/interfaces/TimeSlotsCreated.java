/*
 * Callback reporting only whether creating time slots succeeded, with a message.
 */
package networking.interfaces;

public interface TimeSlotsCreated {
    void onTimeSlotsCreated(boolean success, String message);
}
