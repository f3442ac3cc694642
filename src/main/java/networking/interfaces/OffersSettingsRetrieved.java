/*
 * Callback delivering OffersSettings, plus a success flag and message.
 */
package networking.interfaces;

import networking.beans.OffersSettings;

public interface OffersSettingsRetrieved {
    void onOffersSettingsRetrieved(OffersSettings offersSettings, boolean successful, String message);
}
