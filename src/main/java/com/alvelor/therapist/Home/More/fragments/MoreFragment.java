/*
 * Screen of miscellaneous links: tapping profile, statistics, bundles and coupons, or time-slot
 * requests opens the matching activity, and language opens a language picker. Logout goes through
 * a warning dialog. Confirming it shows a loading dialog and calls UserManager.logout with this
 * fragment as the callback, and onUserLoggedOut either shows the error or hands off to
 * AppHelper.logout. The fragment also displays the app version name with localized digits. While
 * its view exists, it listens on the default EventBus for one message code that refreshes that
 * text.
 */
package com.alvelor.therapist.Home.More.fragments;

import Helpers.Utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.CApp;
import com.alvelor.therapist.Home.Offers.BundlesAndOffersActivity;
import com.alvelor.therapist.Home.Profile.MainProfileActivity;
import com.alvelor.therapist.Home.Statistics.StatisticsActivity;
import com.alvelor.therapist.Home.TimeSlotsRequests.TimeSlotsRequestsActivity;
import com.alvelor.therapist.R;

import helpers.AppHelper;
import helpers.LanguageManager;
import helpers.StringHelper;

import networking.beans.MessageEvent;
import networking.interfaces.UserLoggedOut;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFragment extends BaseFragment implements UserLoggedOut {

    // ----------------------------------------- UI ---------------------------------------------

    @BindView(R.id.appVersion)
    TextView appVersion;


    // --------------------------------------- events -------------------------------------------

    @OnClick(R.id.profile)
    public void onProfilePressed(View view) {
        startActivity(MainProfileActivity.createIntent(getContext()));
    }

    @OnClick(R.id.statistics)
    public void onStatisticsPressed(View view) {
        startActivity(StatisticsActivity.createIntent(getContext()));
    }

    @OnClick(R.id.bundlesAndCoupons)
    public void onBundlesAndCouponsPressed(View view) {
        startActivity(BundlesAndOffersActivity.createIntent(getContext()));
    }

    @OnClick(R.id.timeSlotsRequests)
    public void onTimeSlotsRequestsPressed(View view) {
        startActivity(TimeSlotsRequestsActivity.createIntent(getContext()));
    }

    @OnClick(R.id.logout)
    public void onLogoutPressed(View view) {
        // Nothing is sent to the server unless the confirm button is pressed; cancel only closes
        // the alert.
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.confirmation))
                .setContentText(getString(R.string.areYouSureYouWantToLogout))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.logout))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Closes the alert, then shows the loading dialog that onUserLoggedOut
                        // hides when the request finishes.
                        sweetAlertDialog.dismissWithAnimation();
                        getDialogHelper().showLoadingDialog(getContext());
                        new UserManager(getContext())
                                .logout(MoreFragment.this);
                    }
                })
                .show();
    }

    @OnClick(R.id.language)
    public void onLanguagePressed(View view) {
        new LanguageManager(getActivity()).showLanguageSelection();
    }

    @Override
    public String getScreenName() {
        // Taken from the application object, so no fragment context is needed to build the name.
        return CApp.getInstance().getString(R.string.more);
    }


    // ------------------------------------BaseFragment Events --------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_more, container, false);
        ButterKnife.bind(this, view);
        initViews();
        updateAppVersion();
        // Registered after binding, so an event cannot reach updateAppVersion before appVersion
        // exists. It is paired with the unregister in onDestroyView, so the bus drops this
        // fragment once its views are gone.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    // -------------------------------------- Interface events -------------------------------------

    @Override
    public void onUserLoggedOut(boolean success, String message) {
        // Hidden on both outcomes; on failure the user stays on this screen with the server
        // message shown.
        getDialogHelper().hideLoadingDialog();
        if (!success)
            getDialogHelper().showErrorDialog(getContext(),
                    StringHelper.getString(R.string.errorFailed), message);
        else {
            AppHelper.logout(getContext());
        }
    }

    private void initViews() {
    }

    /**
     * Delivered on the main thread because the handler writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int code = event.getCode();
        switch (code) {
            // Only this code is handled; any other code is ignored.
            case 3:
                updateAppVersion();
                break;
        }
    }

    private void updateAppVersion() {
        // The version name is read from the app package and its digits pass through
        // localizeNumbers before display.
        appVersion.setText(
                Utils.localizeNumbers(
                        Utils.getAppVersionName(getContext())
                )
        );
    }

}
