/*
 * Tests the weekly calendar tab against the slots the fake backend holds for each day. counts
 * reads the six status-count labels in a fixed order so they can be compared as one list with
 * Cal.counts. The test then switches service filter, week and day, and checks that the labels and
 * slot list follow.
 */
package tests.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.alvelor.therapist.Home.Calendar.fragments.WeeklyCalendarFragment;
import com.alvelor.therapist.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class WeeklyCalendarTest {
    static List<String> counts(WeeklyCalendarFragment w) {
        List<String> l = new ArrayList<>();
        // This order must match the order of the list Cal.counts builds, or the comparison fails
        // even when each count is right.
        for (int id : new int[]{R.id.availableCount, R.id.reservedCount, R.id.cancelledCount, R.id.requestedCount, R.id.suggestedCount, R.id.notAvailableCount})
            l.add(Cal.text(w, id));
        return l;
    }

    @Test
    public void weekShowsEachDaysSlotsWithCountsByService() {
        AppDriver app = Cal.open();
        WeeklyCalendarFragment w = app.selectTab(0).fragment(WeeklyCalendarFragment.class);
        assertEquals(SignIn.me().timezone, Cal.text(w, R.id.timezoneLabel));
        java.time.LocalDate day = SignIn.today().plusDays(1);
        Cal.day(app, w, day);
        assertEquals(7, Cal.stored(day).size());
        assertEquals(Cal.stored(day).stream().map(Cal::label).toList(), Cal.slots(w).stream().map(Cal::label).toList());
        assertEquals(Cal.counts(day, 0), counts(w));
        Cal.service(app, w, 1);
        // With service 1 picked, the counts equal Cal.counts with 11, and four of the day's seven
        // slots stay listed.
        assertEquals(Cal.counts(day, 11), counts(w));
        assertEquals(4, Cal.slots(w).size());
        String week = Cal.text(w, R.id.title);
        app.tap(AppDriver.view(w, R.id.next));
        assertNotEquals(week, Cal.text(w, R.id.title));
        Cal.service(app, w, 0);
        Cal.day(app, w, SignIn.today().plusDays(9));
        // With all services shown again, the ninth day ahead lists a single slot, the first one
        // stored for that day.
        assertEquals(List.of(Cal.label(Cal.stored(SignIn.today().plusDays(9)).get(0))), Cal.slots(w).stream().map(Cal::label).toList());
        app.tap(AppDriver.view(w, R.id.previous));
        assertEquals(week, Cal.text(w, R.id.title));
    }
}
