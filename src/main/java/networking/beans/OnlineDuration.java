package networking.beans;

import helpers.StringHelper;

/**
 * One choice offered before going online; value is what goOnline sends.
 */
public class OnlineDuration {
    private String durationEn, durationAr;
    private String value;
    private boolean isDisabled;

    public String getDuration() {
        return StringHelper.getLocalizedString(durationEn, durationAr);
    }

    public String getValue() {
        return value;
    }

    public boolean isDisabled() {
        return isDisabled;
    }
}
