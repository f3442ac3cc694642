package tests.sessions;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.Home.Sessions.adapters.SessionsAdapter;
import com.alvelor.therapist.Home.Sessions.fragments.MySessionsFragment;
import com.alvelor.therapist.Home.Sessions.fragments.SessionsFragment;
import com.alvelor.therapist.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import backend.Sessions;

import java.util.ArrayList;
import java.util.List;

import tests.AppDriver;
import tests.SignIn;

/** Home's sessions tab as the tests reach it: the upcoming (0) and previous (1) pages and their rows. */
class Tabs {
    /** Home signed in (a sign-in kept from an earlier test in this JVM is used as it is). */
    static AppDriver home() {
        AppDriver app = new AppDriver().launch();
        return app.activity() instanceof HomeActivity ? app : SignIn.home();
    }

    static SessionsFragment page(AppDriver app, int index) {
        for (Fragment f : app.activity(HomeActivity.class).getSupportFragmentManager().getFragments())
            if (f instanceof MySessionsFragment m) return (SessionsFragment) m.pagerAdapter.getItem(index);
        throw new AssertionError("no sessions tab\n" + app.screen());
    }

    static <T extends View> T view(SessionsFragment page, int id) {
        return page.getView().findViewById(id);
    }

    static XRecyclerView list(SessionsFragment page) {
        return view(page, R.id.recyclerView);
    }

    /** Loads more (as scrolling to the end does) until no more pages come. */
    static void loadAll(AppDriver app, SessionsFragment page) {
        for (int count = -1; count != page.adapter.getItemCount(); ) {
            count = page.adapter.getItemCount();
            list(page).loadMore();
            app.settle();
        }
    }

    /** The laid-out row of a listed session. */
    static SessionsAdapter.CViewHolder row(AppDriver app, SessionsFragment page, int csId) {
        loadAll(app, page);
        for (int i = 0; i < page.adapter.getItemCount(); i++)
            if (page.adapter.getItem(i).getCsId() == csId) {
                list(page).scrollToPosition(i);
                app.waitFor(100);
                RecyclerView.ViewHolder h = list(page).findViewHolderForAdapterPosition(i);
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
