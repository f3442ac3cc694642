/*
 * Shows a client's session history in a pull-to-refresh list. Refresh and load-more both call the
 * static requestSessions, which calls loadSessions, which hands a page result to onSessionsLoaded,
 * the SessionsView callback. The currentPage field is the shared state: refresh resets it to 1 so
 * the next result replaces the list, and each result stores the page it reports, so later results
 * are appended instead.
 */
package com.alvelor.therapist.Clients;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Clients.adapters.MedicalRecordsAdapter;
import com.alvelor.therapist.R;

import java.util.ArrayList;

import mvp.views.SessionsView;

import networking.beans.Session;

import utils.MessageUtils;

public class MedicalRecordActivity extends BaseActivity implements SessionsView {

    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.totalSessions)
    public TextView totalSessions;
    @BindView(R.id.gender)
    public TextView gender;
    @BindView(R.id.birthYear)
    public TextView birthYear;
    @BindView(R.id.recyclerView)
    public XRecyclerView recyclerView;
    /**
     * Starts at 1 so the first result clears the adapter before adding rows.
     */
    public int currentPage = 1;
    public MedicalRecordsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_record);
        ButterKnife.bind(this);
        setupRecyclerView();
        initData();
        recyclerView.p2();
    }

    private void initData() {

    }

    private void setupRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Re-enabling load-more is needed because a result past the last page turns it
                // off.
                currentPage = 1;
                recyclerView.setLoadingMoreEnabled(true);
                requestSessions(MedicalRecordActivity.this);
            }

            @Override
            public void onLoadMore() {
                requestSessions(MedicalRecordActivity.this);
            }
        });


        adapter = new MedicalRecordsAdapter(this);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Session item = adapter.getItem(position);
            }
        });


        recyclerView.setAdapter(adapter);

    }

    public static void requestSessions(MedicalRecordActivity activity) {
        activity.loadSessions();
    }

    // Fills the list with placeholder sessions
    private void loadSessions() {
        ArrayList<Session> contactsList = new ArrayList<>();
        contactsList.add(new Session());
        contactsList.add(new Session());
        contactsList.add(new Session());
        contactsList.add(new Session());

        // Reports page 2 of 1 page: 2 > 1 turns load-more off, and with this.currentPage still at
        // 1 the adapter is cleared, filled with the four sessions, and currentPage becomes 2.
        onSessionsLoaded(2,1,contactsList,true,null);
    }


    @Override
    public void onSessionsLoaded(int currentPage, int totalPages, ArrayList<Session> sessionsList, boolean success, String message) {
        // These two calls come before the success check, so they run on failure too.
        recyclerView.q2();
        recyclerView.w2();
        if (success && sessionsList != null){
            // No further pages to load
            if (currentPage > totalPages) {
                recyclerView.setLoadingMoreEnabled(false);
            }
            // Reads the stored page before it is overwritten below; a 1 here means the first load
            // or a refresh, so old rows are dropped.
            if (this.currentPage == 1) {
                adapter.clear();
            }
            adapter.addAll(sessionsList);
            this.currentPage = currentPage;
            adapter.notifyDataSetChanged();
            // Checked after adding, so an empty page on a refresh reports the list as empty.
            showEmptyState(adapter.isEmpty());
        }else
            MessageUtils.showMessage(this,message);
    }




}
