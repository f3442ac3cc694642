/*
 * Country record compared by id only, with a display name chosen between its English and Arabic
 * fields by StringHelper.getLocalizedString.
 */
package networking.beans;

import helpers.StringHelper;

public class Country {
    private int id;
    private String nameAr;
    private String nameEn;

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Country && ((Country)obj).getId() == id;
    }

    public int getId() {
        return id;
    }

    public String getName(){
        return StringHelper.getLocalizedString(nameEn, nameAr);
    }
}
