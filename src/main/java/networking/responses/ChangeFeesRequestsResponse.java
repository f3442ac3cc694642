/*
 * Holds a list of ChangeFeesRequest entries, which stays null until assigned.
 */
package networking.responses;

import java.util.ArrayList;

import networking.beans.ChangeFeesRequest;

public class ChangeFeesRequestsResponse {

    public ArrayList<ChangeFeesRequest> requests;

}
