/*
 * Adds time slots from the weekly calendar's add screen and checks both the backend and the
 * calendar list. Times go in through three spinners and dates through the date picker. Stored
 * slots are read back in the seeded therapist's timezone.
 */
package tests.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvelor.therapist.Home.Calendar.AddTimeSlotsActivity;
import com.alvelor.therapist.Home.Calendar.fragments.WeeklyCalendarFragment;
import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.R;

import java.time.LocalDate;
import java.time.LocalTime;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class AddTimeSlotsTest {
    /**
     * Hands back the weekly fragment through the one-element array, so the caller can still use it
     * after the add screen closes.
     */
    static AppDriver open(WeeklyCalendarFragment[] weekly) {
        AppDriver app = Cal.open();
        weekly[0] = app.selectTab(0).fragment(WeeklyCalendarFragment.class);
        app.tap(AppDriver.view(weekly[0], R.id.addEditTimeSlots)).activity(AddTimeSlotsActivity.class);
        return app;
    }

    static void time(AppDriver app, int hour, int minute, int pm) {
        // The minute spinner is picked at position minute + 1, one past the minute value. With pm
        // set to 1, time(app, 9, 30, 1) is stored as 21:30 below.
        app.pick("hoursSpinner", hour).pick("minutesSpinner", minute + 1).pick("amPmSpinner", pm);
    }

    static LocalTime at(backend.Calendar.Slot s) {
        return s.start.atZone(SignIn.zone()).toLocalTime();
    }

    @Test
    public void singleSlotIsAddedAndShownInTheCalendar() {
        WeeklyCalendarFragment[] w = new WeeklyCalendarFragment[1];
        AppDriver app = open(w);
        LocalDate day = SignIn.today().plusDays(5);
        time(app, 9, 30, 1);
        assertFalse(app.view("saveChanges").isEnabled());
        app.click("slotDateView");
        app.date(day);
        assertTrue(app.view("saveChanges").isEnabled());
        app.click("saveChanges");
        assertEquals("The time slot has been added successfully", app.text("messageLabel"));
        assertEquals(LocalTime.of(21, 30), at(Cal.stored(day).get(0)));
        app.click("gotIt").back().activity(HomeActivity.class);
        Cal.day(app, w[0], day);
        // The new slot is the day's last button, labelled with a 30-minute span from 09:30 PM to
        // 10:00 PM.
        assertEquals("09:30 PM — 10:00 PM", Cal.label(Cal.slots(w[0]).get(Cal.slots(w[0]).size() - 1)));
    }

    @Test
    public void bulkRangeAddsOneSlotOnEachDayIncludingBothEnds() {
        AppDriver app = open(new WeeklyCalendarFragment[1]);
        LocalDate from = SignIn.today().plusDays(70);
        app.click("bulk").click("fromDateView");
        app.date(from);
        app.click("toDateView");
        app.date(from.plusDays(2));
        time(app, 7, 0, 0);
        app.click("saveChanges");
        assertEquals("3 time slots have been added successfully", app.text("messageLabel"));
        // Also checks the day before and the day after the range. For d from -1 to 3, days 0, 1
        // and 2 must each hold one 07:00 slot and days -1 and 3 none, matching the 3 in the
        // message.
        for (int d = -1; d <= 3; d++)
            assertEquals(d >= 0 && d <= 2 ? 1 : 0, Cal.stored(from.plusDays(d)).stream().filter(t -> at(t).equals(LocalTime.of(7, 0))).count());
    }

    @Test
    public void missingDateAndReversedRangeAreRefusedAndDiscardAsksFirst() {
        AppDriver app = open(new WeeklyCalendarFragment[1]);
        time(app, 8, 0, 0);
        assertFalse(app.view("saveChanges").isEnabled());
        app.click("bulk").click("fromDateView");
        app.date(SignIn.today().plusDays(30));
        app.click("toDateView");
        app.date(SignIn.today().plusDays(28));
        app.click("saveChanges");
        SweetAlertDialog error = (SweetAlertDialog) app.dialog();
        assertEquals("The end date must not be before the start date", error.getContentText());
        // The day between the reversed dates stays empty, so nothing was saved.
        assertTrue(Cal.stored(SignIn.today().plusDays(29)).isEmpty());
        error.dismiss();
        // The first discard leaves the add screen up; only the second click returns to Home.
        app.click("discard");
        app.activity(AddTimeSlotsActivity.class);
        app.click("discard").activity(HomeActivity.class);
    }
}
