/*
 * Checks the monthly calendar page. It covers the month label, a day cell's count against the
 * backend's slots for that day, the available and reserved counts, and the listed slots. It also
 * moves one month forward and back.
 */
package tests.calendar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alvelor.therapist.Home.Calendar.fragments.MonthlyCalendarFragment;
import com.alvelor.therapist.R;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class MonthlyCalendarTest {
    /** Taps the calendar cell of that date; returns its count label. */
    static String tapDay(AppDriver app, MonthlyCalendarFragment m, LocalDate date) {
        // A day number can label more than one cell, so each match is tapped until the fragment's
        // selectedDay equals the wanted date; if none matches, the test fails.
        List<View> cells = new ArrayList<>();
        collect(AppDriver.view(m, R.id.calendarView), String.valueOf(date.getDayOfMonth()), cells);
        for (View cell : cells) {
            app.tap(cell);
            if (m.selectedDay != null && m.selectedDay.getDate().equals(date))
                return ((TextView) cell.findViewById(R.id.countLabel)).getText().toString();
        }
        throw new AssertionError("no cell for " + date);
    }

    static void collect(View v, String day, List<View> cells) {
        // Collects the parent of each dateLabel that reads that number, searching the whole view
        // tree depth first.
        if (v.getId() == R.id.dateLabel && ((TextView) v).getText().toString().equals(day)) cells.add((View) v.getParent());
        if (v instanceof android.view.ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), day, cells);
    }

    static String month(YearMonth m) {
        return m.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
    }

    @Test
    public void monthShowsDayCountsAndTheDaysSlots() {
        AppDriver app = Cal.open();
        MonthlyCalendarFragment m = app.selectTab(1).fragment(MonthlyCalendarFragment.class);
        YearMonth now = YearMonth.now();
        assertEquals(month(now), Cal.text(m, R.id.monthLabel));
        LocalDate day = SignIn.today().plusDays(1);
        assertEquals(String.valueOf(Cal.stored(day).size()), tapDay(app, m, day));
        assertEquals(Cal.stored(day).size(), Cal.slots(m).size());
        // In counts, index 0 is available and index 1 is reserved; servId 0 covers all services.
        assertEquals(Cal.counts(day, 0).get(0), Cal.text(m, R.id.availableCount));
        assertEquals(Cal.counts(day, 0).get(1), Cal.text(m, R.id.reservedCount));
        app.tap(AppDriver.view(m, R.id.nextButton));
        // Waits 100 ms so the month change can finish before the label is read.
        app.waitFor(100);
        assertEquals(month(now.plusMonths(1)), Cal.text(m, R.id.monthLabel));
        app.tap(AppDriver.view(m, R.id.previousButton));
        app.waitFor(100);
        assertEquals(month(now), Cal.text(m, R.id.monthLabel));
        // A past day is checked too: its cell count must match, and its first listed slot must
        // read the same as the first stored slot.
        day = SignIn.today().minusDays(3);
        assertEquals(String.valueOf(Cal.stored(day).size()), tapDay(app, m, day));
        assertEquals(Cal.label(Cal.stored(day).get(0)), Cal.label(Cal.slots(m).get(0)));
    }
}
