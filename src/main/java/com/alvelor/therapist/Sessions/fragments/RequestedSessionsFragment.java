/*
 * Lists requested sessions in a pull-to-refresh list with load-more paging. loadSessions builds
 * four empty Session objects and passes them straight to onSessionsLoaded as a successful result.
 * onSessionsLoaded merges each page into the adapter and records the page number in the shared
 * page field. It turns load-more off once the reported page passes the total. A refresh starts
 * when the view is created, and again whenever a bus event with code 1 arrives while the view
 * exists.
 */
package com.alvelor.therapist.Sessions.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.booking.SessionsView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.R;
import com.alvelor.therapist.Sessions.adapters.RequestedSessionsAdapter;

import common.MessageUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import networking.beans.MessageEvent;
import networking.beans.Session;

import androidx.recyclerview.widget.DefaultItemAnimator;

import utils.ResourceUtils;

public class RequestedSessionsFragment extends BaseFragment implements SessionsView {

    @BindView(R.id.recyclerView)
    public XRecyclerView recyclerView;

    public RequestedSessionsAdapter adapter;
    /**
     * Page reported by the last successful load. A value of 1 means the next result replaces the
     * list instead of extending it.
     */
    public int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_requested_sessions, container, false);
        ButterKnife.bind(this, v);

        // Runs before refresh() so that the loading listener and adapter exist when the first load
        // is triggered.
        setupRecyclerView();

        // Pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        recyclerView.refresh();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    // region Setup RecyclerView

    public static void refresh(RequestedSessionsFragment fragment) {
        fragment.loadSessions();
    }

    private void loadSessions() {
        ArrayList<Session> sessions = new ArrayList<>();
        sessions.add(new Session());
        sessions.add(new Session());
        sessions.add(new Session());
        sessions.add(new Session());
        // Reported as page 2 of total 1. After a refresh the list holds these four items, and
        // load-more is switched off because 2 > 1; the field page then becomes 2.
        onSessionsLoaded(2, 1, sessions, true, null);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A new refresh starts from the first page and re-enables load-more, which an
                // earlier result past the last page may have disabled.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                refresh(RequestedSessionsFragment.this);
            }

            @Override
            public void onLoadMore() {
                refresh(RequestedSessionsFragment.this);
            }
        });

        adapter = new RequestedSessionsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Session session = adapter.getItem(position);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    // endregion

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.requested);
    }

    // region Bus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestedRefreshEvent(MessageEvent event) {
        if (event.getCode() == 1) {
            recyclerView.reload();
        }
    }

    // endregion

    @Override
    public void onSessionsLoaded(int page, int total, ArrayList<Session> sessions, boolean result, String error) {
        // Both indicators are stopped because this callback answers either a refresh or a
        // load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (result && sessions != null) {
            if (page > total) {
                recyclerView.setLoadingMoreEnabled(false);
            }
            // Reads the field before it is overwritten below, so only the first result after a
            // refresh clears old items. With the field at 1 the list is cleared; at 2 the new
            // items are appended.
            if (this.page == 1) {
                adapter.clear();
            }
            adapter.addAll(sessions);
            this.page = page;
            adapter.notifyDataSetChanged();
            updateEmptyState(adapter.getDataSize());
        } else {
            MessageUtils.show(getContext(), error);
        }
    }

}
