/*
 * Callback reporting a timezone change outcome together with the resulting timezone object.
 */
package networking.interfaces;

import networking.beans.Timezone;

public interface TimezoneChanged {
    void onTimezoneChanged(Timezone timezone, boolean success, String message);
}
