/*
 * Walks the Login form through its checks and on to Home for the seeded therapist, then signs in
 * an account that needs multi-factor verification. The second test reads the code the backend made
 * for the MFA session, so it can enter both a wrong code and the right one.
 */
package tests.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import CustomViews.CEditText;

import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.Startup.LoginActivity;
import com.alvelor.therapist.Startup.MFAActivity;

import backend.Auth;
import backend.Backend;
import helpers.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    final Backend backend = AppDriver.backend();

    @Test
    public void plainSignInChecksTheFormThenOpensHome() {
        AppDriver app = new AppDriver().launch();
        app.activity(LoginActivity.class);
        // Login stays disabled until the agreement box is ticked.
        assertFalse(app.view("login").isEnabled());
        app.check("agreementCheckBox", true);
        assertTrue(app.view("login").isEnabled());
        app.click("login");
        assertEquals("Required", ((CEditText) app.view("email")).getError());
        assertEquals("Required", ((CEditText) app.view("password")).getError());
        app.type("email", "mona@example").type("password", "wrong").click("login");
        assertEquals("Invalid", ((CEditText) app.view("email")).getError());
        // A valid email with the still-wrong password passes the form checks and is then refused
        // by the backend.
        app.type("email", SignIn.EMAIL).click("login");
        assertEquals("Error! The email or password you entered is incorrect", app.text("errorView"));
        app.type("password", SignIn.PASSWORD).click("login").activity(HomeActivity.class);
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance(app.app);
        assertTrue(prefs.isLoggedIn());
        // Africa/Cairo is the seeded user's timezone, saved locally at sign-in.
        assertEquals("Africa/Cairo", prefs.getTimezone());
    }

    @Test
    public void mfaAccountSignsInWithTheCodeSent() {
        AppDriver app = new AppDriver().launch();
        app.type("email", "youssef.nabil@example.com").type("password", "Secure2Pass").check("agreementCheckBox", true).click("login");
        String sessionId = app.activity(MFAActivity.class).mfa.getSessionId();
        int calls = backend.calls.size();
        app.click("send");
        // Tapping send with no delivery method chosen must add nothing to the call log.
        assertEquals("nothing chosen, nothing sent", calls, backend.calls.size());
        app.check("email", true).click("send");
        Auth.MfaSession session = backend.auth.mfaSessions.get(sessionId);
        // Enters a code that always differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        app.type("codeInput", session.code.equals("000000") ? "111111" : "000000").click("submit");
        assertTrue(app.screen().contains("The verification code you entered is incorrect"));
        // Back dismisses the error. The real code is then submitted with the device remembered,
        // which must leave a stored device id.
        app.back().type("codeInput", session.code).check("rememberDevice", true).click("submit");
        app.activity(HomeActivity.class);
        assertNotNull(SharedPreferencesManager.getInstance(app.app).getDeviceId());
    }
}
