package tests.home;

import static org.junit.Assert.assertEquals;

import io.intercom.android.sdk.Intercom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Test
    public void showsTheTherapistsFiguresRanksAndSupport() {
        AppDriver app = Nav.home();
        assertEquals("Dr. Mona Khalil", app.text("nameLabel"));
        assertEquals("212", app.text("sessionsCount"));
        assertEquals("37", app.text("reviewsCount"));
        assertEquals("4.8", app.text("rating"));
        assertEquals("4", app.text("rankLabel"));
        assertEquals("11", ((android.widget.TextView) app.view("rankLabel", 1)).getText().toString());
        app.view("onlineSwitch");
        int asked = Intercom.client().getMessengerRequests();
        app.click("support");
        assertEquals(asked + 1, Intercom.client().getMessengerRequests());
    }
}
