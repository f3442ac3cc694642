// Stand-in for io.intercom.android.sdk.Intercom (intercom-sdk-base: its dependency closure is not
// served here and its client throws with placeholder keys). Nothing is sent or shown: it records
// the user logged in, the attributes set and each request to open the messenger.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {

    private static Intercom instance;

    private boolean loggedIn;
    private String userId;
    private String languageOverride;
    private int messengerRequests;

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        instance = new Intercom();
    }

    public static synchronized Intercom client() {
        if (instance == null)
            throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        return instance;
    }

    public void loginUnidentifiedUser() {
        loggedIn = true;
        userId = null;
    }

    public void loginIdentifiedUser(Registration registration) {
        loggedIn = true;
        userId = registration.getUserId();
    }

    public void setUserAttributes(UserAttributes userAttributes) {
        if (userAttributes.getLanguageOverride() != null)
            languageOverride = userAttributes.getLanguageOverride();
    }

    public void displayMessenger() {
        messengerRequests++;
    }

    public void logout() {
        loggedIn = false;
        userId = null;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getUserId() {
        return userId;
    }

    public String getLanguageOverride() {
        return languageOverride;
    }

    public int getMessengerRequests() {
        return messengerRequests;
    }
}
