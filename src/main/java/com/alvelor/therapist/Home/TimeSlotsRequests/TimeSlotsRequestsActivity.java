/*
 * Shows time-slot requests in a list with pull-to-refresh and paging, filtered by one status at a
 * time. A refresh or load-more from the XRecyclerView calls fetchRequests, which asks
 * TimeSlotsManager for the current selectedStatus and page. The reply returns through
 * onTimeSlotRequestsRetrieved, which fills the adapter. The fields selectedStatus and page are
 * shared by the request and its reply, so they must not change between the two without a new
 * refresh. Accepting or rejecting a request in the adapter, or picking a new filter, calls
 * refresh, which reloads from page 1.
 */
package com.alvelor.therapist.Home.TimeSlotsRequests;

import CustomViews.CSpinner;
import CustomViews.DividerItemDecorator;

import Helpers.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Dialogs.MultipleSelection.SelectionSpinnerAdapter;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Home.TimeSlotsRequests.adapters.TimeSlotsRequestsAdapter;
import com.alvelor.therapist.R;

import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;

import networking.beans.TimeSlotRequest;
import networking.interfaces.TimeSlotRequestsRetrieved;
import networking.managers.TimeSlotsManager;

public class TimeSlotsRequestsActivity extends BaseActivity implements TimeSlotRequestsRetrieved {

    /**
     * Created in setupViews. The reply handler clears it and adds to it, and it calls back here
     * through the action listener when a request is accepted or rejected.
     */
    public TimeSlotsRequestsAdapter adapter;
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    @BindView(R.id.sortButton) View sortButton;
    @BindView(R.id.statusFilterLabel) TextView statusFilterLabel;
    @BindView(R.id.statusFilterSpinner) CSpinner statusFilterSpinner;
    public SortOrder sortOrder = SortOrder.ASC;
    public enum SortOrder { ASC, DESC; public static SortOrder[] all() { return new SortOrder[]{ASC, DESC}; }}

    /**
     * Stays null until setupViews sets it to the first status value. Both the fetch and the reply
     * check turn null into an empty string, so the two still compare equal.
     */
    public String selectedStatus = null;
    public SelectionSpinnerAdapter statusAdapter;
    /**
     * Parallel to statusValues: index i here is the text shown for the value at index i there.
     * Both lists are indexed by the same spinner position, so their order and length must stay
     * aligned.
     */
    public ArrayList<String> statusLabels = new ArrayList<>(Arrays.asList(StringHelper.getString(R.string.pending), StringHelper.getString(R.string.approved), StringHelper.getString(R.string.rejected), StringHelper.getString(R.string.expired), StringHelper.getString(R.string.reserved), StringHelper.getString(R.string.cancelled), StringHelper.getString(R.string.rescheduled)));
    /**
     * These lower-case values are sent to the server. They are also compared with status strings
     * in the replies, and the adapter compares against "pending" and "rejected".
     */
    public ArrayList<String> statusValues = new ArrayList<>(Arrays.asList("pending", "approved","rejected", "expired", "reserved", "cancelled", "rescheduled"));
    /**
     * The page to request next. onRefresh resets it to 1, and each successful reply overwrites it
     * with the page number that reply carried.
     */
    public int page = 1;

    public static Intent createIntent(Context context) {
        return new Intent(context, TimeSlotsRequestsActivity.class);
    }

    /**
     * Must run after ButterKnife.bind, because every view used here is a bound field.
     */
    private void setupViews() {
        Utils.setNavigationBarColors(this, ContextCompat.getColor(this, R.color.colorSchema31), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorator(recyclerView.getContext()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        // Both paths fetch through loadMoreRequests. A refresh first resets the page to 1, so the
        // reply replaces the list instead of adding to it.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void onLoadMore() { loadMoreRequests(TimeSlotsRequestsActivity.this); }
            // Load-more is turned back on here because a reply past the last page turns it off.
            // Without this step, a list that reached its end could never page again after a
            // refresh.
            @Override public void onRefresh() { page = 1; recyclerView.setLoadingMoreEnabled(true); loadMoreRequests(TimeSlotsRequestsActivity.this); }
        });

        adapter = new TimeSlotsRequestsAdapter(this);
        // Both actions change a request's status, so the list is reloaded from page 1 to show the
        // result under the current filter.
        adapter.setListener(new TimeSlotsRequestsAdapter.TimeSlotRequestActionListener() {
            @Override public void onRequestAccepted(TimeSlotRequest timeSlotRequest) { recyclerView.refresh(); }
            @Override public void onRequestRejected(TimeSlotRequest timeSlotRequest) { recyclerView.refresh(); }
        });

        recyclerView.setAdapter(adapter);
        // The first entry is the default filter, so the first load asks for "pending" requests.
        selectedStatus = statusValues.get(0);
        statusFilterLabel.setText(statusLabels.get(0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_slots_requests);
        ButterKnife.bind(this);
        setupViews();
        // Starts the first load through the refresh path, so page is 1 and the adapter is cleared
        // when the reply arrives.
        recyclerView.refresh();
    }

    // ==================== Click Handlers ====================

    @OnClick(R.id.editRequestTimeSlotsPreferences)
    public void onEditRequestTimeSlotsPreferencesPressed(View view) {
        startActivity(RequestTimeSlotPreferencesActivity.createIntent(this));
    }

    @OnClick(R.id.statusFilterView)
    public void onFilterByStatusPressed(View view) {
        // Empty each time, so no status is shown as checked when the dropdown opens.
        ArrayList<Integer> checkedItems = new ArrayList<>();
        // A new adapter is built on every press from the current status labels.
        statusAdapter = new SelectionSpinnerAdapter(this, statusLabels, checkedItems, true);
        statusFilterSpinner.setAdapter(statusAdapter);

        // On selection, the position indexes both parallel lists. The reload then goes through
        // refresh, which resets the page to 1 before fetching.
        statusFilterSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedStatus = statusValues.get(position);
                statusFilterLabel.setText(statusLabels.get(position));
                recyclerView.refresh();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        // Acts as a tap on the spinner, so its choices appear straight from the press on the
        // filter row.
        statusFilterSpinner.performClick();
    }

    @OnClick(R.id.sortButton)
    public void onChangeSortModePressed(View view) {

    }

    // ==================== Data Loader ====================

    @Override
    public void onTimeSlotRequestsRetrieved(String status, int page, int totalPages, ArrayList<TimeSlotRequest> requests, boolean success, String errorMessage) {
        // A reply for a status other than the current filter belongs to an earlier load.
        if (!(selectedStatus == null ? "" : selectedStatus).equals(status))
            return;
        // Both indicators are ended because the reply may answer either a pull-to-refresh or a
        // load-more.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();

        if (success && requests != null) {
            // For example, a reply with page 4 and totalPages 3 turns load-more off, so no further
            // pages are asked for.
            if (page > totalPages)
                recyclerView.setLoadingMoreEnabled(false);
            // Checks the field, not the page parameter: after a refresh the field is 1, so the
            // first reply replaces the old rows instead of adding to them.
            if (this.page == 1)
                adapter.clear();
            adapter.addAll(requests);
            // The reply's page number becomes the page used by the next load-more.
            this.page = page;
            adapter.notifyDataSetChanged();
            // Shows the empty state only when no rows are left after this reply.
            setNoDataVisible(adapter.isEmpty());
        } else {
            // On failure the rows are kept. The load manager shows the error and gets a retry
            // action that triggers a load-more and then marks progress as finished.
            getLoadManager().finishProgress(false, errorMessage);
            getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) { recyclerView.loadMore(); getLoadManager().finishProgress(true); }
            });
        }
    }

    /**
     * Static entry point used by the loading listener and the retry action. It simply runs
     * fetchRequests on the given activity.
     */
    public static void loadMoreRequests(TimeSlotsRequestsActivity activity) {
        activity.fetchRequests();
    }

    public final void fetchRequests() {
        // Set before each fetch so a retry repeats the same load. The failure branch of the reply
        // handler replaces it with its own retry.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { loadMoreRequests(TimeSlotsRequestsActivity.this); }
        });
        // Hides the empty state while the request is in flight. The reply decides whether to show
        // it again.
        setNoDataVisible(false);

        TimeSlotsManager timeSlotsManager = new TimeSlotsManager(this);
        // A null status is sent as an empty string, which is the same substitution the reply
        // handler makes before comparing.
        timeSlotsManager.getTimeSlotRequests(selectedStatus == null ? "" : selectedStatus, page, this);
    }
}
