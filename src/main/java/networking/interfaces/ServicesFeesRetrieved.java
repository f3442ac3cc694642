/*
 * Callback delivering a list of ServiceFees entries, plus a success flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.ServiceFees;

public interface ServicesFeesRetrieved {
    void onServicesFeesRetrieved(ArrayList<ServiceFees> serviceFees, boolean successful, String message);
}
