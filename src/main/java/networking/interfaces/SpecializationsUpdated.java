/*
 * Callback with a success flag and message after specializations are updated.
 */
package networking.interfaces;

public interface SpecializationsUpdated {
    void onSpecializationsUpdated(boolean successful, String message);
}
