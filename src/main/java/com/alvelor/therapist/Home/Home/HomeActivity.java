/*
 * Drives the therapist home screen. It first fetches global configs behind a progress and retry
 * overlay. On the first success it fetches the basic profile, and only then builds the tab pager,
 * fills the header cards and starts background loads of languages, client categories, countries
 * and the push token. Server results come back through the implemented callback interfaces and are
 * stored on the app object. View tags carry state: the online card holds a Boolean go-online flag
 * and the rank card holds a rank count or null, and the tab listener reads both to decide
 * visibility.
 */
package com.alvelor.therapist.Home.Home;

import CustomViews.CSwitchMaterial;
import CustomViews.CustomViewPager;
import CustomViews.HomeTabBar;

import Helpers.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.CApp;
import com.alvelor.therapist.Dialogs.PositiveNegativeConfirmationSlideUpDialog;
import com.alvelor.therapist.Home.Home.dialogs.OnlineDurationsDialog;
import com.alvelor.therapist.Home.Home.views.TherapistPerformanceCard;
import com.alvelor.therapist.Home.Home.views.TherapistRankCard;
import com.alvelor.therapist.R;

import helpers.AppHelper;
import helpers.EventLoggers.EventLogger;
import helpers.FCMHelper;
import helpers.IntercomHelper;
import helpers.StringHelper;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.ArrayList;

import networking.beans.BasicProfile;
import networking.beans.ClientCategory;
import networking.beans.Country;
import networking.beans.GlobalConfigs;
import networking.beans.Language;
import networking.beans.MessageEvent;
import networking.beans.OnlineDuration;
import networking.beans.TherapistConfig;
import networking.interfaces.BasicProfileRetrieved;
import networking.interfaces.ClientCategoriesRetrieved;
import networking.interfaces.CountriesRetrieved;
import networking.interfaces.FirebaseTokenUpdated;
import networking.interfaces.GlobalConfigsRetrieved;
import networking.interfaces.GoneOffline;
import networking.interfaces.GoneOnline;
import networking.interfaces.LanguagesRetrieved;
import networking.managers.GeneralManager;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements LanguagesRetrieved, CountriesRetrieved, ClientCategoriesRetrieved, BasicProfileRetrieved, FirebaseTokenUpdated, GlobalConfigsRetrieved, GoneOnline, GoneOffline{

    /**
     * Intent extra holding the tab index to select once the tabs are built; when it is absent, tab
     * 0 is used.
     */
    public static final String DEFAULT_TAB = "DEFAULT_TAB";
    @BindView(R.id.nameLabel)
    TextView nameLabel;
    @BindView(R.id.therapistPerformanceCard)
    TherapistPerformanceCard therapistPerformanceCard;
    @BindView(R.id.therapistRankCard)
    TherapistRankCard therapistRankCard;
    @BindView(R.id.onlineCard)
    View onlineCard;
    @BindView(R.id.onlineSwitch)
    CSwitchMaterial onlineSwitch;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.homeTabBar)
    HomeTabBar homeTabBar;

    public HomePagerAdapter pagerAdapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    private void setupWindow(){
        Utils.setNavigationBarColors(this, ContextCompat.getColor(this, R.color.colorSchema15), false);
        // Seeds the Boolean tag so the casts that read it in the tab listener and at the end of
        // the profile callback never unbox null before the profile arrives.
        onlineCard.setTag(false);
    }

    private void setupTabs() {
        // Swiping is turned off, so pages change only through the tab bar listener below.
        viewPager.setPagingEnabled(false);
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive rather than recreating
        // their fragments on each tab switch.
        viewPager.setOffscreenPageLimit(5);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Only the page at index 1 is told it was selected; the other pages get no such
                // call.
                if(position == 1){
                    pagerAdapter.getItem(position).onSelected();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        homeTabBar.setTabSelectedListener(new HomeTabBar.TabSelectedListener() {
            @Override
            public void onTabSelected(int tabIndex) {
                viewPager.setCurrentItem(tabIndex);

                ((View)nameLabel.getParent()).setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
                // Header views show only on tab 0, and the online card also needs its Boolean tag
                // true and the rank card a non-null count tag. For example, tab 0 with online tag
                // false and rank tag 3 shows the name, performance and rank cards but hides the
                // online card; any other tab hides all four.
                onlineCard.setVisibility(tabIndex == 0 && (boolean)onlineCard.getTag() ? View.VISIBLE : View.GONE);
                therapistPerformanceCard.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
                therapistRankCard.setVisibility(tabIndex == 0 && therapistRankCard.getTag() != null ? View.VISIBLE : View.GONE);
            }
        });
        // The listener is registered before this call, so selecting the requested tab can also set
        // the pager and header for that first tab.
        homeTabBar.selectTabAt(getIntent().getIntExtra(DEFAULT_TAB, 0));

        // These loads start only after the profile has arrived, because setupTabs is called from
        // the profile callback; each result is stored on its own and nothing waits for them.
        loadLanguages();
        loadCategories();
        loadCountries();
        registerPushToken();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setupWindow();

        // Start of the load chain: configs come first, and the profile is requested from inside
        // onGlobalConfigsRetrieved.
        loadGlobalConfigs();

        // Registered here and unregistered in onDestroy, so events with code 4 can reload configs
        // while the activity lives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void loadLanguages() {
        GeneralManager m = new GeneralManager(this);
        m.getLanguages(this);
    }

    @Override
    public void onLanguagesRetrieved(ArrayList<Language> languages, boolean success, String message) {
        // A failed or null response is ignored and not retried, and the app object is not touched.
        if (success && languages != null) {
            getApp().setLanguages(languages);
        }
    }

    public final void loadCategories() {
        GeneralManager m = new GeneralManager(this);
        m.getClientCategories(this);
    }

    @Override
    public void onClientCategoriesRetrieved(ArrayList<ClientCategory> categories, boolean success, String message) {
        if (success && categories != null) {
            getApp().setClientCategories(categories);
        }
    }

    public final void loadCountries() {
        GeneralManager m = new GeneralManager(this);
        m.getCountries(this);
    }

    @Override
    public void onCountriesRetrieved(ArrayList<Country> countries, boolean success, String message) {
        if (success && countries != null) {
            getApp().setCountries(countries);
        }
    }

    public final void loadGlobalConfigs() {
        // Points the overlay's retry button at this load; loadBasicProfile later replaces it with
        // its own retry.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                retryGlobalConfigs(HomeActivity.this);
            }
        });
        getLoadManager().startProgress();
        GeneralManager m = new GeneralManager(this);
        m.getGlobalConfigs(this);
    }

    public static void retryGlobalConfigs(HomeActivity activity) {
        activity.loadGlobalConfigs();
    }

    @Override
    public void onGlobalConfigsRetrieved(GlobalConfigs configs, boolean success, String message) {
        // On failure the progress ends with the message, and the retry button set above calls this
        // method again.
        if (!success || configs == null){
            getLoadManager().finishProgress(false, message);
            return;
        }

        getApp().setGlobalConfigs(configs);
        // Code 5 is posted only after setGlobalConfigs, so subscribers that react to it read the
        // new values.
        EventBus.getDefault().post(new MessageEvent(5));

        getLoadManager().finishProgress(true);

        // A null adapter means the tabs were never built, so only a config load before the first
        // successful profile moves on to the profile; reloads triggered by event code 4 later stop
        // here.
        if(pagerAdapter == null){
            loadBasicProfile();
        }
    }

    public final void loadBasicProfile() {
        // With no login there is nothing to fetch, so the user is logged out and no request is
        // sent.
        if (!getSharedPrefs().isLoggedIn()){
            AppHelper.logout(this);
            return;
        }

        getLoadManager().setOnRetryClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                retryBasicProfile(HomeActivity.this);
            }
        });
        getLoadManager().startProgress();
        UserManager m = new UserManager(this);
        m.getBasicProfile(this);
    }

    public static void retryBasicProfile(HomeActivity activity) {
        activity.loadBasicProfile();
    }

    @Override
    public void onBasicProfileRetrieved(BasicProfile profile, TherapistConfig therapistConfig, boolean success, String message) {
        if (!success || profile == null){
            getLoadManager().finishProgress(false, message);
            return;
        }

        getApp().setBasicProfile(profile);
        IntercomHelper.loginToIntercom();
        EventLogger.identify(this);

        // Must be set before setupTabs, because the tab listener casts this tag when the default
        // tab is selected.
        onlineCard.setTag(therapistConfig != null && therapistConfig.isGoOnlineEnabled());

        setupTabs();

        nameLabel.setText(profile.getPrefixAndName());
        ((View)nameLabel.getParent()).setVisibility(View.VISIBLE);
        therapistPerformanceCard.setProfile(profile);

        therapistRankCard.setRanks(profile.getRanks());
        // The tag holds the rank count, or null when the list is null or empty. For example, three
        // ranks give tag 3 and a visible card on tab 0, while no ranks give null and a hidden
        // card.
        therapistRankCard.setTag(profile.getRanks() != null && !profile.getRanks().isEmpty() ? profile.getRanks().size() : null);

        // A null or unknown status leaves the switch as it is; the listener is attached only
        // afterwards, so this initial state sends no request.
        if(profile.getUserStatus() != null){
            switch (profile.getUserStatus()){
                case "online":
                    onlineSwitch.setChecked(true, false);
                    break;
                case "offline":
                    onlineSwitch.setChecked(false, false);
                    break;
            }
        }
        onlineSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean goOnline) {
                // Revert the toggle until the server confirms the new status
                onlineSwitch.setChecked(!goOnline, false);
                // Picking a duration shows a loading dialog and sends the duration's value to the
                // server; closing the dialog without a choice leaves the switch reverted.
                if(goOnline){
                    OnlineDurationsDialog dialog = new OnlineDurationsDialog()
                            .setListener(new OnlineDurationsDialog.OnDurationSelectedListener() {
                        @Override
                        public void onDurationSelected(OnlineDuration duration) {
                            getDialogHelper().showLoadingDialog(HomeActivity.this);
                            UserManager m = new UserManager(HomeActivity.this);
                            m.goOnline(duration.getValue(), HomeActivity.this);
                        }
                    });
                    dialog.show(HomeActivity.this);
                }else{
                    // Going offline needs confirmation first; the request is sent from the
                    // negative button's listener, and onGoneOffline then moves the switch.
                    PositiveNegativeConfirmationSlideUpDialog dialog = new PositiveNegativeConfirmationSlideUpDialog()
                            .setMessage(StringHelper.getString(R.string.areYouSureYouWantToGoOffline))
                            .setNegativeListener(new PositiveNegativeConfirmationSlideUpDialog.NegativeSlideUpListener() {
                                @Override
                                public void onNegativeClicked() {
                                    getDialogHelper().showLoadingDialog(HomeActivity.this);
                                    UserManager m = new UserManager(HomeActivity.this);
                                    m.goOffline(HomeActivity.this);
                                }
                            });
                    dialog.show(HomeActivity.this);
                }
            }
        });

        // Visibility is worked out again here because the rank tag was set after setupTabs, so the
        // tab listener's earlier pass may have seen the old tag.
        onlineCard.setVisibility(homeTabBar.getSelectedIndex() == 0 && (boolean)onlineCard.getTag() ? View.VISIBLE : View.GONE);
        therapistPerformanceCard.setVisibility(homeTabBar.getSelectedIndex() == 0 ? View.VISIBLE : View.GONE);
        therapistRankCard.setVisibility(homeTabBar.getSelectedIndex() == 0 && therapistRankCard.getTag() != null ? View.VISIBLE : View.GONE);
        // Closes the overlay opened by loadBasicProfile.
        getLoadManager().finishProgress(true);
    }

    public final void registerPushToken() {
        // Turns FCM on when it is disabled, before asking for the token.
        if(!FCMHelper.isEnabled()){
            FCMHelper.enableFCM();
        }
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        // The token goes to Intercom and CleverTap on every run; a CleverTap
                        // exception is swallowed so it cannot stop the server update below.
                        new IntercomPushClient().sendTokenToIntercom(getApplication(), token);
                        try{
                            CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(CApp.getInstance());
                            cleverTapAPI.pushFcmRegistrationId(token, true);
                        }catch (Exception e){}

                        // The server gets the token only while logged in, and only until
                        // onFirebaseTokenUpdated records a success in shared prefs.
                        if(getSharedPrefs().isLoggedIn() && !getSharedPrefs().isFirebaseTokenSentToServer()){
                            UserManager m = new UserManager(HomeActivity.this);
                            m.updateFirebaseToken(token, HomeActivity.this);
                        }
                    }
                });
    }

    @Override
    public void onFirebaseTokenUpdated(boolean success, String message) {
        if(!success) {
            return;
        }
        // A failure leaves the flag unset, so the next registerPushToken call sends the token
        // again.
        getSharedPrefs().setFirebaseTokenSentToServer(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 4 is handled; it reloads global configs, which no longer reloads the profile
        // once the pager exists.
        switch (event.getCode()){
            case 4:
                loadGlobalConfigs();
            break;
        }
    }

    @OnClick(R.id.support)
    public void onSupportPressed(View view) {
        IntercomHelper.displayIntercom();
    }

    @OnClick(R.id.checkCalendar)
    public void onCheckCalendarPressed(View view) {
        // Goes through the tab bar rather than the pager, so the tab listener also updates the
        // pager and the header views.
        homeTabBar.selectTabAt(2);
    }

    @Override
    public void onGoneOnline(boolean success, String message) {
        // The loading dialog is closed either way; only success turns the switch on, otherwise it
        // stays off and an error dialog shows the server message.
        getDialogHelper().hideLoadingDialog();
        if (!success) {
            getDialogHelper().showErrorDialog(this, StringHelper.getString(R.string.errorFailed), message);
        } else onlineSwitch.setChecked(true, false);
    }

    @Override
    public void onGoneOffline(boolean success, String message) {
        // Mirrors onGoneOnline: the switch goes off only on success, and a failure leaves it on
        // and shows an error.
        getDialogHelper().hideLoadingDialog();
        if (!success) {
            getDialogHelper().showErrorDialog(this, StringHelper.getString(R.string.errorFailed), message);
        } else onlineSwitch.setChecked(false, false);
    }
}
