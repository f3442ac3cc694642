/*
 * Shows a paged client list that can be filtered by search text and by date, with pull-to-refresh
 * and load-more. onCreateView binds the views, sets up the list and starts a refresh; the refresh
 * resets the page to 1 and fetchClients asks a ClientsManager for that page with the current
 * search text and date. The manager reports back through onClientsRetrieved, which clears the
 * adapter on page 1, appends the results and stores the reported page for the next load-more.
 * Typing in the search bar refreshes after a one-second pause, while the search and cancel buttons
 * and the date picker refresh at once.
 */
package com.alvelor.therapist.Home.Clients.fragments;

import CustomViews.DividerItemDecorator;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyrotor.iossearchbar.SearchBar;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.CApp;
import com.alvelor.therapist.Home.Clients.adapters.ClientsAdapter;
import com.alvelor.therapist.R;

import helpers.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import networking.beans.Client;
import networking.interfaces.ClientsRetrieved;
import networking.managers.ClientsManager;

public class ClientsFragment extends BaseFragment
        implements ClientsRetrieved
{

    @BindView(R.id.sortButton)
    View sortButton;

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    @BindView(R.id.dateFilter)
    TextView dateFilter;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    public ClientsAdapter adapter;

    /**
     * all() returns both values in ascending-then-descending order as a new array on each call.
     */
    public enum SortOrder
    {
        ASC,
        DESC;

        public static SortOrder[] all()
        {
            return new SortOrder[] {ASC, DESC};
        }
    }

    public SortOrder sortOrder = SortOrder.ASC;
    /**
     * Null means no date filter; fetchClients then sends no date.
     */
    public Date filterDate = null;
    /**
     * Shared by the search callbacks so each can cancel a refresh that is still waiting to run.
     */
    public Handler handler = new Handler();
    // Posted with a delay while typing so the list refreshes once the search text settles
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run()
        {
            // searchBar becomes null once the bindings are cleared, so a refresh that fires after
            // the view is gone returns early.
            if (searchBar == null) return;
            recyclerView.refresh();
        }
    };

    @Override
    public String getScreenName()
    {
        // Reads the title from the application instance, so it does not depend on the fragment
        // being attached.
        return CApp.getInstance().getString(R.string.myClients);
    }

    /**
     * Page number sent with the next request: onRefresh resets it to 1 and onClientsRetrieved
     * replaces it with the page the response reports.
     */
    public int currentPage = 1;

    private void setupRecyclerView()
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorator(recyclerView.getContext()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh()
            {
                // A pull-to-refresh restarts at page 1 and turns load-more back on in case an
                // earlier last page turned it off.
                currentPage = 1;
                recyclerView.setLoadingMoreEnabled(true);
                refreshClients(ClientsFragment.this);
            }

            @Override
            public void onLoadMore()
            {
                refreshClients(ClientsFragment.this);
            }
        });

        adapter = new ClientsAdapter(getContext());
        recyclerView.setAdapter(adapter);

        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text)
            {
                // Cancelling before reposting means only the last keystroke within one second
                // triggers a refresh; typing five letters quickly gives a single request.
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 1000);
            }
        });

        searchBar.setSearchBarSearchButtonClicked(new SearchBar.SearchBarSearchButtonClicked() {
            @Override
            public void onSearchBarSearchButtonClicked(String text)
            {
                handler.removeCallbacks(refreshRunnable);
                recyclerView.refresh();
            }
        });

        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked() {
            @Override
            public void onSearchBarCancelButtonClicked()
            {
                handler.removeCallbacks(refreshRunnable);
                recyclerView.refresh();
            }
        });
    }

    @Override
    public void onClientsRetrieved(int currentPage, int totalPages, ArrayList<Client> clients, boolean status, String message)
    {
        // Both indicators are stopped because the callback does not know whether a refresh or a
        // load-more started the request.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();

        // On failure or a null list the load manager shows the message and the adapter is left
        // unchanged.
        if (!status || clients == null) {
            getLoadManager().finishProgress(false, message);
            getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    recyclerView.loadMore();
                    getLoadManager().finishProgress(true);
                }
            });
            return;
        }

        // When the reported page is past the last page, load-more is turned off; with totalPages 3
        // and a reported page 4 the list stops asking for more.
        if (currentPage > totalPages) {
            recyclerView.setLoadingMoreEnabled(false);
        }

        // this.currentPage still holds the requested page here, so the list is cleared only for
        // page-1 requests and load-more results are appended.
        if (this.currentPage == 1) {
            adapter.clear();
        }
        adapter.addAll(clients);
        this.currentPage = currentPage;

        adapter.notifyDataSetChanged();
        // The empty-state view follows the adapter, so a page-1 result with no clients shows it.
        setNoDataVisible(adapter.isEmpty());
    }

    @OnClick(R.id.sortButton)
    public void onChangeSortModePressed(View sender)
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_clients, container, false);

        ButterKnife.bind(this, view);
        setupRecyclerView();

        recyclerView.refresh();

        return view;
    }

    @OnClick(R.id.dateFilterView)
    public void onFilterDatePressed(View s)
    {
        // The picker opens on the current filter date, or on today when no filter is set.
        Calendar now = Calendar.getInstance();
        if (filterDate != null) {
            now.setTime(filterDate);
        }

        DatePickerDialog dpd = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                    {
                        // Starts from the current time and replaces only the date parts, so the
                        // time of day is kept; monthOfYear is zero-based like Calendar.MONTH and
                        // is passed through as is.
                        Calendar date = Calendar.getInstance();
                        date.set(Calendar.YEAR, year);
                        date.set(Calendar.MONTH, monthOfYear);
                        date.set(Calendar.DATE, dayOfMonth);

                        filterDate = date.getTime();
                        // The label shows the date as dd/MM/yyyy, while fetchClients sends it as
                        // yyyy-MM-dd.
                        dateFilter.setText(DateHelper.formatDate(filterDate, "dd/MM/yyyy"));
                        recyclerView.refresh();
                    }
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        // The negative button is relabelled to clear the filter: the date and label are reset and
        // the list reloads without a date.
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.clear), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (which != DialogInterface.BUTTON_NEGATIVE) return;
                filterDate = null;
                dateFilter.setText("");
                recyclerView.refresh();
            }
        });

        dpd.show();
    }

    public static void refreshClients(ClientsFragment fragment)
    {
        fragment.fetchClients();
    }

    public final void fetchClients()
    {
        // Retry repeats the same request, using whatever page, search text and date are set when
        // it is pressed.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                refreshClients(ClientsFragment.this);
            }
        });

        // Surrounding spaces are trimmed and an empty result becomes null, so a blank search bar
        // sends no search text.
        String search = searchBar.getText().trim();
        if (search.isEmpty()) {
            search = null;
        }
        // Locale.ENGLISH keeps the digits of the date string the same whatever the device locale
        // is.
        String date = (filterDate != null) ? DateHelper.formatDate(filterDate, "yyyy-MM-dd", Locale.ENGLISH) : null;
        // Hides the empty-state view while the request is running; onClientsRetrieved sets it
        // again from the adapter.
        setNoDataVisible(false);
        ClientsManager clientsManager = new ClientsManager(getContext());
        clientsManager.getClients(currentPage, search, date, this);
    }
}
