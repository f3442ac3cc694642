/*
 * Cancels an upcoming session from its row's actions menu and checks the terms shown, the result
 * message, and the backend session object. Each test sets its shared seeded session to confirmed
 * before the app loads, so the starting state does not depend on other tests in the run. The
 * screen is 400 by 1000 dp.
 */
package tests.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvelor.therapist.Home.Sessions.adapters.SessionsAdapter;
import com.alvelor.therapist.Home.Sessions.fragments.SessionsFragment;

import backend.Sessions;

import helpers.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class CancelSessionTest {
    /** Actions -> Cancel on the session's row: the terms come from cancelCheck. */
    static void askToCancel(AppDriver app, SessionsFragment upcoming, int csId) {
        // Tabs.row loads every page and scrolls the session into view, and then its actions button
        // is tapped.
        app.tap(Tabs.row(app, upcoming, csId).takeActionsButton).menu(0);
    }

    @Test
    public void cancelShowsTheTermsThenTheNewStatus() {
        Sessions.Session s = Tabs.session(7016);
        s.status = "confirmed";
        AppDriver app = SignIn.home();
        SessionsFragment upcoming = Tabs.page(app, 0);
        // The token is read before cancelling so the test can show that the cancel leaves the
        // sign-in unchanged.
        String token = SharedPreferencesManager.getInstance(app.app).getAccessToken();
        askToCancel(app, upcoming, 7016);
        assertTrue(app.screen().contains("You can cancel this session free of charge"));
        // In the cancel dialog, negativeButton confirms.
        app.click("negativeButton");
        assertEquals("cancelled", s.status);
        assertTrue(app.screen().contains("The session has been cancelled successfully"));
        app.click("gotIt");
        assertEquals("the sign-in stays as it was", token, SharedPreferencesManager.getInstance(app.app).getAccessToken());
        SessionsAdapter.CViewHolder row = Tabs.row(app, upcoming, 7016);
        assertEquals("Cancelled", row.status.getText().toString());
        // A cancelled row hides its join and action buttons.
        assertEquals(View.GONE, row.buttonsView.getVisibility());
    }

    @Test
    public void aCancelTheServerRefusesShowsItsMessage() {
        Sessions.Session s = Tabs.session(7019);
        s.status = "confirmed";
        AppDriver app = SignIn.home();
        askToCancel(app, Tabs.page(app, 0), 7019);
        // The backend status changes after the terms are shown but before confirming, so the
        // server refuses and the app shows the server's message.
        s.status = "cancelled";
        app.click("negativeButton");
        assertTrue(app.screen().contains("This session has already been cancelled"));
    }
}
