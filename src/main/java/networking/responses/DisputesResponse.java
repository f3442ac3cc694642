/*
 * Holds a list of Dispute objects under the field disputeRequests.
 */
package networking.responses;

import java.util.ArrayList;

import networking.beans.Dispute;

public class DisputesResponse {

    public ArrayList<Dispute> disputeRequests;

}
