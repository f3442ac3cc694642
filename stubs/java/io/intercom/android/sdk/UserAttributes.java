// Stand-in for io.intercom.android.sdk.UserAttributes of intercom-sdk-base (see Intercom).
package io.intercom.android.sdk;

public class UserAttributes {

    private final String languageOverride;

    private UserAttributes(Builder builder) {
        languageOverride = builder.languageOverride;
    }

    public String getLanguageOverride() {
        return languageOverride;
    }

    /**
     * Only the language override is kept; the SDK's builder also takes name, email and custom
     * attributes.
     */
    public static class Builder {
        private String languageOverride;

        public Builder withLanguageOverride(String languageOverride) {
            this.languageOverride = languageOverride;
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(this);
        }
    }
}
