/*
 * Shows a paged, pull-to-refresh list of disputes, filtered by an optional from date, an optional
 * to date and a status. Each filter change calls recyclerView.refresh(), whose onRefresh listener
 * sets page to 1 and calls loadDisputes. Scrolling to the end fires onLoadMore, which loads the
 * page stored by the previous reply. loadDisputes formats the dates and asks InvoicesManager for
 * that page. It hands the reply to onDisputesRetrieved only if no newer load has started since.
 * The fields page, fromDate, toDate and statusFilter are the state shared between the UI listeners
 * and the loader.
 */
package com.alvelor.therapist.Home.Invoices;

import CustomViews.CSpinner;
import CustomViews.DividerItemDecorator;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Dialogs.MultipleSelection.SelectionSpinnerAdapter;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Invoices.adapters.DisputesAdapter;
import com.alvelor.therapist.R;

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import networking.beans.Dispute;
import networking.interfaces.DisputesRetrieved;
import networking.managers.InvoicesManager;

public class DisputesFragment extends BaseFragment implements DisputesRetrieved {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.sortButton)
    View sortButton;
    @BindView(R.id.fromDateFilter)
    TextView fromDateFilter;
    @BindView(R.id.toDateFilter)
    TextView toDateFilter;
    @BindView(R.id.statusFilterLabel)
    TextView statusFilterLabel;
    @BindView(R.id.statusFilterSpinner)
    CSpinner statusFilterSpinner;
    /**
     * Created in setupRecyclerView and holds the disputes gathered across all pages loaded since
     * the last refresh.
     */
    public DisputesAdapter adapter;

    public DisputesSortOrder sortOrder = DisputesSortOrder.ASC;
    /**
     * Null means no lower bound, and loadDisputes then sends null for this date.
     */
    public Date fromDate = null;
    public Date toDate = null;
    /**
     * Null requests every status; it is set from statusValues by the index the user picks.
     */
    public String statusFilter = null;
    public SelectionSpinnerAdapter statusAdapter;
    /**
     * Labels shown to the user. Index i here pairs with index i of statusValues, so both lists
     * must keep the same length and order.
     */
    public ArrayList<String> statusLabels = new ArrayList<>(Arrays.asList(StringHelper.getString(R.string.all), StringHelper.getString(R.string.open), StringHelper.getString(R.string.closed), StringHelper.getString(R.string.rejected)));
    /**
     * Values sent to the server. The null at index 0 goes with the "all" label and means no status
     * filter.
     */
    public ArrayList<String> statusValues = new ArrayList<>(Arrays.asList(null, "open", "closed", "rejected"));

    /**
     * Page requested by the next load. Refresh resets it to 1, and each successful reply replaces
     * it with nextPage. After a reply with nextPage 2, a load-more asks for page 2.
     */
    public int page = 1;

    /**
     * Counts loads started. Only the response to the latest load is handled.
     */
    private int loadGeneration = 0;

    /**
     * Runs a load with whatever page and filters the fragment holds at that moment; it does not
     * reset page itself.
     */
    public static void reloadFromFragment(DisputesFragment fragment) {
        fragment.loadDisputes();
    }

    public enum DisputesSortOrder {
        ASC, DESC;

        public static DisputesSortOrder[] allValues() {
            return new DisputesSortOrder[]{ASC, DESC};
        }
    }

    @Override
    public String getScreenName() {
        return StringHelper.getString(R.string.dispute);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disputes, container, false);
        // Views must be bound before setupRecyclerView, because that method uses them.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        // Starts the first load through the onRefresh listener, so it runs with page 1.
        recyclerView.refresh();
        return view;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorator(recyclerView.getContext()));

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 and turns load-more back on, since an earlier reply may have
                // turned it off after reaching the last page.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                reloadFromFragment(DisputesFragment.this);
            }

            @Override
            public void onLoadMore() {
                reloadFromFragment(DisputesFragment.this);
            }
        });
        adapter = new DisputesAdapter(getContext());
        // Any event from the adapter's listener reloads the whole list from page 1.
        adapter.setListener(d -> recyclerView.refresh());
        recyclerView.setAdapter(adapter);
        // Starts on index 0, the "all" entry, so the first load has no status filter.
        statusFilter = statusValues.get(0);
        statusFilterLabel.setText(statusLabels.get(0));
    }

    @OnClick(R.id.sortButton)
    public void onChangeSortModePressed(View v) {

    }

    @OnClick(R.id.fromDateFilterView)
    public void onFromDateFilterPressed(View view) {
        // The dialog opens on the current fromDate, or on today when none is set.
        Calendar c = Calendar.getInstance();
        if (fromDate != null) {
            c.setTime(fromDate);
        }
        DatePickerDialog datePicker = new DatePickerDialog(
                getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The Calendar starts at the current moment and only its year, month and day are
                // replaced, so fromDate keeps the current time of day.
                Calendar cc = Calendar.getInstance();
                cc.set(Calendar.YEAR, year);
                cc.set(Calendar.MONTH, month);
                cc.set(Calendar.DAY_OF_MONTH, day);
                fromDate = cc.getTime();
                // The label uses dd/MM/yyyy, while loadDisputes sends yyyy-MM-dd.
                fromDateFilter.setText(DateHelper.formatDate(fromDate, "dd/MM/yyyy"));
                recyclerView.refresh();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The negative button, labelled "clear", removes the lower bound and reloads.
        datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.clear), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // on clear
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    fromDate = null;
                    fromDateFilter.setText("");
                    recyclerView.refresh();
                }
            }
        });
        datePicker.show();

    }

    @OnClick(R.id.toDateFilterView)
    public void onToDateFilterPressed(View view) {
        Calendar c = Calendar.getInstance();
        // Same flow as the from date, applied to the upper bound.
        if (toDate != null) {
            c.setTime(toDate);
        }
        DatePickerDialog datePicker = new DatePickerDialog(
                getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar cc = Calendar.getInstance();
                cc.set(Calendar.YEAR, year);
                cc.set(Calendar.MONTH, month);
                cc.set(Calendar.DAY_OF_MONTH, day);
                toDate = cc.getTime();
                toDateFilter.setText(DateHelper.formatDate(toDate, "dd/MM/yyyy"));
                recyclerView.refresh();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.clear), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // on clear
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    // Clearing removes the upper bound, so the next load sends null for it.
                    toDate = null;
                    toDateFilter.setText("");
                    recyclerView.refresh();
                }
            }
        });
        datePicker.show();
    }

    @OnClick(R.id.statusFilterView)
    public void onFilterByStatusPressed(View view) {
        // A new adapter and listener are built on each press, from the same statusLabels list.
        statusAdapter = new SelectionSpinnerAdapter(getContext(), statusLabels, new ArrayList<Integer>(), true);
        statusFilterSpinner.setAdapter(statusAdapter);
        statusFilterSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen index maps straight to a request value; for example, index 2 gives
                // "closed" and shows the third label.
                statusFilter = statusValues.get(i);
                statusFilterLabel.setText(statusLabels.get(i));
                recyclerView.refresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Opens the spinner's choices at once from the tapped row.
        statusFilterSpinner.performClick();
    }

    public final void loadDisputes() {
        // Retry re-runs a load with the current page and filters.
        getLoadManager().setOnRetryClickListener(v -> reloadFromFragment(DisputesFragment.this));
        String fromDateString = null;
        if (fromDate != null) {
            // Formats with Locale.ENGLISH, so the request date has a fixed form rather than one
            // that follows the device's locale.
            fromDateString = DateHelper.formatDate(fromDate, "yyyy-MM-dd", Locale.ENGLISH);
        }
        String toDateString = null;
        if (toDate != null) {
            toDateString = DateHelper.formatDate(toDate, "yyyy-MM-dd", Locale.ENGLISH);
        }
        // Hides the empty-state view while the load is in flight.
        setNoDataVisible(false);
        InvoicesManager invoicesManager = new InvoicesManager(getContext());
        // Each load increments loadGeneration and keeps its own number. If a refresh (generation
        // 3) is followed by a status change (generation 4) before reply 3 arrives, reply 3 fails
        // the check and is dropped, so its stale page is never added.
        final int generation = ++loadGeneration;
        invoicesManager.getDisputes(page, fromDateString, toDateString, statusFilter, (nextPage, maxPage, disputes, success, errorMessage) -> {
            if (generation == loadGeneration) {
                onDisputesRetrieved(nextPage, maxPage, disputes, success, errorMessage);
            }
        });
    }

    @Override
    public void onDisputesRetrieved(int nextPage, int maxPage, ArrayList<Dispute> disputes, boolean success, String errorMessage) {
        // Both calls are made, which ends whichever indicator, refresh or load-more, was showing.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        if (success && disputes != null) {

            // For example, nextPage 4 with maxPage 3 means the last page has arrived, so further
            // load-more is turned off.
            if (nextPage > maxPage) {
                recyclerView.setLoadingMoreEnabled(false);
            }

            // page still holds the page just requested here; it is overwritten with nextPage only
            // after the list has been cleared or appended to.
            if (page == 1) {
                adapter.clear();
            }
            adapter.addAll(disputes);
            page = nextPage;
            adapter.notifyDataSetChanged();

            // The empty state shows only when no disputes have been gathered at all, not when one
            // page comes back empty.
            setNoDataVisible(adapter.isEmpty());

        } else {
            // A failure or a null list shows the error. page is left unchanged, so a retry asks
            // for the same page again.
            getLoadManager().finishProgress(false, errorMessage);
            getLoadManager().setOnRetryClickListener(v -> {
                recyclerView.loadMore();
                getLoadManager().finishProgress(true);
            });
        }
    }
}
