/*
 * Holds maintenance details and flags for version support and available updates.
 */
package networking.responses;

import networking.beans.MaintenanceDetails;

public class AppVersionResponse {

    public MaintenanceDetails maintenanceDetails;
    public boolean supported;
    public boolean updateAvailable;

}
