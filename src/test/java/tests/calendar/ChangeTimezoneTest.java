/*
 * Changes the therapist's timezone from the weekly calendar. The new zone must reach the backend
 * user, the calendar's label, a refreshed access token and the times on the slot buttons. The
 * After hook sets the user back to Africa/Cairo, which other tests use to count days.
 */
package tests.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alvelor.therapist.Home.Calendar.fragments.WeeklyCalendarFragment;
import com.alvelor.therapist.R;

import backend.Calendar;

import helpers.SharedPreferencesManager;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class ChangeTimezoneTest {
    @After
    public void restore() {
        SignIn.me().timezone = "Africa/Cairo";
    }

    @Test
    public void newTimezoneIsStoredAndLabelsAndSlotTimesFollow() {
        AppDriver app = Cal.open();
        WeeklyCalendarFragment w = app.selectTab(0).fragment(WeeklyCalendarFragment.class);
        app.tap(AppDriver.view(w, R.id.changeTimezone));
        assertEquals("Africa/Cairo", app.text("timezone"));
        app.click("timezoneLayout").type("search", "Dubai");
        RecyclerView list = (RecyclerView) app.view("recyclerView");
        // The search results list is measured and laid out by hand so that it has a child to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        app.tap(list.getChildAt(0));
        // The search is edited after choosing, and select must still apply the chosen Asia/Dubai.
        app.type("search", "Duba").click("select");
        assertEquals("Asia/Dubai", app.text("timezone"));
        app.click("change");
        assertEquals("Asia/Dubai", SignIn.me().timezone);
        assertTrue(app.dialogs().isEmpty());
        assertEquals("Asia/Dubai", Cal.text(w, R.id.timezoneLabel));
        String token = SharedPreferencesManager.getInstance(app.app).getAccessToken();
        assertTrue(AppDriver.backend().calls.contains("GET alvelorRefreshToken 200"));
        // Decodes the token's payload, its second dot-separated part, and expects the new timezone
        // among its claims.
        assertTrue(new String(java.util.Base64.getUrlDecoder().decode(token.split("\\.")[1])).contains("\"timezone\":\"Asia/Dubai\""));
        LocalDate day = SignIn.today().plusDays(1);
        Calendar.Slot first = Cal.stored(day).get(0);
        Cal.day(app, w, day);
        // Compares the first slot's start in Dubai time with the first 8 characters of its button
        // label, which is the hh:mm a part.
        assertEquals(first.start.atZone(ZoneId.of("Asia/Dubai")).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)), Cal.label(Cal.slots(w).get(0)).substring(0, 8));
    }
}
