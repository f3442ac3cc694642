/*
 * Tests the list of clients' time-slot requests: paging, filtering by status, accepting, rejecting
 * with a reason and proposing another time. The helpers read the fake backend directly, so each
 * assertion compares what the screen did with the request and slot records it changed. tapFirst is
 * how the tests reach a row's buttons.
 */
package tests.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvelor.therapist.Home.TimeSlotsRequests.TimeSlotsRequestsActivity;
import com.alvelor.therapist.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import backend.Calendar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class TimeSlotRequestsTest {
    static AppDriver open() {
        return SignIn.home().click("tab4").click("timeSlotsRequests");
    }

    /**
     * Returns the backend requests whose therapistId is 1042 and whose status matches, in backend
     * order.
     */
    static List<Calendar.Request> stored(String status) {
        List<Calendar.Request> l = new ArrayList<>();
        for (Calendar.Request q : AppDriver.backend().calendar.requests) if (q.therapistId == 1042 && q.status.equals(status)) l.add(q);
        return l;
    }

    /**
     * Fails the test, rather than returning null, when no request has the id.
     */
    static Calendar.Request request(int id) {
        for (Calendar.Request q : AppDriver.backend().calendar.requests) if (q.id == id) return q;
        throw new AssertionError("no request " + id);
    }

    /** Taps a button of the first listed request; returns that request's id. */
    static int tapFirst(AppDriver app, int button) {
        // The list is measured and laid out by hand at 1000 by 4000 pixels because a RecyclerView
        // creates no view holders before a layout pass, and findViewHolderForAdapterPosition would
        // then return null.
        XRecyclerView list = app.activity().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1000, 4000);
        // The id is read before the tap, so it names the request whose button was pressed.
        int id = app.activity(TimeSlotsRequestsActivity.class).adapter.getItem(0).getId();
        app.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(button));
        return id;
    }

    @Test
    public void requestsArePagedAndFilteredByStatus() {
        AppDriver app = open();
        TimeSlotsRequestsActivity screen = app.activity(TimeSlotsRequestsActivity.class);
        // The first load fills exactly one page; loadMore must then bring the count up to every
        // pending request of this therapist.
        assertEquals(Calendar.PER_PAGE, screen.adapter.getItemCount());
        ((XRecyclerView) app.view("recyclerView")).loadMore();
        app.settle();
        assertEquals(stored("pending").size(), screen.adapter.getItemCount());
        // Spinner position 2 is the rejected filter, as the label check confirms.
        app.click("statusFilterView").pick("statusFilterSpinner", 2);
        assertEquals("Rejected", app.text("statusFilterLabel"));
        assertEquals(stored("rejected").size(), screen.adapter.getItemCount());
        for (int i = 0; i < screen.adapter.getItemCount(); i++) assertEquals("rejected", screen.adapter.getItem(i).getStatus());
    }

    @Test
    public void acceptingBooksTheTimeAndShowsTheAcceptedDialog() {
        AppDriver app = open();
        assertEquals("propose shows on a pending request", View.VISIBLE, app.activity().findViewById(R.id.proposeTimeSlotButton).getVisibility());
        int id = tapFirst(app, R.id.acceptButton);
        assertEquals("The time slot request has been accepted", app.text("messageLabel"));
        Calendar.Request q = request(id);
        assertEquals("approved", q.status);
        // Accepting also marks the requested slot reserved in the signed-in user's calendar.
        assertEquals("reserved", AppDriver.backend().calendar.slot(SignIn.me(), q.timeSlotId).status);
        app.click("gotIt");
        // Once the dialog is dismissed, the accepted request is gone from the list.
        assertTrue(app.activity(TimeSlotsRequestsActivity.class).adapter.getList().stream().noneMatch(r -> r.getId() == q.id));
    }

    @Test
    public void notSuitableRejectsWithTheReasonAndProposeOpensTheSuggestion() {
        AppDriver app = open();
        int id = tapFirst(app, R.id.rejectButton);
        app.type("reasonInput", "Fully booked that week").click("notSuitable");
        assertEquals("Not suitable request", app.text("titleLabel"));
        assertEquals("rejected", request(id).status);
        assertEquals("Fully booked that week", request(id).reason);
        app.click("gotIt");
        // A second rejection on the new first row takes the propose path. That path leaves the
        // request pending and opens the suggestion form with its period field.
        id = tapFirst(app, R.id.rejectButton);
        app.click("proposeNewOne");
        assertEquals("pending", request(id).status);
        assertTrue(app.screen(), app.screen().contains("dedicationPeriodInput"));
    }
}
