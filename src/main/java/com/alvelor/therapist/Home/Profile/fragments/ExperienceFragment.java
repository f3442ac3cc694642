/*
 * Shows the therapist's interests, experience, certificates, education and article links as one
 * scrolling list. onCreateView binds the RecyclerView and installs a ProfileAdapter before
 * loadQualifications sends the request. onTherapistProfileRetrieved either rebuilds the adapter
 * contents from the returned profile or reports the error to the load manager, and the retry
 * button runs loadQualifications again.
 */
package com.alvelor.therapist.Home.Profile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Profile.adapters.ProfileAdapter;
import com.alvelor.therapist.R;

import helpers.StringHelper;

import networking.beans.Link;
import networking.beans.Qualification;
import networking.interfaces.TherapistProfileRetrieved;
import networking.managers.UserManager;
import networking.responses.TherapistProfile;

public class ExperienceFragment extends BaseFragment implements
        TherapistProfileRetrieved {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    public ProfileAdapter adapter;
    public TherapistProfile profile;

    @Override
    public String getScreenName() {
        return StringHelper.getString(R.string.experience);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_experience, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        loadQualifications();

        return view;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created once here, and populateSections relies on it already existing
        // when the profile arrives.
        adapter = new ProfileAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onTherapistProfileRetrieved(TherapistProfile profile, boolean success, String errorDescription) {
        // Only a successful call with a non-null profile replaces the stored profile and rebuilds
        // the list; otherwise the existing rows stay as they are.
        if (success && profile != null) {
            this.profile = profile;
            populateSections();
            getLoadManager().finishProgress(true);
        } else {
            getLoadManager().finishProgress(false, errorDescription);
        }
    }

    private void populateSections() {
        if (profile == null) return;
        // item types: 0 section title, 1 spacing, 2 interests, 3 qualification, 4 article link
        adapter.clear();
        // The interests row gets the whole profile as its data, unlike the per-item rows below.
        adapter.addItem(0, StringHelper.getString(R.string.interests));
        adapter.addItem(2, profile);
        adapter.addItem(1, null);

        adapter.addItem(0, StringHelper.getString(R.string.experience));
        // Both the qualifications object and each list are null-checked, so a missing list still
        // shows its section title followed by a spacer; for example, two experiences and no
        // certificates give: title, row, row, spacer, title, spacer.
        if (profile.getQualifications() != null
                && profile.getQualifications().getExperiences() != null)
            for (Qualification exp : profile.getQualifications().getExperiences())
                adapter.addItem(3, exp);
        adapter.addItem(1, null);

        adapter.addItem(0, StringHelper.getString(R.string.certificates));
        if (profile.getQualifications() != null
                && profile.getQualifications().getCertificates() != null)
            for (Qualification exp : profile.getQualifications().getCertificates())
                adapter.addItem(3, exp);
        adapter.addItem(1, null);

        adapter.addItem(0, StringHelper.getString(R.string.education));
        if (profile.getQualifications() != null
                && profile.getQualifications().getEducations() != null)
            for (Qualification exp : profile.getQualifications().getEducations())
                adapter.addItem(3, exp);
        adapter.addItem(1, null);

        adapter.addItem(0, StringHelper.getString(R.string.articles));
        // Articles is the last section, so it has no trailing spacer.
        if (profile.getLinks() != null)
            for (Link link : profile.getLinks())
                adapter.addItem(4, link);

        // The list is refreshed once, after every row has been added.
        adapter.notifyDataSetChanged();
    }

    public final void loadQualifications() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryExperience(ExperienceFragment.this);
            }
        });
        getLoadManager().startProgress();
        // The result comes back through onTherapistProfileRetrieved.
        new UserManager(getContext()).getQualifications(this);
    }

    public static void retryExperience(ExperienceFragment fragment) {
        fragment.loadQualifications();
    }
}
