/*
 * Carries one prefix's English and Arabic text, keyed by a numeric id.
 */
package networking.beans;

import helpers.StringHelper;

public class Prefix {

    public int id;
    public String prefixEn;
    public String prefixAr;

    @Override
    public boolean equals(Object o) {

        // Equality compares only id, so two prefixes with the same id but different text are
        // equal.
        return (o != null && ((o instanceof Prefix)) && ((Prefix) o).getId() == id);
    }

    public int getId() {
        return id;
    }

    /**
     * Picks the English or Arabic text through StringHelper.
     */
    public String getPrefix() {
        return StringHelper.getLocalizedString(prefixEn, prefixAr);
    }
}
