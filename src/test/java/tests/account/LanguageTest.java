/*
 * Checks the language switch in two states. Signed out, the Login screen restarts in Arabic, right
 * to left, with no changeLanguage call to the backend. Signed in, a pick from the account tab's
 * dialog updates both the backend user and the local preference. The After hook sets the user back
 * to English so later tests start from it.
 */
package tests.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.Startup.LoginActivity;

import backend.Backend;
import helpers.SharedPreferencesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    final Backend backend = AppDriver.backend();

    @After
    public void restore() {
        backend.user(SignIn.EMAIL).language = "en";
    }

    @Test
    public void signedOutSwitchRestartsInArabic() {
        AppDriver app = new AppDriver().launch();
        // Records the call log's length so only calls made after launch are inspected below.
        int calls = backend.calls.size();
        app.click("switchLanguage").activity(LoginActivity.class);
        assertEquals("تسجيل الدخول", app.text("titleLabel"));
        assertEquals(View.LAYOUT_DIRECTION_RTL, app.activity().getWindow().getDecorView().getLayoutDirection());
        assertFalse(backend.calls.subList(calls, backend.calls.size()).toString().contains("changeLanguage"));
    }

    @Test
    public void signedInSwitchTellsTheServerFirst() {
        AppDriver app = SignIn.home().click("tab4").click("language");
        AlertDialog dialog = (AlertDialog) app.dialog();
        // Position 1 is the second entry in the language list; the Arabic assertions below rely on
        // that order.
        dialog.getListView().performItemClick(null, 1, 1);
        app.settle().activity(HomeActivity.class);
        assertEquals("ar", backend.user(SignIn.EMAIL).language);
        assertEquals("ar", SharedPreferencesManager.getLanguage(app.app));
        assertEquals(View.LAYOUT_DIRECTION_RTL, app.activity().getWindow().getDecorView().getLayoutDirection());
    }
}
