/*
 * Paged callback: a page number and total count accompany the list of disputes returned.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Dispute;

public interface DisputesRetrieved {
    void onDisputesRetrieved(int page, int totalCount, ArrayList<Dispute> disputes, boolean successful, String message);
}
