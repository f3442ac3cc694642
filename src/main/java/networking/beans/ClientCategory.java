/*
 * Category record compared by id only, with its display name chosen between the English and Arabic
 * fields by StringHelper.getLocalizedString.
 */
package networking.beans;

import helpers.StringHelper;

public class ClientCategory {
    private int id;
    private String nameAr;
    private String nameEn;

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof ClientCategory && ((ClientCategory)obj).getId() == id;
    }

    public int getId() {
        return id;
    }

    public String getName(){
        return StringHelper.getLocalizedString(nameEn, nameAr);
    }
}
