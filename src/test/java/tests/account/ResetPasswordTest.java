/*
 * Covers both halves of password reset. The first half requests emailed instructions and checks
 * the resend timer. The second opens the reset link and checks the password rules, the match check
 * and the save, then signs in to Home. Tokens are kept in the backend's resetTokens by email, and
 * the After hook restores the seeded password that the last test changes.
 */
package tests.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.R;
import com.alvelor.therapist.Startup.ForgotPasswordByEmailActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    final Backend backend = AppDriver.backend();

    @After
    public void restore() {
        backend.user(SignIn.EMAIL).password = SignIn.PASSWORD;
    }

    /**
     * Builds a view intent for the reset URL with the token as a query parameter; start() hands it
     * to the app as the incoming link.
     */
    static Intent link(String token) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.therapy-portal.example/en/reset-password?token=" + token));
    }

    @Test
    public void instructionsAreSentAndResentAfterTheTimer() {
        AppDriver app = new AppDriver().launch().click("needHelp");
        app.activity(ForgotPasswordByEmailActivity.class);
        app.type("email", "nobody@example.com").click("sendInstructions");
        assertEquals("Error! No account is registered with this email", app.text("step1ErrorView"));
        app.type("email", SignIn.EMAIL).click("sendInstructions");
        // The first token is kept so the resend can be shown to issue a different one.
        String first = backend.auth.resetTokens.get(SignIn.EMAIL);
        assertEquals("00:59", app.text("resendTimer"));
        // Advancing 60 seconds runs out the 00:59 countdown before resend is tapped.
        app.waitFor(60_000).click("resendEmail");
        assertNotEquals(first, backend.auth.resetTokens.get(SignIn.EMAIL));
        assertTrue(app.view("resendTimer").isShown());
    }

    @Test
    public void badLinkIsRefused() {
        AppDriver app = new AppDriver().start(link("not-a-token"));
        assertTrue(app.screen().contains("This link is invalid or has expired"));
    }

    @Test
    public void linkResetsThePasswordByTheRulesAndSignsIn() {
        // Seeds the token the link will carry, so the link is accepted.
        backend.auth.resetTokens.put(SignIn.EMAIL, "issued-token");
        AppDriver app = new AppDriver().start(link("issued-token"));
        app.activity(ForgotPasswordByEmailActivity.class);
        app.type("password", "abcdefg1").type("confirmPassword", "abcdefg1");
        // Second row, second child of the requirements list. The colour checks below treat it as
        // the letter-case rule, which "abcdefg1" fails and "Abcdefg1" meets.
        TextView caseRule = (TextView) ((LinearLayout) ((LinearLayout) app.view("passwordRequirements")).getChildAt(1)).getChildAt(1);
        assertEquals(ContextCompat.getColor(app.app, R.color.colorSchema27), caseRule.getCurrentTextColor());
        assertFalse(app.view("resetPassword").isEnabled());
        app.type("password", "Abcdefg1").type("confirmPassword", "Abcdefg2");
        assertEquals(ContextCompat.getColor(app.app, R.color.colorSchema8), caseRule.getCurrentTextColor());
        assertEquals("Passwords do not match", ((CustomViews.CEditText) app.view("confirmPassword")).getError());
        app.type("confirmPassword", "Abcdefg1");
        assertTrue(app.view("resetPassword").isEnabled());
        app.click("resetPassword");
        assertEquals("Abcdefg1", backend.user(SignIn.EMAIL).password);
        app.click("done").activity(HomeActivity.class);
    }
}
