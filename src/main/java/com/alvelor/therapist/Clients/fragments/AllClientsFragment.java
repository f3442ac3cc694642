/*
 * Shows a pull-to-refresh, pageable list of Session rows under the "all clients" title, and lets
 * the user pick a date filter. Refresh and load-more both feed four empty Session objects to
 * onDataLoaded, which decides whether to replace or append rows from the shared page field. The
 * filter button opens FilterDateDialog, whose selection is stored in startDate and endDate. The
 * recycler view must be bound and set up in onCreateView before any loading callback runs, since
 * every path writes to recyclerView and adapter.
 */
package com.alvelor.therapist.Clients.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Clients.adapters.ClientsAdapter;
import com.alvelor.therapist.R;
import com.alvelor.therapist.Sessions.dialogs.FilterDateDialog;

import helpers.MessageUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

import l.q.a.c;

import utils.DateUtils;
import utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import networking.beans.Session;

import mvp.views.SessionsView;

/**
 * AllClientsFragment displays a list of the therapist's clients.
 */

public class AllClientsFragment extends BaseFragment implements SessionsView {

    @BindView(R.id.recyclerView)
    public XRecyclerView recyclerView;

    /**
     * Page of the last accepted result. onRefresh resets it to 1, and while it is 1 the next
     * successful result clears the list instead of appending to it.
     */
    public int page = 1;
    public ClientsAdapter adapter;
    /**
     * Filter bounds as yyyy-MM-dd strings, with null meaning no bound. They are parsed back to
     * preset the dialog when the filter is opened again.
     */
    public String startDate, endDate;

    public AllClientsFragment() {
        // Required empty public constructor
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.allClients);
    }

    /**
     * Reports a successful page 2 of 1 holding four empty sessions. Because 2 > 1, each such
     * result switches loading more off, and a refresh from page 1 leaves exactly four rows.
     */
    private void showSampleSessions() {
        ArrayList<Session> sessions = new ArrayList<>();
        sessions.add(new Session());
        sessions.add(new Session());
        sessions.add(new Session());
        sessions.add(new Session());
        onDataLoaded(2, 1, sessions, true, null);
    }

    /**
     * Both loading callbacks go through showSampleSessions. onRefresh also resets page to 1 and
     * turns loading more back on, undoing the switch-off that onDataLoaded applies when the last
     * page is passed.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                showSampleSessions();
            }

            @Override
            public void onLoadMore() {
                showSampleSessions();
            }
        });


        adapter = new ClientsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Session session = adapter.getItem(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * On success the adapter is cleared only when page is 1, so a refresh replaces rows and a
     * load-more appends them. A failure or a null list only shows the error, leaving rows and page
     * unchanged. Example: with page 1 and the call (2, 1, four sessions), the list is cleared,
     * four rows are added, loading more is disabled because 2 > 1, and page becomes 2.
     */
    @Override
    public void onDataLoaded(int currentPage, int totalPages, ArrayList<Session> sessions, boolean isSuccessful, String error) {
        recyclerView.q2();
        recyclerView.w2();
        if (isSuccessful && sessions != null) {
            if (currentPage > totalPages) {
                recyclerView.setLoadingMoreEnabled(false);
            }
            if (page == 1) {
                adapter.clear();
            }

            adapter.addAll(sessions);
            // page is taken from the result rather than counted up here, so the next call decides
            // replace or append from what the caller reported.
            page = currentPage;
            adapter.notifyDataSetChanged();
            // setHasMore gets the adapter's own answer, which is separate from the currentPage >
            // totalPages check above.
            setHasMore(adapter.hasMoreItems());
        } else {
            MessageUtils.showMessage(getContext(), error);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_clients, container, false);
        ButterKnife.bind(this, view);

        // The adapter and loading listener must exist before the recycler view is used on the next
        // line.
        setupRecyclerView();
        recyclerView.p2();

        return view;
    }

    /**
     * Only the first and last selected days become bounds; any days between them are not stored. A
     * single day sets only startDate, and an empty choice clears both bounds.
     */
    @OnClick(R.id.filterFab)
    public void onFilterPressed(View view) {
        new FilterDateDialog()
                .setListener(new FilterDateDialog.DateSelectionListener() {
                    @Override
                    public void onDatesSelected(List<c> days) {
                        if (days.isEmpty()) {
                            startDate = null;
                            endDate = null;
                            recyclerView.v2();
                        } else if (days.size() == 1) {
                            Date day = DateUtils.createDate(days.get(0).f(), days.get(0).e() - 1, days.get(0).d());
                            startDate = DateUtils.formatDate(day, "yyyy-MM-dd");
                            endDate = null;
                            recyclerView.v2();
                        } else {
                            // With three days selected, the first gives startDate and the third
                            // gives endDate, while the second is dropped.
                            Date day1 = DateUtils.createDate(days.get(0).f(), days.get(0).e() - 1, days.get(0).d());
                            Date day2 = DateUtils.createDate(days.get(days.size() - 1).f(), days.get(days.size() - 1).e() - 1, days.get(days.size() - 1).d());
                            startDate = DateUtils.formatDate(day1, "yyyy-MM-dd", Locale.US);
                            endDate = DateUtils.formatDate(day2, "yyyy-MM-dd", Locale.US);
                            recyclerView.v2();
                        }
                    }
                })
                .setDateRange(DateUtils.parseDate(startDate, "yyyy-MM-dd"), DateUtils.parseDate(endDate, "yyyy-MM-dd"))
                .show(getFragmentManager());
    }
}
