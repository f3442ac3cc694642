/*
 * Lists upcoming or previous sessions in a pull-to-refresh, paged list. withSessionType sets the
 * type before the view exists. onCreateView binds the views, configures the list, registers on the
 * EventBus and starts a refresh. Refresh and load-more both reach fetchSessions, which asks
 * BookingManager for the current page with a status taken from the checkbox or the status filter.
 * The result arrives in onSessionsRetrieved, which clears the list on page 1, appends the new rows
 * and stores the next page number.
 */
package com.alvelor.therapist.Home.Sessions.fragments;

import CustomViews.CSpinner;
import CustomViews.DividerItemDecorator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Dialogs.MultipleSelection.SelectionSpinnerAdapter;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Sessions.adapters.SessionsAdapter;
import com.alvelor.therapist.R;

import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import networking.beans.MessageEvent;
import networking.beans.Session;
import networking.interfaces.SessionsRetrieved;
import networking.managers.BookingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SessionsFragment extends BaseFragment implements SessionsRetrieved {


    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.sortButton)
    View sortButton;

    @BindView(R.id.statusFilterLabel)
    TextView statusFilterLabel;

    @BindView(R.id.statusFilterSpinner)
    CSpinner statusFilterSpinner;

    @BindView(R.id.filterCheckbox)
    CheckBox filterCheckbox;

    /**
     * withSessionType sets this to "upcoming" or "previous". It picks the texts and is sent as the
     * session type in every request.
     */
    public String sessionTypeKey = "upcoming";

    public SortOrder sortOrder = SortOrder.ASC;

    public SessionsAdapter adapter;
    /**
     * Null means no status restriction. The spinner sets it, and it is only sent while the
     * checkbox is unchecked.
     */
    public String statusFilter = null;

    /**
     * Page number sent with the next request. Refresh resets it to 1, and each successful response
     * replaces it with newPage.
     */
    public int page = 1;

    public SelectionSpinnerAdapter statusFilterAdapter;


    private void setupViews() {

        switch (sessionTypeKey) {
            case "upcoming":
            // Any key other than "previous" gets the upcoming empty-list text.
            default:
                setNoDataText(StringHelper.getString(R.string.noUpcomingSessionsData));
                break;
            case "previous":
                setNoDataText(StringHelper.getString(R.string.noPreviousSessionsData));
                break;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorator(recyclerView.getContext()));


        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSessionsRetrieved clear the list before adding. Load-more
                // is re-enabled because reaching the last page may have disabled it.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                reloadSessions(SessionsFragment.this);
            }

            @Override
            public void onLoadMore() {
                // Requests the stored page, which the previous response advanced.
                reloadSessions(SessionsFragment.this);
            }
        });

        adapter = new SessionsAdapter(getContext());
        adapter.setSessionCanceledListener(new SessionsAdapter.SessionCanceledListener(){

                @Override
                public void onSessionCancelled(Session session)
                {
                    // Swaps in the updated session object. If it is not found (-1), the list is
                    // left as is but is still redrawn.
                    int pos = adapter.getPosition(session);
                    if(pos != -1){
                        adapter.getList().set(pos, session);
                    }
                    adapter.notifyDataSetChanged();
                }
            });


        recyclerView.setAdapter(adapter);

        filterCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

                @Override
                public void onCheckedChanged(CompoundButton p1, boolean p2)
                {
                    // Any change reloads from page 1, so the rows match the status now sent.
                    recyclerView.refresh();

                }
            });

        if(sessionTypeKey.equals("upcoming")){
            filterCheckbox.setText(StringHelper.getString(R.string.showConfirmedSessionsOnly));

        } else {
            filterCheckbox.setText(StringHelper.getString(R.string.showFinishedSessionsOnly));

        }

    }

    @OnClick(R.id.sortButton)
    public void onChangeSortModePressed(View view) {




    }

    /**
     * Builds a two-row status picker, where row 0 is confirmed or finished and row 1 includes
     * cancelled sessions, then opens it.
     */
    @OnClick(R.id.statusFilterView)
    public void onFilterByStatusPressed(View view) {

        final ArrayList<String> labels = new ArrayList<String>();

        labels.add(StringHelper.getString((sessionTypeKey.equals("upcoming") ?
                                               R.string.showConfirmedSessionsOnly :
                                               R.string.showFinishedSessionsOnly)));

        labels.add(StringHelper.getString(R.string.showCancelledSessions));

        // A null status means no status filter (cancelled sessions included)
        final List<String> statusValueList = Arrays.asList(sessionTypeKey.equals("upcoming") ?
                "confirmed" :
                "finished",
                null);

        final ArrayList statusValues = new ArrayList(statusValueList);

        ArrayList<Integer> checkedItems = new ArrayList<>();

        // Marks the row that matches the current filter. For example, statusFilter "finished"
        // gives 0 and null gives 1.
        checkedItems.add(statusFilter == null ? 1 : 0);

        statusFilterAdapter = new SelectionSpinnerAdapter(getContext(), labels, checkedItems, true);
        statusFilterSpinner.setAdapter(statusFilterAdapter);

        statusFilterSpinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4) {
                    // One position indexes both lists, so the label and the value stay paired. For
                    // example, 1 gives a null filter and the cancelled label.
                    statusFilter = (String) statusValues.get(p3);
                    statusFilterLabel.setText(labels.get(p3));
                    recyclerView.refresh();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    return;
                }
            });

        // Triggers the spinner's own click handling, so one tap on the filter view shows the
        // choices.
        statusFilterSpinner.performClick();



    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 0 reloads; other codes are ignored.
        if(event.getCode() == 0){
            recyclerView.refresh();
        }
    }





    @Override
    public String getScreenName() {
        return StringHelper.getString((sessionTypeKey.equals("upcoming") ?
                                           R.string.upcomingSessions :
                                           R.string.previousSessions));
    }

    /**
     * Returns this for chaining. It must be called before onCreateView, because setupViews reads
     * the key there. PREVIOUS maps to "previous"; anything else, null included, maps to
     * "upcoming".
     */
    public SessionsFragment withSessionType(SessionType sessionType) {
        sessionTypeKey = (sessionType == SessionType.PREVIOUS) ? "previous" : "upcoming";
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sessions, container,
                false);


        ButterKnife.bind(this, view);

        setupViews();

        // Registered after setupViews, so a refresh event finds the list already configured.
        EventBus.getDefault().register(this);

        // Starts the first load through the same path as pull-to-refresh.
        recyclerView.refresh();


        return view;

    }


    @Override
    public void onSessionsRetrieved(
        int newPage, int totalPages, ArrayList<Session> sessions, boolean successful, String failureMessage)
    {

        // Both indicators stop whatever the outcome.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();

        if (successful && sessions != null) {

            // newPage is treated as the next page to ask for. With totalPages 3, a response
            // carrying newPage 4 turns load-more off.
            if(newPage > totalPages){
                recyclerView.setLoadingMoreEnabled(false);
            }

            // page still holds the requested page here, so a page-1 response replaces the old
            // rows.
            if(page == 1){
              adapter.clear();
            }

            adapter.addAll(sessions);
            // Advanced only on success, so a failed request is retried with the same page.
            page=newPage;

            adapter.notifyDataSetChanged();

            setNoDataVisible(adapter.isEmpty());

        } else {

            // Shows the failure message. Retry resumes with the unchanged page and hides the
            // error.
            getLoadManager().finishProgress(false, failureMessage);
            getLoadManager().setOnRetryClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View p1)
                {
                    recyclerView.loadMore();
                    getLoadManager().finishProgress(true);
                }
            });
        }

    }


    /**
     * Replaces the retry action, then requests the current page. The response comes back through
     * onSessionsRetrieved on this fragment.
     */
    public final void fetchSessions() {

        getLoadManager().setOnRetryClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View p1)
                {
                    reloadSessions(SessionsFragment.this);
                }
            });

        // The status sent is taken from the checkbox: "confirmed" for upcoming, "finished" for
        // previous, and the status filter's value when unchecked.
        String statusFilterValue = (filterCheckbox.isChecked()) ?
            (sessionTypeKey.equals("upcoming") ?
                                                   "confirmed" :
                                                   "finished") :
            statusFilter;

        // Hides the empty-list text while the request runs.
        setNoDataVisible(false);
        new BookingManager(getContext()).getSessions(sessionTypeKey, statusFilterValue, page, this);

    }


    public static void reloadSessions(SessionsFragment fragment) {
        fragment.fetchSessions();
    }

    public static enum SortOrder {

        ASC,
        DESC;

        /**
         * Builds a new array on each call.
         */
        public static SortOrder[] getAll() {
            return new SortOrder[]{
                    ASC,
                    DESC
            };
        }
    }

    public static enum SessionType {

        UPCOMING,
        PREVIOUS;

        /**
         * Builds a new array on each call.
         */
        public static SessionType[] getAll() {
            return new SessionType[]{
                    UPCOMING,
                    PREVIOUS
            };
        }
    }


}
