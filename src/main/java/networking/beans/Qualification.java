/*
 * One qualification entry whose text fields each exist in English and Arabic. The unsuffixed
 * getters pass both variants to StringHelper.getLocalizedString. The En and Ar getters for
 * organization and title return a single language directly.
 */
package networking.beans;

import helpers.StringHelper;

import java.io.Serializable;

public class Qualification implements Serializable {
	/**
	 * The logo file name and itemId have one value each, not one per language.
	 */
	String organizationEn, organizationAr, dateFromEn, dateFromAr, dateToEn, dateToAr, moreInfoEn, moreInfoAr, titleEn, titleAr, organizationLogoFile;
	int itemId;

	public String getDateFrom() {
		return StringHelper.getLocalizedString(dateFromEn, dateFromAr);
	}

	public String getDateTo() {
		return StringHelper.getLocalizedString(dateToEn, dateToAr);
	}

	public int getItemId() {
		return itemId;
	}

	public String getMoreInfo() {
		return StringHelper.getLocalizedString(moreInfoEn, moreInfoAr);
	}

	public String getOrganization() {
		return StringHelper.getLocalizedString(organizationEn, organizationAr);
	}

	public String getOrganizationAr() {
		return organizationAr;
	}

	public String getOrganizationEn() {
		return organizationEn;
	}

	public String getOrganizationLogoFile() {
		return organizationLogoFile;
	}

	public String getTitle() {
		return StringHelper.getLocalizedString(titleEn, titleAr);
	}

	public String getTitleAr() {
		return titleAr;
	}

	public String getTitleEn() {
		return titleEn;
	}
}
