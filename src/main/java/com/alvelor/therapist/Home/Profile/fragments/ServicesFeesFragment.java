/*
 * Loads the therapist's service fees from UserManager and shows them in a pull-to-refresh list.
 * onCreateView binds the views, sets up the list, registers on the EventBus and calls refresh().
 * refresh() reaches loadFees through the list's loading listener, so the first load and every pull
 * take the same path. loadFees starts the progress indicator and asks UserManager for the fees
 * with this fragment as the callback. onServicesFeesRetrieved replaces the adapter contents and
 * ends the progress, and an EventBus message with code 7 starts another refresh.
 */
package com.alvelor.therapist.Home.Profile.fragments;

import CustomViews.DividerItemDecorator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Profile.ChangeFeesRequestsActivity;
import com.alvelor.therapist.Home.Profile.adapters.ServicesFeesAdapter;
import com.alvelor.therapist.R;

import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.MessageEvent;
import networking.beans.ServiceFees;
import networking.interfaces.ServicesFeesRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ServicesFeesRetrieved so it can be passed to UserManager.getServicesFees as the
 * result callback.
 */
public class ServicesFeesFragment extends BaseFragment implements ServicesFeesRetrieved {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.sortButton)
    View sortButton;

    /**
     * A new adapter is created each time the view is created, so it never holds rows from a
     * destroyed view.
     */
    public ServicesFeesAdapter adapter;

    public SortOrder sortOrder = SortOrder.ASC;

    /**
     * Must run after ButterKnife.bind, because recyclerView is null until then.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorator(recyclerView.getContext()));

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);

        // Both callbacks reload the whole list; nothing is appended page by page.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reload(ServicesFeesFragment.this);
            }

            @Override
            public void onLoadMore() {
                reload(ServicesFeesFragment.this);
            }
        });

        adapter = new ServicesFeesAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Registration happens here, with the view, and is undone in onDestroyView, so a recreated
        // view registers once.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services_fees, container, false);
        ButterKnife.bind(this, view);

        setupRecyclerView();

        // Called after setupRecyclerView so that pull refresh is on and the listener is set.
        // refresh() then shows the header and calls onRefresh, which runs the first load.
        recyclerView.refresh();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in setupRecyclerView, so the fragment gets no events while
        // it has no view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getScreenName() {
        return StringHelper.getString(R.string.myFees);
    }

    @OnClick(R.id.sortButton)
    public void onChangeSortModePressed(View view) {

    }

    @OnClick(R.id.checkChangeFeesRequests)
    public void onCheckChangeFeesRequestsPressed(View view){
        startActivity(ChangeFeesRequestsActivity.createIntent(getContext()));
    }

    /**
     * Delivered on the main thread because the handler touches the list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int code = event.getCode();

        // Only code 7 triggers a reload; every other event code is ignored.
        if (code == 7) {
            recyclerView.refresh();
        }
    }

    @Override
    public void onServicesFeesRetrieved(ArrayList<ServiceFees> fees, boolean updateSuccess, String errorMessage) {
        // Both indicators are stopped before the outcome is checked, so a failed load never leaves
        // a spinner running.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        // A success flag with a null list takes the failure branch.
        if (updateSuccess && fees != null) {
            // Clearing first makes each load replace the list rather than append to it.
            adapter.clear();
            adapter.addAll(fees);
            adapter.notifyDataSetChanged();

            // Shows the no-data state when the fresh list is empty.
            setNoDataVisible(adapter.isEmpty());
            getLoadManager().finishProgress(true);
        } else {
            getLoadManager().finishProgress(false, errorMessage);
        }
    }

    /**
     * Static entry point used by the loading listener and the retry button; it only forwards to
     * loadFees.
     */
    public static void reload(ServicesFeesFragment fragment) {
        fragment.loadFees();
    }

    public final void loadFees() {
        // The retry button on the error state reruns this same load.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(ServicesFeesFragment.this);
            }
        });

        // Progress starts here and is finished in onServicesFeesRetrieved on both the success and
        // the failure path.
        getLoadManager().startProgress();

        new UserManager(getContext())
                .getServicesFees(this);
    }

    /**
     * Two orders; allOrders returns a new array each call, holding ASC then DESC.
     */
    public enum SortOrder {
        ASC, DESC;

        public static SortOrder[] allOrders() {
            return new SortOrder[]{ASC, DESC};
        }
    }
}
