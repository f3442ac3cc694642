/*
 * Tests going online for a chosen duration and going back offline from the dashboard switch. The
 * tests share the signed-in user me, whose status is set offline before each test, and the
 * backend's maxOnlineMinutes, which the refusal test lowers. pick opens the duration chooser and
 * taps one entry.
 */
package tests.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import backend.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class OnlineStatusTest {
    final User me = SignIn.me();

    @Before
    public void offline() {
        me.userStatus = "offline";
    }

    @After
    public void restore() {
        // Without this, the 60-minute limit set by the refusal test would carry over to later
        // tests.
        AppDriver.backend().home.st(me).addProperty("maxOnlineMinutes", 240);
        me.userStatus = "offline";
    }

    /** Opens the durations and taps the index-th one. */
    static AppDriver pick(AppDriver app, int index) {
        app.click("onlineSwitch");
        ((LinearLayout) app.view("durationsSegment")).getChildAt(index).performClick();
        return app.settle();
    }

    @Test
    public void goesOnlineForAPickedDurationThenOfflineAfterConfirming() {
        AppDriver app = pick(SignIn.home(), 4);
        assertEquals(5, ((LinearLayout) app.view("durationsSegment")).getChildCount());
        // Entry 4 of five is eight hours, above the allowed limit, so submit stays disabled.
        assertFalse("8 hours is more than allowed", app.view("submit").isEnabled());
        ((LinearLayout) app.view("durationsSegment")).getChildAt(1).performClick();
        app.click("submit");
        assertEquals("online", me.userStatus);
        assertEquals("online", AppDriver.backend().profile.therapistInfo(me).get("userStatus").getAsString());
        assertTrue(((CompoundButton) app.view("onlineSwitch")).isChecked());
        // Turning the switch off opens a dialog; its negative button takes the user offline.
        app.click("onlineSwitch").click("negativeButton");
        assertEquals("offline", me.userStatus);
        assertFalse(((CompoundButton) app.view("onlineSwitch")).isChecked());
    }

    @Test
    public void aRefusedGoOnlineLeavesTheSwitchOff() {
        AppDriver app = pick(SignIn.home(), 3);
        // The limit is lowered to 60 minutes only after the choice was made, so the refusal comes
        // back on submit.
        AppDriver.backend().home.st(me).addProperty("maxOnlineMinutes", 60);
        app.click("submit");
        assertEquals("offline", me.userStatus);
        assertFalse(((CompoundButton) app.view("onlineSwitch")).isChecked());
        assertTrue(app.screen().contains("This duration is not available now"));
    }
}
