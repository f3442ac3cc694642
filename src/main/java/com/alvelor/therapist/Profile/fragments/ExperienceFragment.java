/*
 * Shows a therapist's qualifications on a profile tab. On creation it binds the views, sets up the
 * list adapter, subscribes to the default EventBus and asks UserManager for the qualifications,
 * with itself as the listener. The answer arrives in onQualificationsLoaded. That method either
 * fills the adapter with one section per non-null qualification list or, when only an older
 * profile is present, hides the list and renders that profile as HTML in a single TextView. The
 * state view moves between loading, error with retry, and content, and the retry button or a bus
 * event with code 5 repeats the request.
 */
package com.alvelor.therapist.Profile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Profile.adapters.TherapistQualificationsAdapter;
import com.alvelor.therapist.Profile.dialogs.AddQualificationDialog;
import com.alvelor.therapist.R;

import helpers.ResourceUtils;

import interfaces.listeners.QualificationsListener;

import l.t.b.a.b;

import networking.beans.MessageEvent;
import networking.managers.UserManager;
import networking.responses.TherapistProfile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ImageLoader;

public class ExperienceFragment extends BaseFragment implements QualificationsListener {

    /**
     * Built once in setupRecycler, then cleared and refilled on every successful load that carries
     * qualifications.
     */
    public TherapistQualificationsAdapter qualificationsAdapter;

    @BindView(R.id.profileDetails)
    public TextView profileDetails;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_experience, container, false);
        // Binding has to happen before setupRecycler, which reads recyclerView.
        ButterKnife.bind(this, view);

        // The adapter must exist before the request goes out, because onQualificationsLoaded
        // writes into it.
        setupRecycler();
        EventBus.getDefault().register(this);
        loadQualifications();

        return view;
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.experience);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so the fragment stops receiving events
        // once its view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void loadQualifications() {
        // The retry listener calls this same method, so each retry sets the listener again, shows
        // loading and sends a fresh request.
        getStateView().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQualifications();
            }
        });
        getStateView().showLoading();

        // The fragment is passed as the QualificationsListener, and the result comes back through
        // onQualificationsLoaded.
        new UserManager(getContext()).getQualifications(this);
    }

    private void setupRecycler() {
        qualificationsAdapter = new TherapistQualificationsAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(qualificationsAdapter);
    }

    @Override
    public void onQualificationsLoaded(TherapistProfile profile, boolean success, String message) {
        // A failed call and a null profile both end in the error state with the server message,
        // while the retry listener set in loadQualifications stays active.
        if (!success || profile == null) {
            getStateView().showError(false, message);
            return;
        }
        getStateView().showContent(true);

        // Qualifications take priority, and the old profile is used only when getQualifications()
        // is null. If both are null, the content state shows but neither view's visibility
        // changes.
        if (profile.getQualifications() != null) {
            recyclerView.setVisibility(View.VISIBLE);
            profileDetails.setVisibility(View.GONE);
            // Clearing first keeps a reload from stacking duplicate sections on top of the
            // previous ones.
            qualificationsAdapter.clear();

            // Each non-null list becomes its own section under a localized title, added in the
            // fixed order experience, certificate, education.
            if (profile.getQualifications().getExperiences() != null) {
                b.b_2 experiences = new b.b_2<>(ResourceUtils.getString(R.string.experience));
                experiences.e(profile.getQualifications().getExperiences());
                experiences.f("experience");
                qualificationsAdapter.addSection(experiences);
            }
            if (profile.getQualifications().getCertificates() != null) {
                b.b_2 experiences = new b.b_2<>(ResourceUtils.getString(R.string.certificate));
                experiences.e(profile.getQualifications().getCertificates());
                experiences.f("certificate");
                qualificationsAdapter.addSection(experiences);
            }
            if (profile.getQualifications().getEducations() != null) {
                b.b_2 experiences = new b.b_2<>(ResourceUtils.getString(R.string.education));
                experiences.e(profile.getQualifications().getEducations());
                experiences.f("education");
                qualificationsAdapter.addSection(experiences);
            }

            // One full refresh after all sections are in place.
            qualificationsAdapter.notifyDataSetChanged();
        } else if(profile.getOldProfile() != null) {
            recyclerView.setVisibility(View.GONE);
            profileDetails.setVisibility(View.VISIBLE);

            // Text is built with \n and then every \n becomes <br> for HTML. Example: short
            // description "Hi", one certificate "X" and no articles or awards give
            // "Hi\n\n<u>title</u>:\nX\n\n\n", which renders as Hi, a blank line, the underlined
            // title, X and trailing breaks.
            String details = "";
            if(profile.getOldProfile().getShortDesc() != null)
                details += profile.getOldProfile().getShortDesc() + "\n\n";

            if(profile.getOldProfile().getCertif() != null && !profile.getOldProfile().getCertif().isEmpty()) {
                details += "<u>" + getString(R.string.certificates) + "</u>:\n";
                for(String cert : profile.getOldProfile().getCertif())
                    details += cert + "\n";
            }
            // This separator is added even when the certificate block was skipped.
            details += "\n";

            if(profile.getOldProfile().getArticles() != null && !profile.getOldProfile().getArticles().isEmpty()) {
                details += "<u>" + getString(R.string.articles) + "</u>:\n";
                for(String cert : profile.getOldProfile().getArticles())
                    details += cert + "\n";
            }
            details += "\n";

            if(profile.getOldProfile().getAwards() != null && !profile.getOldProfile().getAwards().isEmpty()) {
                details += "<u>" + getString(R.string.awards) + "</u>:\n";
                for(String cert : profile.getOldProfile().getAwards())
                    details += cert + "\n";
            }

            profileDetails.setText(ImageLoader.fromHtml(details.replace("\n", "<br>")));
        }
    }

    @OnClick(R.id.addFab)
    public void onAddPressed(View view) {
        // Opening the dialog does not reload the list here; reloading happens through
        // onMessageEvent.
        new AddQualificationDialog().open(getContext());
    }

    /**
     * Delivered on the main thread because it touches the state view and the adapter. Only events
     * with code 5 trigger a reload, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 5)
            loadQualifications();
    }
}
