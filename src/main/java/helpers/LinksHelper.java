/*
 * Builds links to the therapy site's pages by putting the stored language code into URL templates.
 * The code is read on every call, so a language change shows up in the next link without
 * recreating anything.
 */
package helpers;

import com.alvelor.therapist.CApp;

public class LinksHelper {
    private static final String TAG = "LinksHelper";

    private static String PSYCHOMETER_URL       = "https://www.therapy-portal.example/{language}/psychometer";

    private static String WEBSITE_URL           = "https://www.therapy-portal.example/{language}";
    private static String BLOG_URL              = "https://blog.therapy-portal.example";

    private static String JOIN_AS_THERAPIST_URL      = "https://www.therapy-portal.example/{language}/therapist/registration";
    private static String UPCOMING_SESSIONS_URL      = "https://www.therapy-portal.example/{language}/mysessions/upcoming";
    private static String PRIVACY_POLICY_URL         = "https://www.therapy-portal.example/{language}/Privacy";
    private static String CANCELLATION_POLICY_URL    = "https://www.therapy-portal.example/{language}/cancellation-policy";
    private static String TERMS_AND_CONDITIONS_URL   = "https://www.therapy-portal.example/{language}/Terms";

    /**
     * Every occurrence of the placeholder is replaced, so with stored language "ar" the Terms
     * template ends in "/ar/Terms". The blog template has no placeholder and is returned
     * unchanged.
     */
    private static String PLACEHOLDER        = "{language}";


    public static String getPsychometerUrl() {
        return PSYCHOMETER_URL.replace(PLACEHOLDER, getLanguage());
    }

    public static String getWebsiteUrl() {
        return WEBSITE_URL.replace(PLACEHOLDER, getLanguage());
    }

    public static String getBlogUrl() {
        return BLOG_URL;
    }

    public static String getJoinAsTherapistUrl() {
        return JOIN_AS_THERAPIST_URL.replace(PLACEHOLDER, getLanguage());
    }

    public static String getUpcomingSessionsUrl() {
        return UPCOMING_SESSIONS_URL.replace(PLACEHOLDER, getLanguage());
    }

    public static String getPrivacyPolicyUrl() {
        return PRIVACY_POLICY_URL.replace(PLACEHOLDER, getLanguage());
    }

    public static String getCancellationPolicyUrl() {
        return CANCELLATION_POLICY_URL.replace(PLACEHOLDER, getLanguage());
    }

    public static String getTermsAndConditionsUrl() {
        return TERMS_AND_CONDITIONS_URL.replace(PLACEHOLDER, getLanguage());
    }

    /**
     * Reads the same default-preferences value that LanguageManager writes, falling back to the
     * device language and lowercased. A code other than en or ar goes into the URL as it is.
     */
    private static String getLanguage() {
        return SharedPreferencesManager.getLanguage(CApp.getInstance());
    }
}
