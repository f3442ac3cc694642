/*
 * Checks the home dashboard against the signed-in therapist's figures, and checks that each of the
 * five home tabs shows its page. The support check reads the Intercom client's messenger-request
 * count before and after the tap.
 */
package tests.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.intercom.android.sdk.Intercom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Test
    public void showsTheTherapistsFiguresRanksAndSupport() {
        AppDriver app = SignIn.home();
        assertEquals("Dr. Mona Khalil", app.text("nameLabel"));
        assertEquals("212", app.text("sessionsCount"));
        assertEquals("37", app.text("reviewsCount"));
        assertEquals("4.8", app.text("rating"));
        assertEquals("4", app.text("rankLabel"));
        // The second rankLabel view, index 1, holds the other rank figure.
        assertEquals("11", ((android.widget.TextView) app.view("rankLabel", 1)).getText().toString());
        app.view("onlineSwitch");
        int asked = Intercom.client().getMessengerRequests();
        app.click("support");
        assertEquals(asked + 1, Intercom.client().getMessengerRequests());
    }

    /** Each Home tab shows its page, and again after the others were open. */
    @Test
    public void eachTabOpensAndOpensAgainAfterTheOthers() {
        AppDriver app = SignIn.home();
        String[] shown = {"statusFilterView", "searchBar", "weekCalendar", "toDateFilterView", "logout"};
        // Ten taps go through tabs 0 to 4 twice, tab i % 5 each time, so every tab is checked once
        // fresh and once after the other four were shown.
        for (int i = 0; i < 10; i++) assertTrue(app.click("tab" + i % 5).view(shown[i % 5]).isShown());
    }
}
