/*
 * Callback with a success flag and message after time-slot request preferences are saved.
 */
package networking.interfaces;

public interface RequestTimeSlotPreferencesSaved {
    void onRequestTimeSlotPreferencesSaved(boolean successful, String message);
}
