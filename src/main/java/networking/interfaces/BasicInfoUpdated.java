/*
 * Callback with only a success flag and message after basic info is saved.
 */
package networking.interfaces;

public interface BasicInfoUpdated {
    void onBasicInfoUpdated(boolean successful, String message);
}
