/*
 * Callback delivering client categories as a list, plus a success flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.ClientCategory;

public interface ClientCategoriesRetrieved {
    void onClientCategoriesRetrieved(ArrayList<ClientCategory> categories, boolean successful, String message);
}
