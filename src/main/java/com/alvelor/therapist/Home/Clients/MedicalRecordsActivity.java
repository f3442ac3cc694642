/*
 * Shows one client's medical records as a paged list, with the client's details above it. onCreate
 * binds the views, reads the client id from the launching intent, sets up the list and starts a
 * refresh. Pulling to refresh or reaching the end of the list calls loadRecords, which asks
 * ClientsManager for the page held in currentPage. onMedicalRecordsRetrieved gets each reply: on
 * success it replaces or extends the adapter's list and redraws the header through
 * updateClientInfo, and on failure it shows the message with a retry action. currentPage,
 * clientInfo and sessionCount carry state between these steps.
 */
package com.alvelor.therapist.Home.Clients;

import CustomViews.DividerItemDecorator;

import Helpers.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Home.Clients.adapters.MedicalRecordsAdapter;
import com.alvelor.therapist.R;

import de.hdodenhof.circleimageview.CircleImageView;

import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.ClientInfo;
import networking.beans.MedicalRecord;
import networking.interfaces.MedicalRecordsRetrieved;
import networking.managers.ClientsManager;

public class MedicalRecordsActivity extends BaseActivity implements MedicalRecordsRetrieved {

    /**
     * Intent extra holding the client id; createIntent writes it and onViewReady reads it.
     */
    public static final String CLIENT_ID_KEY = "CLIENT_ID";

    @BindView(R.id.clientInfoView)
    View clientInfoView;

    @BindView(R.id.clientName)
    TextView clientName;

    @BindView(R.id.gender)
    TextView gender;

    @BindView(R.id.yearOfBirth)
    TextView yearOfBirth;

    @BindView(R.id.numberOfSessions)
    TextView numberOfSessions;

    @BindView(R.id.clientPicture)
    CircleImageView clientPicture;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    public MedicalRecordsAdapter adapter;
    /**
     * Page sent with the next request. A refresh sets it back to 1, and each successful reply
     * overwrites it with the page number that reply reports.
     */
    public int currentPage = 1;
    public Integer clientId;
    public ClientInfo clientInfo;
    public Integer sessionCount;

    public static Intent createIntent(Context context, int clientId) {
        Intent intent = new Intent(context, MedicalRecordsActivity.class);
        intent.putExtra(CLIENT_ID_KEY, clientId);
        return intent;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorator(recyclerView.getContext()));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 1 and turns paging back on, because a reply past
                // the last page switches load-more off.
                currentPage = 1;
                recyclerView.setLoadingMoreEnabled(true);
                refreshRecords(MedicalRecordsActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for whatever page currentPage holds at that moment.
                refreshRecords(MedicalRecordsActivity.this);
            }
        });
        adapter = new MedicalRecordsAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewReady() {
        // Falls back to 0 when the extra is absent, so clientId is set before the first load.
        clientId = getIntent().getIntExtra(CLIENT_ID_KEY, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_records);
        ButterKnife.bind(this);
        // onViewReady has to run before the refresh below, because loadRecords sends nothing while
        // clientId is null.
        onViewReady();

        setupRecyclerView();
        // Enters the pull-to-refresh state, which runs onRefresh and so fetches the first page.
        // setupRecyclerView must come first so that listener is already installed.
        recyclerView.refresh();
    }


    @Override
    public void onMedicalRecordsRetrieved(int currentPage, int numberOfPages, ArrayList<MedicalRecord> data, ClientInfo clientInfo, int numberOfSessions, boolean success, String message) {
        // Both spinners are stopped whatever the outcome, since a reply can answer either a
        // refresh or a load-more.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();

        if (success && data != null) {
            // For example, a reply reporting page 3 of 2 means the list is exhausted, so load-more
            // stays off until the next refresh.
            if (currentPage > numberOfPages) { //No more items
                recyclerView.setLoadingMoreEnabled(false);
            }

            this.clientInfo = clientInfo;
            this.sessionCount = numberOfSessions;
            updateClientInfo();

            // Reads the field before it is overwritten below. A request sent with page 1, which is
            // what a refresh sends, replaces the list, and later pages are appended.
            if (this.currentPage == 1) {
                adapter.clear();
            }
            adapter.addAll(data);
            this.currentPage = currentPage;
            adapter.notifyDataSetChanged();
            // Shows the empty-state view only when the merged list has no rows.
            setNoDataVisible(adapter.isEmpty());
        } else {
            getLoadManager().finishProgress(false, message);
            // On a failed reply, retry reruns the request through the list's load-more path and
            // then calls finishProgress(true).
            getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerView.loadMore();
                    getLoadManager().finishProgress(true);
                }
            });
        }
    }

    public final void loadRecords() {
        if(clientId == null) {
            return;
        }
        // Each request resets the retry action to a plain reload of the current page, replacing
        // any retry action installed by an earlier failed reply.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshRecords(MedicalRecordsActivity.this);
            }
        });
        // Hides the empty-state view while the request is in flight.
        setNoDataVisible(false);
        new ClientsManager(this).getMedicalRecords(clientId, currentPage, this);
    }

    public final void updateClientInfo() {
        // The session count is written even before any client info has arrived, and shows 0 while
        // sessionCount is null.
        numberOfSessions.setText(Utils.localizeNumber(Integer.valueOf(sessionCount != null ? sessionCount : 0)));

        if(clientInfo == null) {
            return;
        }

        clientName.setText(clientInfo.getUsername());
        // The raw gender text is shown first. The switch below replaces it with a localized label
        // for the three known values, matched case-insensitively; any other value keeps the raw
        // text and the current picture.
        gender.setText(clientInfo.getGender());

        if (clientInfo.getGender() != null) {
            switch (clientInfo.getGender().toLowerCase()) {
                case "male":
                    clientPicture.setImageResource(R.drawable.ic_male_avatar);
                    gender.setText(StringHelper.getString(R.string.gender_male));
                    break;
                case "female":
                    clientPicture.setImageResource(R.drawable.ic_female_avatar);
                    gender.setText(StringHelper.getString(R.string.gender_female));
                    break;
                case "other":
                    // "other" reuses the male avatar.
                    clientPicture.setImageResource(R.drawable.ic_male_avatar);
                    gender.setText(StringHelper.getString(R.string.gender_other));
                    break;
            }
        }

        // The whole row that holds the year is hidden when the year is missing, not just its text.
        if(clientInfo.getYearOfBirth() != null) {
            yearOfBirth.setText(Utils.localizeNumbers(String.valueOf(clientInfo.getYearOfBirth())));
            ((View)yearOfBirth.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View)yearOfBirth.getParent()).setVisibility(View.GONE);
        }
        // The header becomes visible only after client info has been received.
        clientInfoView.setVisibility(View.VISIBLE);
    }

    /**
     * Static entry point used by the list listener and the retry action; it calls loadRecords on
     * the given activity.
     */
    public static void refreshRecords(MedicalRecordsActivity activity) {
        activity.loadRecords();
    }
}
