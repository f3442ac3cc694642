/*
 * Checks the sessions tab against user 1042's backend sessions: paging, row contents, refresh with
 * the empty state, and filters. Paging is proved by counting requests with Tabs.calls, which
 * counts matching GET lines in the backend's call log, and not just rows shown. Tabs.loadAll keeps
 * calling loadMore until the item count stops growing.
 */
package tests.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alvelor.therapist.Home.Sessions.adapters.SessionsAdapter;
import com.alvelor.therapist.Home.Sessions.fragments.SessionsFragment;
import com.alvelor.therapist.R;

import CustomViews.CSpinner;
import backend.Sessions;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class SessionsListTest {

    @Test
    public void listPagesToTheLastPageRefreshesAndShowsTheEmptyState() {
        Tabs.startingIn(7013, 10);
        AppDriver app = SignIn.home();
        SessionsFragment previous = Tabs.page(app, 1), upcoming = Tabs.page(app, 0);
        // The call count is read first, so only requests made by the loading below are counted.
        long past = AppDriver.backend().sessions.of(1042).stream().filter(s -> !s.upcoming()).count(), before = Tabs.calls("sessions/previous");
        Tabs.loadAll(app, previous);
        assertEquals(past, previous.adapter.getItemCount());
        // This is the ceiling of past divided by five. For example, 12 past sessions give (12+4)/5
        // = 3 pages, so two more requests follow the first page.
        long pages = (past + 4) / 5;
        assertEquals("pages 2 to the last", pages - 1, Tabs.calls("sessions/previous") - before);
        // One more loadMore after the last page must make no request.
        AppDriver.list(previous).loadMore();
        app.settle();
        assertEquals("no page after the last", pages - 1, Tabs.calls("sessions/previous") - before);

        SessionsAdapter.CViewHolder row = Tabs.row(app, upcoming, 7013);
        assertEquals("hany.r", row.clientName.getText().toString());
        assertEquals("Confirmed", row.status.getText().toString());
        assertEquals("30 mins", row.duration.getText().toString());
        // The time reads as a day name, a two-digit day and a month, then a start and end time on
        // a 12-hour clock in brackets.
        assertTrue(row.sessionTime.getText().toString().matches(".+, \\d\\d .+ \\(\\d\\d:\\d\\d [AP]M - \\d\\d:\\d\\d [AP]M\\)"));
        assertEquals(View.VISIBLE, row.joinButton.getVisibility());
        assertEquals(View.VISIBLE, row.takeActionsButton.getVisibility());
        // Session 7018's row hides both buttons.
        assertEquals(View.GONE, Tabs.row(app, upcoming, 7018).buttonsView.getVisibility());

        List<Sessions.Session> mine = AppDriver.backend().sessions.of(1042);
        mine.removeIf(s -> !s.upcoming());
        // The upcoming sessions leave the shared backend list for one refresh only and are added
        // back right after, so later checks and tests see the full seed.
        AppDriver.backend().sessions.all.removeAll(mine);
        AppDriver.list(upcoming).refresh();
        app.settle();
        AppDriver.backend().sessions.all.addAll(mine);
        // The adapter still shows the empty refresh, because the backend was restored only after
        // it.
        assertEquals(0, upcoming.adapter.getItemCount());
        TextView empty = AppDriver.view(upcoming, R.id.noData);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("You have no upcoming sessions", empty.getText().toString());
        AppDriver.list(upcoming).refresh();
        app.settle();
        assertEquals(View.GONE, empty.getVisibility());
        // A second refresh brings back just the first page of five.
        assertEquals(5, upcoming.adapter.getItemCount());
    }

    @Test
    public void statusFilterAndCheckboxReachTheServer() {
        AppDriver app = SignIn.home();
        SessionsFragment upcoming = Tabs.page(app, 0), previous = Tabs.page(app, 1);
        app.tap(AppDriver.view(upcoming, R.id.statusFilterView));
        CSpinner spinner = AppDriver.view(upcoming, R.id.statusFilterSpinner);
        // Spinner index 0 shows only confirmed sessions.
        spinner.setSelection(0);
        app.settle();
        assertEquals("Show confirmed sessions only", ((TextView) AppDriver.view(upcoming, R.id.statusFilterLabel)).getText().toString());
        Tabs.loadAll(app, upcoming);
        long confirmed = AppDriver.backend().sessions.of(1042).stream().filter(s -> s.upcoming() && s.status.equals("confirmed")).count();
        assertEquals(confirmed, upcoming.adapter.getItemCount());
        assertTrue(Tabs.statuses(upcoming).stream().allMatch("Confirmed"::equals));

        // Index 1 widens the list to include cancelled sessions.
        spinner.setSelection(1);
        app.settle();
        Tabs.loadAll(app, upcoming);
        assertTrue(Tabs.statuses(upcoming).contains("Cancelled"));

        // Before the checkbox, the previous list includes cancelled or no-show sessions; after
        // tapping it, only finished ones remain.
        assertTrue(Tabs.statuses(previous).contains("Cancelled") || Tabs.statuses(previous).contains("Client didn't attend"));
        app.tap(AppDriver.view(previous, R.id.filterCheckbox));
        Tabs.loadAll(app, previous);
        assertFalse(Tabs.statuses(previous).isEmpty());
        assertTrue(Tabs.statuses(previous).stream().allMatch("Finished"::equals));
    }
}
