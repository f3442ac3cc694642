package helpers;

import com.alvelor.therapist.CApp;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

/**
 * The app's calls into Intercom, the support messenger. Intercom must be initialized (CApp does it
 * in onCreate).
 */
public class IntercomHelper {

    public static void applyLanguage(String language) {
        Intercom.client().setUserAttributes(new UserAttributes.Builder().withLanguageOverride(language).build());
    }

    public static void displayIntercom() {
        Intercom.client().displayMessenger();
    }

    /**
     * Registers the logged-in therapist by the user id in the stored token; without one nothing
     * happens.
     */
    public static void loginToIntercom() {
        Integer userId = AccessTokenHelper.getUserId(CApp.getInstance());
        if (userId == null) return;
        Intercom.client().loginIdentifiedUser(Registration.create().withUserId(String.valueOf(userId)));
    }

    public static void loginToIntercomUnidentified() {
        Intercom.client().loginUnidentifiedUser();
    }
}
