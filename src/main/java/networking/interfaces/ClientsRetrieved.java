/*
 * Paged callback: a page number and total count accompany the list of clients.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Client;

public interface ClientsRetrieved {
    void onClientsRetrieved(int page, int totalCount, ArrayList<Client> clients, boolean successful, String message);
}
