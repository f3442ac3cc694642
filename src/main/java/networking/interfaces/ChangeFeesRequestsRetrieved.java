/*
 * Callback delivering the list of change-fees requests, plus a success flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.ChangeFeesRequest;

public interface ChangeFeesRequestsRetrieved {
    void onChangeFeesRequestsRetrieved(ArrayList<ChangeFeesRequest> changeFeesRequests, boolean successful, String message);
}
