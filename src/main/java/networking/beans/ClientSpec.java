/*
 * Specialization entry read from the specNameAr, specNameEn and specId keys, exposing its id and a
 * name chosen per language by StringHelper.getLocalizedString.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import helpers.StringHelper;

public class ClientSpec {
    @SerializedName("specNameAr")
    private String nameAr;

    @SerializedName("specNameEn")
    private String nameEn;

    @SerializedName("specId")
    private int id;

    public int getId() {
        return id;
    }

    public String getName() {
        return StringHelper.getLocalizedString(nameEn, nameAr);
    }
}
