/*
 * Removes time slots from the weekly calendar. A slot the test adds is deleted after confirming. A
 * seeded slot that the backend marks not editable opens no dialog and stays stored.
 */
package tests.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvelor.therapist.Home.Calendar.fragments.WeeklyCalendarFragment;

import java.time.LocalDate;
import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class DeleteTimeSlotTest {
    @Test
    public void editableSlotIsRemovedAfterConfirming() {
        LocalDate day = SignIn.today().plusDays(6);
        // Adds an available slot at 13:00 in the therapist's timezone on a day with no other
        // slots, so it is the first and only button.
        AppDriver.backend().calendar.add(SignIn.me(), day.atTime(LocalTime.of(13, 0)).atZone(SignIn.zone()).toInstant(), 12, "available");
        AppDriver app = Cal.open();
        WeeklyCalendarFragment w = app.selectTab(0).fragment(WeeklyCalendarFragment.class);
        Cal.day(app, w, day);
        app.tap(Cal.slots(w).get(0));
        assertEquals("Remove time slot", app.text("titleLabel"));
        app.click("negativeButton");
        assertEquals("The time slot has been removed successfully", app.text("messageLabel"));
        assertTrue(Cal.stored(day).isEmpty());
        assertTrue(Cal.slots(w).isEmpty());
    }

    @Test
    public void slotTheServerMarksNotEditableOffersNoDelete() {
        AppDriver app = Cal.open();
        WeeklyCalendarFragment w = app.selectTab(0).fragment(WeeklyCalendarFragment.class);
        LocalDate day = SignIn.today().plusDays(1);
        Cal.day(app, w, day);
        // Finds the position of the first non-editable stored slot; this relies on the stored
        // order by start matching the button order.
        int fixed = Cal.stored(day).indexOf(Cal.stored(day).stream().filter(t -> !t.editable).findFirst().get());
        app.tap(Cal.slots(w).get(fixed));
        assertTrue(app.dialogs().isEmpty());
        // All seven stored slots of that day remain.
        assertEquals(7, Cal.stored(day).size());
    }
}
