/*
 * Drives the signed-in app through the profile screen under Robolectric and checks the basic info
 * and experience tab against seeded data. The first test turns on the MFA switch and confirms the
 * backend's user record changed. It then logs out and signs in again to show the next sign-in goes
 * to the code screen. The second test counts the experience list's rows, reads their text off the
 * screen, scrolls to the last row and follows its link into the web view.
 */
package tests.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alvelor.therapist.Home.Profile.fragments.ExperienceFragment;
import com.alvelor.therapist.R;
import com.alvelor.therapist.Startup.LoginActivity;
import com.alvelor.therapist.Startup.MFAActivity;
import com.alvelor.therapist.WebView.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The MFA test leaves the shared seeded user with MFA on. Turning it off after every test
     * keeps later sign-ins in the run from being sent to the code screen.
     */
    @After
    public void mfaOff() {
        SignIn.me().mfaEnabled = false;
    }

    @Test
    public void basicInfoShownAndTheMfaSwitchMakesTheNextSignInAskForACode() {
        AppDriver app = SignIn.home().click("tab4").click("profile");
        assertEquals("Mona Khalil", app.text("nameEnglish"));
        assertEquals("منى خليل", app.text("nameArabic"));
        assertEquals("Arabic, English", app.text("languages"));
        assertEquals("Egypt", app.text("countryOfResidence"));
        assertEquals(SignIn.EMAIL, app.text("email"));
        // The assertion reads the backend's user object directly, so it proves the switch reached
        // the server and not just the UI.
        app.click("mfaSwitch");
        assertTrue(SignIn.me().mfaEnabled);
        // Logout asks for confirmation, so confirm_button must be clicked before the login
        // activity appears.
        app.back().click("logout").click("confirm_button").activity(LoginActivity.class);
        app.type("email", SignIn.EMAIL).type("password", SignIn.PASSWORD).check("agreementCheckBox", true).click("login");
        app.activity(MFAActivity.class);
    }

    @Test
    public void experienceListsTheSectionsAndOpensAnArticle() {
        AppDriver app = SignIn.home().click("tab4").click("profile");
        // Index 1 of the profile pager holds the experience fragment.
        ExperienceFragment experience = app.selectTab(1).fragment(ExperienceFragment.class);
        // interests, experience, certificates, education, articles: titles, items and spacers
        assertEquals(14, experience.adapter.getItemCount());
        String screen = app.screen();
        assertTrue(screen, screen.contains("Areas of interest: Anxiety, Depression"));
        assertTrue(screen, screen.contains("Main focus: Adults, Couples"));
        assertTrue(screen, screen.contains("Cairo Mental Health Center"));
        assertTrue(screen, screen.contains("2016 – Present. Adult and couples therapy"));
        ((RecyclerView) experience.getView().findViewById(R.id.recyclerView)).scrollToPosition(13);
        // The scroll goes to position 13, the last of the 14 rows counted above, because the
        // article link can only be clicked once its row is laid out. settle lets the scroll finish
        // before the click.
        app.settle().click("link");
        // The article address reaches WebViewActivity as the LINK_KEY intent extra, which is
        // checked instead of a loaded page.
        assertEquals("https://blog.therapy-portal.example/anxiety", app.activity(WebViewActivity.class).getIntent().getStringExtra(WebViewActivity.LINK_KEY));
    }
}
