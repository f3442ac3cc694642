/*
 * Carries one qualification through setters only: organization and title each in English and
 * Arabic, start and end dates as plain strings, and a present flag.
 */
package networking.queries;

public class AddQualificationRequest {
    String organizationEn, organizationAr;
    String titleEn, titleAr;
    String dateFrom, dateTo;
    /**
     * Defaults to false until setPresent(true) is called; dateTo is stored either way.
     */
    boolean present;

    public void setOrganizationEn(String organizationEn) {
        this.organizationEn = organizationEn;
    }

    public void setOrganizationAr(String organizationAr) {
        this.organizationAr = organizationAr;
    }

    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }
}
