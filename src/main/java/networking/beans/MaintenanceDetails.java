/*
 * Serializable maintenance notice whose description is chosen between English and Arabic text by
 * StringHelper.getLocalizedString.
 */
package networking.beans;

import helpers.StringHelper;

import java.io.Serializable;

public class MaintenanceDetails implements Serializable {
    String descriptionEn;
    String descriptionAr;

    public String getDescription(){
        return StringHelper.getLocalizedString(descriptionEn, descriptionAr);
    }
}
