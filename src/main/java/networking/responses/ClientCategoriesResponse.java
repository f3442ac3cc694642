/*
 * Gson reads the JSON key clntCat into the clientCategories list of ClientCategory entries.
 */
package networking.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import networking.beans.ClientCategory;

public class ClientCategoriesResponse {
    @SerializedName("clntCat")
    public ArrayList<ClientCategory> clientCategories;
}
