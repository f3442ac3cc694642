/*
 * Tests the profile's notification settings tab. Toggled channels and the reminder time are saved
 * to the backend's preferences and shown again when the screen reopens, and leaving through
 * discard asks for confirmation first. categorySwitches maps each category to its list of
 * switches, whose positions stand for the channels.
 */
package tests.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvelor.therapist.Home.Profile.fragments.NotificationsSettingsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    @Test
    public void savedChannelsComeBackAndDiscardAsksFirst() {
        AppDriver app = SignIn.home().click("tab4").click("profile");
        NotificationsSettingsFragment settings = app.selectTab(3).fragment(NotificationsSettingsFragment.class);
        // payments is left out by the app
        assertEquals(3, settings.categorySwitches.size());
        JsonObject prefs = AppDriver.backend().home.st(SignIn.me()).getAsJsonObject("preferences");
        // An absent sessionUpdates entry counts as SMS off.
        boolean sms = prefs.has("sessionUpdates") && prefs.getAsJsonObject("sessionUpdates").get("sendSms").getAsBoolean();
        // Position 2 of a category's switches is its SMS channel and position 0 its in-app
        // channel, as the saved fields checked below show.
        assertEquals(sms, settings.categorySwitches.get("sessionUpdates").get(2).isChecked());
        settings.categorySwitches.get("sessionUpdates").get(2).performClick();
        settings.categorySwitches.get("timeSlotRequests").get(0).performClick();
        // remind me before: the 6th choice, 1 hour
        app.tap((View) settings.remindBeforeView.getParent()).menu(5);
        app.click("saveChanges");
        assertTrue(app.screen().contains("Your changes have been saved successfully"));
        // The SMS flag ends up the opposite of where it started, so the check holds whichever way
        // the backend began.
        assertEquals(!sms, prefs.getAsJsonObject("sessionUpdates").get("sendSms").getAsBoolean());
        assertTrue(prefs.getAsJsonObject("timeSlotRequests").get("sendInAppNotification").getAsBoolean());
        assertEquals(60, prefs.getAsJsonObject("sessionReminders").get("timeBeforeInMinutes").getAsInt());
        app.click("gotIt").back();
        app.click("profile");
        settings = app.selectTab(3).fragment(NotificationsSettingsFragment.class);
        assertEquals(!sms, settings.categorySwitches.get("sessionUpdates").get(2).isChecked());
        assertTrue(settings.categorySwitches.get("timeSlotRequests").get(0).isChecked());
        // Sixty minutes shows as "1 hours".
        assertEquals("1 hours", settings.remindBeforeView.getText().toString());
        app.click("discard");
        // The first discard only brings up a confirmation with a keep option; the second discard
        // leaves for the home screen.
        app.view("keepIt");
        app.click("discard").activity(com.alvelor.therapist.Home.Home.HomeActivity.class);
    }
}
