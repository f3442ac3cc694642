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

@RunWith(RobolectricTestRunner.class)
public class WeeklyCalendarTest {
    static List<String> counts(WeeklyCalendarFragment w) {
        List<String> l = new ArrayList<>();
        for (int id : new int[]{R.id.availableCount, R.id.reservedCount, R.id.cancelledCount, R.id.requestedCount, R.id.suggestedCount, R.id.notAvailableCount})
            l.add(Cal.text(w, id));
        return l;
    }

    @Test
    public void weekShowsEachDaysSlotsWithCountsByService() {
        AppDriver app = Cal.open();
        WeeklyCalendarFragment w = Cal.page(app, 0);
        assertEquals(Cal.me().timezone, Cal.text(w, R.id.timezoneLabel));
        Cal.day(app, w, Cal.today().plusDays(1));
        assertEquals(List.of("10:00 AM — 11:00 AM", "12:00 PM — 01:00 PM", "02:00 PM — 02:30 PM", "03:00 PM — 03:30 PM", "04:00 PM — 04:30 PM", "06:00 PM — 07:00 PM", "08:00 PM — 08:30 PM"),
                Cal.slots(w).stream().map(Cal::label).toList());
        assertEquals(List.of("2", "1", "1", "1", "1", "1"), counts(w));
        Cal.service(app, w, 1);
        assertEquals(List.of("1", "0", "1", "1", "1", "0"), counts(w));
        String week = Cal.text(w, R.id.title);
        Cal.tap(app, Cal.view(w, R.id.next));
        assertNotEquals(week, Cal.text(w, R.id.title));
        Cal.service(app, w, 0);
        Cal.day(app, w, Cal.today().plusDays(9));
        assertEquals(List.of("10:00 AM — 11:00 AM"), Cal.slots(w).stream().map(Cal::label).toList());
        Cal.tap(app, Cal.view(w, R.id.previous));
        assertEquals(week, Cal.text(w, R.id.title));
    }
}
