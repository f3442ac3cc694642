/*
 * Client category parsed from JSON keys prefixed clnt, holding its specialization list and a name
 * picked per language by StringHelper.getLocalizedString.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import helpers.StringHelper;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ClientCat {

    @SerializedName("clntCatNameAr")
    private String nameAr;

    @SerializedName("clntCatNameEn")
    private String nameEn;

    @SerializedName("clntCatId")
    private int id;

    /**
     * The spec key holds a nested array of ClientSpec entries.
     */
    @SerializedName("spec")
    private ArrayList<ClientSpec> specializations;

    public int getId() {
        return id;
    }

    public String getName() {
        return StringHelper.getLocalizedString(nameEn, nameAr);
    }

    public ArrayList<ClientSpec> getSpecializations() {
        return specializations;
    }
}
