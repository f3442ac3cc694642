/*
 * A header bar with a language toggle, a profile button and a notifications button. loadInfo
 * labels the toggle with the other language and shows the two buttons only when the user is logged
 * in. It runs once after the layout is inflated and bound, and again whenever an EventBus message
 * with code 3 arrives while the header is attached. Clicks open notifications or the profile when
 * logged in and the login screen otherwise. The toggle switches between "ar" and "en" through
 * LanguageManager.
 */
package CustomViews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseCompoundView;
import com.alvelor.therapist.Home.Notifications.NotificationsActivity;
import com.alvelor.therapist.Home.Profile.MainProfileActivity;
import com.alvelor.therapist.R;
import com.alvelor.therapist.Startup.LoginActivity;

import helpers.LanguageManager;
import helpers.SharedPreferencesManager;
import helpers.StringHelper;

import networking.beans.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeaderLayout extends BaseCompoundView {

    @BindView(R.id.language)
    TextView language;

    @BindView(R.id.profile)
    View profile;

    @BindView(R.id.notifications)
    View notifications;

    public HeaderLayout(Context context) {
        super(context);
        init(context);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.layout_header, this));
        loadInfo();
    }

    private void loadInfo() {
        // The toggle shows the language to switch to: "ar" gives the English label, and any other
        // value, "en" included, gives the Arabic label. A switch on a null String throws, so the
        // stored language must not be null.
        switch (SharedPreferencesManager.getLanguage(getContext())){
            case "ar": {
                language.setText(StringHelper.getString(R.string.englishInEnglish));
                break;
            }
            case "en":
            default: {
                language.setText(StringHelper.getString(R.string.arabicInArabic));
                break;
            }
        }

        // Button visibility follows the login state. Calls to showNotificationsButton or
        // showProfileButton hold only until the next loadInfo.
        if (getSharedPreferencesManager().isLoggedIn()){
            profile.setVisibility(View.VISIBLE);
            notifications.setVisibility(View.VISIBLE);
        } else {
            profile.setVisibility(View.GONE);
            notifications.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the views can be updated directly. Events with any code
     * other than 3 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        if (event.getCode() == 3){
            loadInfo();
        }
    }

    @OnClick(R.id.notifications)
    public void onNotificationsPressed(View sender){
        // Login is checked again at click time, because it may have changed since loadInfo last
        // ran.
        if (getSharedPreferencesManager().isLoggedIn())
            getContext().startActivity(new Intent(getContext(), NotificationsActivity.class));
        else
            getContext().startActivity(LoginActivity.createIntent(getContext()));
    }

    @OnClick(R.id.profile)
    public void onProfilePressed(View sender){
        if (getSharedPreferencesManager().isLoggedIn())
            getContext().startActivity(MainProfileActivity.createIntent(getContext()));
        else
            getContext().startActivity(LoginActivity.createIntent(getContext()));
    }

    @OnClick(R.id.language)
    public void onSelectLanguagePressed(View sender){
        // Any stored value other than "ar" switches to "ar"; "ar" switches to "en".
        String lang = getSharedPreferencesManager()
                .getLanguage(getContext())
                .equals("ar") ? "en" : "ar";
        // The cast needs this view's context to be an AppCompatActivity; any other context throws
        // a ClassCastException.
        new LanguageManager((AppCompatActivity) getContext()).changeLanguage(lang);
    }

    /**
     * Overrides the visibility set by loadInfo for this button only.
     */
    public void showNotificationsButton(boolean show){
        notifications.setVisibility(show ? VISIBLE : GONE);
    }

    public void showProfileButton(boolean show){
        profile.setVisibility(show ? VISIBLE : GONE);
    }
}
