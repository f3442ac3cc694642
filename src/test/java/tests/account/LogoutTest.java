/*
 * Signs in, opens logout from the fourth tab and confirms. It then checks that the backend got a
 * successful logout POST and that local preferences no longer report a signed-in user.
 */
package tests.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvelor.therapist.Startup.LoginActivity;

import helpers.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutConfirmsThenSignsOutOnTheServerAndHere() {
        AppDriver app = SignIn.home().click("tab4").click("logout");
        // Only calls after the confirm tap are counted, so the logout call must come from
        // confirming.
        int calls = AppDriver.backend().calls.size();
        app.click("confirm_button").activity(LoginActivity.class);
        assertTrue(AppDriver.backend().calls.subList(calls, AppDriver.backend().calls.size()).contains("POST user/logout 200"));
        assertFalse(SharedPreferencesManager.getInstance(app.app).isLoggedIn());
    }
}
