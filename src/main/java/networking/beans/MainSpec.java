/*
 * Two main specialization labels, each chosen between its English and Arabic field by
 * StringHelper.getLocalizedString.
 */
package networking.beans;

import helpers.StringHelper;

public class MainSpec {
    private String mainSpec1Ar;
    private String mainSpec1En;
    private String mainSpec2Ar;
    private String mainSpec2En;

    public String getMainSpec1() {
        return StringHelper.getLocalizedString(mainSpec1En, mainSpec1Ar);
    }

    public String getMainSpec2() {
        return StringHelper.getLocalizedString(mainSpec2En, mainSpec2Ar);
    }
}
