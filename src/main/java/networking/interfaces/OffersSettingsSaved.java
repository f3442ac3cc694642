/*
 * Callback with a success flag and message after offers settings are saved.
 */
package networking.interfaces;

public interface OffersSettingsSaved {
    void onOffersSettingsSaved(boolean successful, String message);
}
