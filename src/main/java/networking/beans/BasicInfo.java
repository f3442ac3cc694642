/*
 * Profile record parsed from JSON, with Arabic and English variants of several fields stored side
 * by side. The combined getters for name, country, joined date and prefix pass the English value
 * first and the Arabic second to StringHelper.getLocalizedString, which picks one; the other
 * getters return fields as parsed.
 */
package networking.beans;

import helpers.StringHelper;

import java.util.ArrayList;

/**
 * The fields have no setters or constructor, so only reflection-based parsing fills them; the
 * annotation silences the resulting unused warnings.
 */
@SuppressWarnings("unused")
public class BasicInfo {

    private int id;
    private String nameAr;
    private String nameEn;
    private String countryAr;
    private String countryEn;
    private String prefixAr;
    private String prefixEn;
    private String titleAr;
    private String titleEn;
    private String email;
    private String emailUnverified;
    private String joinedEn;
    private String joinedAr;
    private ArrayList<Language> languages;
    private String profilePicFile;
    private String permaLink;
    private String gender;
    private String mobileNum;
    private String approvalStatus;
    /**
     * Reads false when the key is absent from the response.
     */
    private boolean mfaEnabled;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getCountry() {
        return StringHelper.getLocalizedString(countryEn, countryAr);
    }

    public String getEmail() {
        return email;
    }

    public String getEmailUnverified() {
        return emailUnverified;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getJoined() {
        return StringHelper.getLocalizedString(joinedEn, joinedAr);
    }


    /**
     * Null when the response carries no languages array, so check before iterating.
     */
    public ArrayList<Language> getLanguages() {
        return languages;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getName() {
        return StringHelper.getLocalizedString(nameEn, nameAr);
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getPermaLink() {
        return permaLink;
    }

    public String getPrefix() {
        return StringHelper.getLocalizedString(prefixEn, prefixAr);
    }

    public String getProfilePicFile() {
        return profilePicFile;
    }

    /**
     * Title has no combined localized getter; callers choose between the Arabic and English values
     * themselves.
     */
    public String getTitleAr() {
        return titleAr;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public boolean isMfaEnabled(){
        return mfaEnabled;
    }
}
