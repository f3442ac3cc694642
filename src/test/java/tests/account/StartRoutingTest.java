/*
 * Checks where the app's start screen routes for each set of backend settings: maintenance, a
 * forced update, an optional update, or Home when already signed in. Each test edits the shared
 * settings object. The After hook returns it to no maintenance with both versions at 1.0.0.
 */
package tests.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.Startup.LoginActivity;
import com.alvelor.therapist.Startup.MaintenanceActivity;
import com.alvelor.therapist.Startup.NewUpdateActivity;

import backend.Backend;
import io.intercom.android.sdk.Intercom;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

/** Welcome's routing, decided by the stand-in's settings (the app is 1.0.0). */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {
    final Backend.Settings settings = AppDriver.backend().settings;

    @After
    public void restore() {
        settings.maintenance = false;
        settings.latestVersion = settings.minSupportedVersion = "1.0.0";
    }

    @Test
    public void maintenanceShowsTheServersTextAndRetryStartsOver() {
        settings.maintenance = true;
        AppDriver app = new AppDriver().launch();
        app.activity(MaintenanceActivity.class);
        assertEquals(settings.maintenanceEn, app.text("info"));
        app.click("customerSupport");
        // The support button must have asked Intercom's client for its messenger exactly once.
        assertEquals(1, Intercom.client().getMessengerRequests());
        // Maintenance is turned off before retry, so starting over reaches Login.
        settings.maintenance = false;
        app.click("retry").activity(LoginActivity.class);
    }

    @Test
    public void unsupportedVersionRequiresTheUpdate() {
        // A minimum version above the app's own 1.0.0 makes the update mandatory, so the later
        // button stays hidden.
        settings.latestVersion = settings.minSupportedVersion = "2.0.0";
        AppDriver app = new AppDriver().launch();
        app.activity(NewUpdateActivity.class);
        assertEquals("A new update is required to continue.", app.text("info"));
        assertFalse(app.activity().findViewById(com.alvelor.therapist.R.id.later).isShown());
        app.click("updateNow");
        // The last external intent must be the store page for this package, and the update screen
        // stays up afterwards.
        assertTrue(app.external.get(app.external.size() - 1).getDataString().endsWith("details?id=com.alvelor.therapist"));
        app.activity(NewUpdateActivity.class);
    }

    @Test
    public void optionalUpdateSitsOnLoginAndLaterCloses() {
        settings.latestVersion = "1.1.0";
        AppDriver app = new AppDriver().launch();
        app.activity(NewUpdateActivity.class);
        assertEquals("A new update is available.", app.text("info"));
        app.click("later").activity(LoginActivity.class);
    }

    @Test
    public void signedInUserStartsAtHome() {
        // Signing in once leaves the session saved, so a second launch goes straight to Home.
        SignIn.home();
        new AppDriver().launch().activity(HomeActivity.class);
    }
}
