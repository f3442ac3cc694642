/*
 * Tests the screen where the therapist sets the hours and the new-client flag for accepting
 * time-slot requests, reading the result back from the signed-in user's config. open walks from
 * the home tabs to that screen, and saved returns the stored preference object. restore resets the
 * user's language after each test, because the second test picks another language through the
 * language dialog.
 */
package tests.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AlertDialog;

import com.alvelor.therapist.Home.TimeSlotsRequests.RequestTimeSlotPreferencesActivity;
import com.alvelor.therapist.Home.TimeSlotsRequests.TimeSlotsRequestsActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class RequestPreferencesTest {
    static AppDriver open(AppDriver app) {
        return app.click("tab4").click("timeSlotsRequests").click("editRequestTimeSlotsPreferences");
    }

    static JsonObject saved() {
        return SignIn.me().config.getAsJsonObject("acceptsTimeSlotRequestsPreferences");
    }

    @After
    public void restore() {
        SignIn.me().language = "en";
    }

    @Test
    public void preferencesAreSavedAndShownOnReopening() {
        AppDriver app = open(SignIn.home());
        app.activity(RequestTimeSlotPreferencesActivity.class);
        // When the stored start time is 09:00, the hours, minutes and AM/PM fields read "9 0 AM".
        assertEquals(saved().get("fromTime").getAsString().startsWith("09:00") ? "9 0 AM" : "", app.text("fromHoursInput") + " " + app.text("fromMinutesInput") + " " + app.text("fromAmPmInput"));
        app.check("newClientsSwitch", false);
        // Going by the saved values, hour index 10 gives 10, minute index 31 gives 30 and AM/PM
        // index 0 gives AM, so the minute index runs one ahead of the minute.
        app.pick("fromHoursSpinner", 10).pick("fromMinutesSpinner", 31).pick("fromAmPmSpinner", 0);
        // Likewise hour 8, minute index 16 and PM save as 20:15:00.
        app.pick("toHoursSpinner", 8).pick("toMinutesSpinner", 16).pick("toAmPmSpinner", 1);
        app.click("saveChanges");
        assertEquals("Your preferences have been saved", app.text("messageLabel"));
        assertEquals("{\"fromTime\":\"10:30:00\",\"toTime\":\"20:15:00\",\"newClients\":false}", saved().toString());
        app.click("gotIt").activity(TimeSlotsRequestsActivity.class);
        app.click("editRequestTimeSlotsPreferences");
        assertEquals("10 30 AM / 8 15 PM", app.text("fromHoursInput") + " " + app.text("fromMinutesInput") + " " + app.text("fromAmPmInput")
                + " / " + app.text("toHoursInput") + " " + app.text("toMinutesInput") + " " + app.text("toAmPmInput"));
        assertFalse(((android.widget.CompoundButton) app.view("newClientsSwitch")).isChecked());
    }

    @Test
    public void timesAreReadAndSavedUnderArabic() {
        AppDriver app = SignIn.home().click("tab4").click("language");
        ((AlertDialog) app.dialog()).getListView().performItemClick(null, 1, 1);
        open(app.settle()).activity(RequestTimeSlotPreferencesActivity.class);
        app.pick("fromHoursSpinner", 11).pick("fromMinutesSpinner", 46).pick("fromAmPmSpinner", 0);
        app.pick("toHoursSpinner", 6).pick("toMinutesSpinner", 1).pick("toAmPmSpinner", 1);
        // Under this locale the AM/PM field shows the localized marker, not "AM".
        assertEquals("ص", app.text("fromAmPmInput"));
        app.click("saveChanges");
        // Hour 11 with minute index 46 is saved as 11:45:00, and hour 6 PM with minute index 1 as
        // 18:00:00, in plain 24-hour form despite the locale.
        assertEquals("11:45:00 18:00:00", saved().get("fromTime").getAsString() + " " + saved().get("toTime").getAsString());
    }
}
