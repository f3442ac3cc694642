/*
 * Shows the signed-in therapist's fee change requests in a pull-to-refresh list, with a status
 * filter picked from a spinner. onCreate binds the views, lets setupViews configure the list and
 * default filter, then starts a refresh. The refresh listener reaches fetchRequests through
 * reloadRequests, and fetchRequests asks UserManager for the requests with this activity as the
 * callback. onChangeFeesRequestsRetrieved ends the loading indicators, then either replaces the
 * adapter contents or shows the error with a retry action. Choosing a status stores its API value
 * in statusFilter, updates the label and refreshes again.
 */
package com.alvelor.therapist.Home.Profile;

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
import com.alvelor.therapist.Home.Profile.adapters.ChangeFeesRequestsAdapter;
import com.alvelor.therapist.R;

import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;

import networking.beans.ChangeFeesRequest;
import networking.interfaces.ChangeFeesRequestsRetrieved;
import networking.managers.UserManager;

public class ChangeFeesRequestsActivity extends BaseActivity implements ChangeFeesRequestsRetrieved {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.sortButton)
    View sortButton;
    @BindView(R.id.statusFilterLabel)
    TextView statusFilterLabel;
    @BindView(R.id.statusFilterSpinner)
    CSpinner statusFilterSpinner;

    /**
     * Rebuilt on every tap of the status filter view, so no selection is carried between openings.
     */
    public SelectionSpinnerAdapter statusFilterAdapter;
    public enum SortOrder {
        ASC,DESC;

        public static SortOrder[] all(){
            return new SortOrder[]{ASC,DESC};
        }
    }
    public SortOrder sortOrder = SortOrder.ASC;
    public ChangeFeesRequestsAdapter adapter;
    public String statusFilter = null;
    /**
     * Display labels, index-aligned with statusValues; position 0 ("pending") is the default
     * filter set in setupViews.
     */
    public ArrayList<String> statusLabels = new ArrayList<>(Arrays.asList(
            StringHelper.getString(R.string.pending),
            StringHelper.getString(R.string.approved),
            StringHelper.getString(R.string.rejected)
    ));

    // API values, matching statusLabels by position
    public ArrayList<String> statusValues = new ArrayList<>(Arrays.asList(
            "pending",
            "approved",
            "rejected"
    ));

    //region instatiations
    public static Intent createIntent(final Context context){
        return new Intent(context, ChangeFeesRequestsActivity.class);
    }
    //endregion

    //region functionality
    public static void reloadRequests(ChangeFeesRequestsActivity activity) {
        // Static entry point so listeners in anonymous classes can trigger a fetch through the
        // outer activity.
        activity.fetchRequests();
    }
    private void setupViews() {
        Utils.setNavigationBarColors(this , ContextCompat.getColor(this,R.color.colorSchema31) , false );

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorator(recyclerView.getContext()));

        // Load-more starts off. onRefresh turns it on, and a successful result turns it off again.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recyclerView.setLoadingMoreEnabled(true);
                reloadRequests(ChangeFeesRequestsActivity.this);
            }

            @Override
            public void onLoadMore() {
                reloadRequests(ChangeFeesRequestsActivity.this);
            }
        });

        adapter = new ChangeFeesRequestsAdapter(this);
        recyclerView.setAdapter(adapter);

        // Value and label both come from index 0, so the stored filter and the shown text start
        // out matched.
        statusFilter = statusValues.get(0);
        statusFilterLabel.setText(statusLabels.get(0));
    }
    @OnClick(R.id.sortButton)
    public void onChangeSortModePressed(View v){

    }
    @Override
    public void onChangeFeesRequestsRetrieved(ArrayList<ChangeFeesRequest> requests, boolean success, String msg){
        // Both are called because the fetch may have been started by either a refresh or a
        // load-more, and whichever indicator is running must stop.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        // A null list is handled like a failure, so the adapter is never filled from null.
        if (success && requests != null) {
            recyclerView.setLoadingMoreEnabled(false);
            // Clearing before adding means each fetch replaces the list instead of appending
            // duplicates.
            adapter.clear();
            adapter.addAll(requests);
            adapter.notifyDataSetChanged();

            // Checked after the adapter is filled, so an empty result shows the no-data view that
            // fetchRequests hid.
            setNoDataVisible(adapter.isEmpty());
        } else {
            getLoadManager().finishProgress(false, msg);
            // This replaces the retry listener set in fetchRequests. Retry asks the list to load
            // more, whose listener fetches again, and marks the progress as finished.
            getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerView.loadMore();
                    getLoadManager().finishProgress(true);
                }
            });
        }
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_fees_requests);
        ButterKnife.bind(this);
        setupViews();
        // Must follow setupViews, because the loading listener and the adapter it fills are set up
        // there; refresh fires onRefresh, which does the first fetch.
        recyclerView.refresh();

    }
    //region filters
    @OnClick(R.id.statusFilterView)
    public void onFilterByStatusPressed(View v){
        statusFilterAdapter = new SelectionSpinnerAdapter(this,
                statusLabels,
                new ArrayList<Integer>(),true);
        statusFilterSpinner.setAdapter(statusFilterAdapter);
        // This listener variant fires even when the current item is picked again, so reselecting
        // the same status still refreshes.
        statusFilterSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes both lists, so statusLabels and statusValues must
                // keep the same length and order.
                statusFilter = statusValues.get(position);
                statusFilterLabel.setText(statusLabels.get(position));
                recyclerView.refresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Opens the dropdown straight away, so one tap on the filter view both builds the spinner
        // and shows its choices.
        statusFilterSpinner.performClick();
    }
    //endregion

    //region networking
    public final void fetchRequests(){
        // A retry from the load manager re-runs this same fetch. A failed result installs its own
        // retry listener in place of this one.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadRequests(ChangeFeesRequestsActivity.this);
            }
        });
        // Hidden while the request is pending; the result callback shows it again only if the list
        // comes back empty.
        setNoDataVisible(false);
        // The result arrives through onChangeFeesRequestsRetrieved, since this activity passes
        // itself as the ChangeFeesRequestsRetrieved callback.
        new UserManager(this).getChangeFeesRequests(this);
    }
    //endregion

}
