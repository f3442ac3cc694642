/*
 * Covers entering and leaving the session room: joining from the upcoming list, the permission
 * request, the room page URL, a session the room cannot open, an admin warning, and exit. Sessions
 * are moved to start relative to now with Tabs.startingIn before the app loads. The backend's
 * enteredAt and exitedAt timestamps show the app reported entering and leaving.
 */
package tests.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;

import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.SessionRoom.SessionRoomWherebyActivity;

import backend.Sessions;
import backend.User;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class SessionRoomTest {
    @Test
    public void joinAsksForCameraAndMicThenLoadsTheRoom() {
        Tabs.startingIn(7013, 10);
        AppDriver app = SignIn.home();
        app.tap(Tabs.row(app, Tabs.page(app, 0), 7013).joinButton);
        SessionRoomWherebyActivity room = app.activity(SessionRoomWherebyActivity.class);
        // Joining asks at runtime for at least camera and microphone, and grant() answers that
        // request.
        ShadowActivity.PermissionsRequest asked = shadowOf(room).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)));
        // The time view is already visible before the permission is granted.
        assertEquals(View.VISIBLE, app.view("time").getVisibility());
        app.grant();
        Sessions.Session s = Tabs.session(7013);
        // The entry is recorded once permission is granted.
        assertNotNull(s.enteredAt);
        // The URL is built from the backend base, session-7013, the session's roomKey, and the
        // display name with spaces encoded as plus signs.
        assertTrue(((WebView) app.view("webView")).getUrl().startsWith(app.backend.baseUrl() + "rooms/session-7013?roomKey=" + s.roomKey + "&displayName=Dr.+Mona+Khalil"));
    }

    @Test
    public void anotherMethodIsNotSupportedAndAnAdminWarningShowsItsContent() {
        // Session 7017 started 20 minutes ago. Joining it shows "Not supported" and the app stays
        // on Home.
        Tabs.startingIn(7017, -20);
        Tabs.startingIn(7013, 10);
        AppDriver app = SignIn.home();
        app.tap(Tabs.row(app, Tabs.page(app, 0), 7017).joinButton);
        app.activity(HomeActivity.class);
        assertTrue(app.screen().contains("Not supported"));
        app.click("confirm_button");
        User mona = SignIn.me();
        mona.config.addProperty("displayAdminWarning", true);
        // The warning content is copied from another seeded user's config, so the expected text
        // comes from seed data.
        mona.config.add("displayAdminWarningContent", AppDriver.backend().users.get(1077).config.get("displayAdminWarningContent"));
        // The finally block restores the shared user's config even if an assertion fails, so later
        // tests do not see the warning.
        try {
            app.tap(Tabs.row(app, Tabs.page(app, 0), 7013).joinButton);
            app.activity(SessionRoomWherebyActivity.class);
            assertTrue(app.screen().contains("Please complete your qualifications section."));
        } finally {
            mona.config.addProperty("displayAdminWarning", false);
            mona.config.remove("displayAdminWarningContent");
        }
    }

    @Test
    public void exitAsksThenLeavesTheRoomForHome() {
        Tabs.startingIn(7013, 10);
        AppDriver app = SignIn.home();
        // Granting the permissions up front skips the request, so the room page loads as soon as
        // the activity starts.
        shadowOf(app.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        app.start(SessionRoomWherebyActivity.createIntent(app.app, 7013));
        assertTrue(((WebView) app.view("webView")).getUrl().contains("rooms/session-7013"));
        app.click("exit");
        // In the exit confirmation, negativeButton confirms leaving.
        app.click("negativeButton");
        app.activity(HomeActivity.class);
        assertNotNull(Tabs.session(7013).exitedAt);
    }
}
