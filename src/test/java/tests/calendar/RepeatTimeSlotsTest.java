/*
 * Drives the weekly calendar's repeat form end to end and checks what the fake backend stored.
 * Both tests call repeat, which copies one day's slots forward and asserts that six 11:00 slots
 * landed on Mondays and Wednesdays. The first test also checks the returned message; the second
 * only runs the same checks under the Arabic locale.
 */
package tests.calendar;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.alvelor.therapist.Home.Calendar.fragments.WeeklyCalendarFragment;
import com.alvelor.therapist.R;

import backend.Calendar;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class RepeatTimeSlotsTest {
    @Test
    public void daysSlotsAreRepeatedOnChosenWeekdaysForEachWeek() {
        assertEquals("6 time slots have been added successfully", repeat(60));
    }

    /** The dates go out in Western digits whatever the app's language (the server refuses others). */
    @Test
    public void repeatingWorksInArabic() {
        helpers.SharedPreferencesManager.setLanguage(RuntimeEnvironment.getApplication(), "ar");
        // The 90-day start puts this run's 21-day window, days 90 to 110, apart from the 60 to 80
        // window of the other test.
        repeat(90);
    }

    /** Repeats the 11:00 slot of the day after tomorrow on Mondays and Wednesdays for 3 weeks from that day on; the message shown. */
    private static String repeat(int startInDays) {
        AppDriver app = Cal.open();
        WeeklyCalendarFragment w = app.selectTab(0).fragment(WeeklyCalendarFragment.class);
        Cal.day(app, w, SignIn.today().plusDays(2));
        app.tap(AppDriver.view(w, R.id.addTimeSlotsSwitch));
        LocalDate start = SignIn.today().plusDays(startInDays);
        app.tap(AppDriver.view(w, R.id.startingFromView));
        app.date(start);
        app.tap(AppDriver.view(w, R.id.repeatedDaysView));
        Spinner days = AppDriver.view(w, R.id.repeatedDaysSpinner);
        // Dropdown positions 1 and 3 are the two weekdays chosen; the checks below require them to
        // be Monday and Wednesday.
        for (int day : new int[]{1, 3}) days.getAdapter().getDropDownView(day, null, days).performClick();
        app.settle();
        app.type("weeksCountInput", "3");
        app.tap(AppDriver.view(w, R.id.saveChanges));
        List<LocalDate> dates = new ArrayList<>();
        // Scans the 21 days of the three weeks from the start day and records a date once per
        // stored slot that begins at 11:00 in the user's zone. Monday plus Wednesday in each of 3
        // weeks gives 3 × 2 = 6.
        for (int d = 0; d < 21; d++)
            for (Calendar.Slot s : Cal.stored(start.plusDays(d)))
                if (s.start.atZone(SignIn.zone()).toLocalTime().equals(LocalTime.of(11, 0))) dates.add(start.plusDays(d));
        assertEquals(6, dates.size());
        for (LocalDate d : dates) assertEquals(true, d.getDayOfWeek() == DayOfWeek.MONDAY || d.getDayOfWeek() == DayOfWeek.WEDNESDAY);
        return app.text("messageLabel");
    }
}
