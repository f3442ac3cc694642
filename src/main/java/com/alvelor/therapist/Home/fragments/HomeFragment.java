/*
 * Shows the therapist's home screen: it loads the basic profile, fills counts, rank, rating, name
 * and picture from it, and offers buttons that open the other activities. An online switch drives
 * go-online and go-offline requests, but its checked state changes only when a successful result
 * arrives; a user toggle is reverted at once and the matching dialog is shown. The fragment stays
 * subscribed to the default EventBus for its whole lifetime, reloading the profile on code 4 and
 * posting code 2 after each successful load. The loaded profile is also stored in the session,
 * where onPicturePressed reads it.
 */
package com.alvelor.therapist.Home.fragments;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.listeners.BasicProfileListener;
import callbacks.listeners.GoOfflineListener;
import callbacks.listeners.GoOnlineListener;

import com.kyleduo.switchbutton.SwitchButton;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Clients.ClientsActivity;
import com.alvelor.therapist.Home.AddTimeSlotsActivity;
import com.alvelor.therapist.Home.NotificationsActivity;
import com.alvelor.therapist.Home.SystemTestActivity;
import com.alvelor.therapist.Home.dialogs.OnlineDurationsDialog;
import com.alvelor.therapist.Invoices.InvoicesActivity;
import com.alvelor.therapist.Profile.ProfileActivity;
import com.alvelor.therapist.R;
import com.alvelor.therapist.Sessions.SessionsActivity;
import com.alvelor.therapist.SlotsCalendar.CalendarActivity;
import com.alvelor.therapist.Statistics.StatisticsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import l.m.a.a.a.a.f_2;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.BasicProfile;
import networking.beans.MessageEvent;
import networking.beans.TherapistConfig;
import networking.managers.UserManager;

import ui.ImageLoader;

import utils.ResourceUtils;

public class HomeFragment extends BaseFragment implements BasicProfileListener, GoOfflineListener, GoOnlineListener {

    @BindView(R.id.sessionsCount)
    public TextView sessionsCount;
    @BindView(R.id.rank)
    public TextView rank;
    @BindView(R.id.ratingBar)
    public MaterialRatingBar ratingBar;
    @BindView(R.id.reviewsCount)
    public TextView reviewsCount;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.picture)
    public CircleImageView picture;
    @BindView(R.id.onlineStatusLayout)
    public View onlineStatusLayout;
    @BindView(R.id.onlineSwitch)
    public SwitchButton onlineSwitch;

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.home);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, tying event delivery to the
        // fragment's lifetime rather than its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // The listener is attached before the profile load, so the switch already responds to taps
        // while the profile is still loading.
        setupOnlineSwitch();
        loadProfile();
        return view;
    }

    private void loadProfile() {
        getLoadingView().setOnRetryClickListener(view -> loadProfile());
        ((View) getLoadingView().getParent()).setVisibility(View.VISIBLE);
        getLoadingView().showLoading();
        new UserManager(getContext()).getBasicProfile(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBasicProfileLoaded(BasicProfile profile, TherapistConfig config, boolean success, String message) {
        // A null profile counts as a failure, and the retry handler set in loadProfile reruns the
        // load.
        if (!success || profile == null) {
            getLoadingView().showError(false, message);
        } else {
            ((View) getLoadingView().getParent()).setVisibility(View.GONE);
            getLoadingView().showContent(true);
            // Stored in the session so onPicturePressed can open the picture later.
            getSession().setProfile(profile);

            sessionsCount.setText(String.valueOf(profile.getFinishedSessionsCount()));
            rank.setText(String.valueOf(profile.getRank()));
            reviewsCount.setText(String.valueOf(profile.getReviewsCount()));
            name.setText(profile.getPrefixAndName());
            ImageLoader.load(profile.getProfilePicFile(), picture, R.drawable.person_avatar, R.drawable.person_avatar);
            ratingBar.setRating(profile.getRating());

            // Posted after every successful load, including reloads from a code 4 event; this
            // fragment does not handle code 2 itself, so it does not loop.
            EventBus.getDefault().post(new MessageEvent(2));

            if (profile.getUserStatus() != null) {
                // The listener is detached while the server status is applied, so setting the
                // switch does not start a go-online or go-offline request; a status other than
                // online or offline leaves the switch as it was.
                onlineSwitch.setOnCheckedChangeListener(null);
                switch (profile.getUserStatus()) {
                    case "online":
                        onlineSwitch.setChecked(true);
                        break;
                    case "offline":
                        onlineSwitch.setChecked(false);
                        break;
                }
                onlineSwitch.setOnCheckedChangeListener(onlineSwitchListener);
            }

            // Hidden when no config came back or going online is disabled, shown otherwise.
            onlineStatusLayout.setVisibility(config == null || !config.isGoOnlineEnabled() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A user toggle only starts the request flow and the switch is put back at once: with the
     * switch off, turning it on shows the duration dialog and leaves it off until onGoOnlineResult
     * succeeds.
     */
    public CompoundButton.OnCheckedChangeListener onlineSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            if (!checked) {
                requestGoOffline();
            } else {
                requestGoOnline();
            }

            //restore original state and wait for result
            onlineSwitch.setOnCheckedChangeListener(null);
            // Detaching first keeps this revert from calling the listener again, which would start
            // the opposite request.
            onlineSwitch.setChecked(!checked);
            onlineSwitch.setOnCheckedChangeListener(onlineSwitchListener);
        }
    };

    private void requestGoOnline() {
        showOnlineDurationDialog();
    }

    private void requestGoOffline() {
        showGoOfflineDialog();
    }

    private void showGoOfflineDialog() {
        // The request is sent only from the callback passed into this chain; until
        // onGoOfflineResult succeeds the switch stays on, because onlineSwitchListener already
        // reverted it.
        new f_2(getContext(), 3)
                .A(getString(R.string.confirmation))
                .x(getString(R.string.areYouSureYouWantToGoOffline))
                .u(getString(R.string.cancel))
                .w(getString(R.string.yes))
                .v(dialog -> {
                    dialog.g();
                    // Closed by the hideProgress call in onGoOfflineResult.
                    getDialogHelper().showProgress(getContext());
                    new UserManager(getContext()).goOffline(HomeFragment.this);
                }).show();
    }

    private void goOnline(String duration) {
        // The progress shown here is hidden in onGoOnlineResult on both outcomes.
        getDialogHelper().showProgress(getContext());
        new UserManager(getContext()).goOnline(duration, this);
    }

    private void setupOnlineSwitch() {
        onlineSwitch.setOnCheckedChangeListener(onlineSwitchListener);
    }

    private void showOnlineDurationDialog() {
        // goOnline runs only from the duration-selected callback, with the chosen duration's value
        // as the request argument.
        new OnlineDurationsDialog()
                .setOnDurationSelectedListener(duration -> goOnline(duration.getValue()))
                .showDialog(getContext());
    }

    @Override
    public void onGoOnlineResult(boolean success, String message) {
        // Returns when the context is null or the fragment is being removed.
        if (getContext() == null || isRemoving()) {
            return;
        }
        if (!success) {
            getDialogHelper().hideProgress();
            // On failure the switch keeps the state onlineSwitchListener restored, which is its
            // state from before the tap.
            getDialogHelper().showErrorAlert(getContext(), getString(R.string.errorFailed), message);
        } else {
            getDialogHelper().hideProgress();
            //restore state from server
            onlineSwitch.setOnCheckedChangeListener(null);
            onlineSwitch.setChecked(true);
            onlineSwitch.setOnCheckedChangeListener(onlineSwitchListener);
        }
    }

    @Override
    public void onGoOfflineResult(boolean success, String message) {
        // Same guard as in onGoOnlineResult: a result arriving after the fragment lost its context
        // or started being removed is dropped.
        if (getContext() == null || isRemoving()) {
            return;
        }
        if (!success) {
            getDialogHelper().hideProgress();
            getDialogHelper().showErrorAlert(getContext(), getString(R.string.errorFailed), message);
        } else {
            getDialogHelper().hideProgress();
            //restore state from server
            onlineSwitch.setOnCheckedChangeListener(null);
            onlineSwitch.setChecked(false);
            onlineSwitch.setOnCheckedChangeListener(onlineSwitchListener);
        }
    }

    @OnClick(R.id.picture)
    public void onPicturePressed(View view) {
        // Nothing opens until a profile with a picture file has been stored in the session by
        // onBasicProfileLoaded.
        if (getSession().getProfile() != null && getSession().getProfile().getProfilePicFile() != null) {
            openImage(getSession().getProfile().getProfilePicFile());
        }
    }

    @OnClick(R.id.changePicture)
    public void onChangePicturePressed(View view) {
    }

    //region Menu

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Codes other than 4 are ignored; ThreadMode.MAIN delivers this on the main thread
        // whatever thread posted the event.
        switch (messageEvent.getCode()) {
            case 4:
                loadProfile();
                break;
        }
    }

    // Session
    @OnClick(R.id.sessions)
    public void onSessionsPressed(View view) {
        // Each menu handler starts its activity with an explicit intent and passes no extras.
        startActivity(new Intent(getContext(), SessionsActivity.class));
    }

    // profile
    @OnClick(R.id.profile)
    public void onProfilePressed(View view) {
        startActivity(new Intent(getContext(), ProfileActivity.class));
    }

    @OnClick(R.id.clients)
    public void onClientsPressed(View view) {
        startActivity(new Intent(getContext(), ClientsActivity.class));
    }

    @OnClick(R.id.invoices)
    public void onInvoicesPressed(View view) {
        startActivity(new Intent(getContext(), InvoicesActivity.class));
    }

    @OnClick(R.id.statistics)
    public void onStatisticsPressed(View view) {
        startActivity(new Intent(getContext(), StatisticsActivity.class));
    }

    //system test
    @OnClick(R.id.systemTest)
    public void onSystemTestPressed(View view) {
        startActivity(new Intent(getContext(), SystemTestActivity.class));
    }

    //notifications
    @OnClick(R.id.notifications)
    public void onNotificationsPressed(View view) {
        startActivity(new Intent(getContext(), NotificationsActivity.class));
    }

    //calendar
    @OnClick(R.id.calendar)
    public void onCalendarPressed(View view) {
        startActivity(new Intent(getContext(), CalendarActivity.class));
    }


    @OnClick(R.id.addTimeSlots)
    public void onAddTimeSlotsPressed(View view) {
        startActivity(new Intent(getContext(), AddTimeSlotsActivity.class));
    }

    //endregion
}
