/*
 * Callback delivering GlobalConfigs, plus a success flag and message.
 */
package networking.interfaces;

import networking.beans.GlobalConfigs;

public interface GlobalConfigsRetrieved {
    void onGlobalConfigsRetrieved(GlobalConfigs globalConfigs, boolean successful, String message);
}
