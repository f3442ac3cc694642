/*
 * Callback passing a bundle count alongside the bundle types list, plus a success flag and
 * message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.BundleType;

public interface BundleTypesRetrieved {
    void onBundleTypesRetrieved(int bundleCount, ArrayList<BundleType> bundleTypes, boolean successful, String message);
}
