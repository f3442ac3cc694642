/*
 * Serializable language record compared by id only, with a display name chosen between languageEn
 * and languageAr through StringHelper.getLocalizedString.
 */
package networking.beans;

import helpers.StringHelper;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Language implements Serializable {
    private int id;
    private String languageAr;
    private String languageEn;

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Language && ((Language)obj).getId() == id;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return StringHelper.getLocalizedString(languageEn, languageAr);
    }
}
