package tests.sessions;

import androidx.recyclerview.widget.RecyclerView;

import com.alvelor.therapist.Home.Sessions.adapters.SessionsAdapter;
import com.alvelor.therapist.Home.Sessions.fragments.MySessionsFragment;
import com.alvelor.therapist.Home.Sessions.fragments.SessionsFragment;

import backend.Sessions;

import java.util.ArrayList;
import java.util.List;

import tests.AppDriver;

/** Home's sessions tab as the tests reach it: the upcoming (0) and previous (1) pages and their rows. */
class Tabs {
    static SessionsFragment page(AppDriver app, int index) {
        return (SessionsFragment) app.fragment(MySessionsFragment.class).pagerAdapter.getItem(index);
    }

    /** Loads more (as scrolling to the end does) until no more pages come. */
    static void loadAll(AppDriver app, SessionsFragment page) {
        for (int count = -1; count != page.adapter.getItemCount(); ) {
            count = page.adapter.getItemCount();
            AppDriver.list(page).loadMore();
            app.settle();
        }
    }

    /** The laid-out row of a listed session. */
    static SessionsAdapter.CViewHolder row(AppDriver app, SessionsFragment page, int csId) {
        loadAll(app, page);
        for (int i = 0; i < page.adapter.getItemCount(); i++)
            if (page.adapter.getItem(i).getCsId() == csId) {
                AppDriver.list(page).scrollToPosition(i);
                app.waitFor(100);
                RecyclerView.ViewHolder h = AppDriver.list(page).findViewHolderForAdapterPosition(i);
                if (h != null) return (SessionsAdapter.CViewHolder) h;
            }
        throw new AssertionError("session " + csId + " not shown\n" + app.screen());
    }

    static List<String> statuses(SessionsFragment page) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < page.adapter.getItemCount(); i++) l.add(page.adapter.getItem(i).getStatus());
        return l;
    }

    static Sessions.Session session(int csId) {
        for (Sessions.Session s : AppDriver.backend().sessions.all) if (s.csId == csId) return s;
        throw new AssertionError("no session " + csId);
    }

    /** The session confirmed and starting in that many minutes (a test run can outlast the seed's times). */
    static Sessions.Session startingIn(int csId, int minutes) {
        Sessions.Session s = session(csId);
        s.status = "confirmed";
        s.start = java.time.Instant.now().plusSeconds(minutes * 60L);
        return s;
    }

    static long calls(String path) {
        return List.copyOf(AppDriver.backend().calls).stream().filter(c -> c.startsWith("GET therapist-api/" + path + " ")).count();
    }
}
