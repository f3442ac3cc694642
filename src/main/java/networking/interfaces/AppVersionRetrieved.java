/*
 * Callback delivering update and forced-update flags, along with maintenance details, after an app
 * version check.
 */
package networking.interfaces;

import networking.beans.MaintenanceDetails;

public interface AppVersionRetrieved {
    void onAppVersionRetrieved(boolean updateAvailable, boolean forceUpdate, MaintenanceDetails maintenanceDetails, boolean successful, String message);
}
