/*
 * Stores details text in English and Arabic and returns one via StringHelper.getLocalizedString.
 */
package networking.responses;

import helpers.StringHelper;

public class CancelSessionConfirmationResponse {

    private String detailsAr;
    private String detailsEn;

    /**
     * Passes English first and Arabic second, matching the argument order MessageMeta also uses.
     */
    public String getDetails() {
        return StringHelper.getLocalizedString(detailsEn, detailsAr);
    }
}
