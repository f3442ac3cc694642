/*
 * Loads notifications one page at a time into an XRecyclerView. Refresh resets page to 1;
 * load-more and the retry button fetch the current page. The callback stops both loading
 * indicators and replaces or extends the adapter's list. It then advances page to the server's
 * next page and turns load-more off once nextPage passes totalPages.
 */
package com.alvelor.therapist.Home.Notifications;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Home.adapters.NotificationsAdapter;
import com.alvelor.therapist.R;

import java.util.ArrayList;

import networking.beans.Notification;
import networking.interfaces.NotificationsRetrieved;
import networking.managers.NotificationsManager;

/**
 * The user's notifications, newest pages first from the server, with pull-to-refresh and
 * load-more.
 */
public class NotificationsActivity extends BaseActivity implements NotificationsRetrieved {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    public NotificationsAdapter adapter;
    /**
     * Page sent with the next fetch; the callback reports the one after it.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);

        adapter = new NotificationsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Load-more is switched back on here, since an earlier load may have turned it off
            // after reaching the last page.
            @Override public void onRefresh() { page = 1; recyclerView.setLoadingMoreEnabled(true); fetchNotifications(); }
            @Override public void onLoadMore() { fetchNotifications(); }
        });
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { fetchNotifications(); }
        });
        // The progress view starts before refresh(), which begins the first load through the
        // listener set above.
        getLoadManager().startProgress();
        recyclerView.refresh();
    }

    public final void fetchNotifications() {
        // Hides the empty-state view while a request is in flight. The callback shows it again if
        // the list is still empty.
        setNoDataVisible(false);
        // A new manager is made for each call. The result comes back through
        // onNotificationsRetrieved, with this activity as the listener.
        new NotificationsManager(this).getNotifications(page, this);
    }

    @Override
    public void onNotificationsRetrieved(int nextPage, int totalPages, ArrayList<Notification> notifications, boolean successful, String message) {
        // Both indicators stop, whichever action started the request, and before the failure
        // check, so a failed request leaves no spinner running.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        // On failure, the list and page stay as they were, so retry asks for the same page again.
        if (!successful || notifications == null) {
            getLoadManager().finishProgress(false, message);
            return;
        }
        getLoadManager().finishProgress(true);
        // Page 1 replaces the list; later pages are appended.
        if (page == 1)
            adapter.clear();
        adapter.addAll(notifications);
        adapter.notifyDataSetChanged();
        // page now holds the next page to request. After page 1 of 3, nextPage is 2. If nextPage
        // is 4 with totalPages 3, load-more is turned off.
        page = nextPage;
        if (nextPage > totalPages)
            recyclerView.setLoadingMoreEnabled(false);
        // Checked after the merge, so an empty first page shows the no-data view but an empty
        // later page does not.
        setNoDataVisible(adapter.isEmpty());
    }
}
