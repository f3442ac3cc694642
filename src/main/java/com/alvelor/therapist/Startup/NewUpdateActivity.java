/*
 * Shows the app-update prompt: two boolean extras pick one of three layouts, Update Now opens the
 * store page and Later closes the screen. Both extras default to true, so a missing flag counts as
 * "update available" and "supported".
 */
package com.alvelor.therapist.Startup;

import Helpers.IntentLaunchers;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.R;

public class NewUpdateActivity extends BaseActivity {

    public static final String UPDATE_AVAILABLE_KEY = "UPDATE_AVAILABLE";
    public static final String SUPPORTED_KEY = "SUPPORTED";

    @BindView(R.id.updateNow)
    View updateNow;

    @BindView(R.id.later)
    View later;

    @BindView(R.id.info)
    TextView info;

    @BindView(R.id.separator)
    View separator;

    /**
     * These defaults match the defaults used when reading the extras in onCreate.
     */
    public boolean updateAvailable = true;
    public boolean supported = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_update);
        ButterKnife.bind(this);

        updateAvailable = getIntent().getBooleanExtra(UPDATE_AVAILABLE_KEY, true);
        supported = getIntent().getBooleanExtra(SUPPORTED_KEY, true);

        updateUi();
    }

    @OnClick(R.id.updateNow)
    public void onUpdateNowPressed(View view) {
        // The activity stays open after the store page is launched.
        IntentLaunchers.openGooglePlayPage(this);
    }

    @OnClick(R.id.later)
    public void onLaterPressed(View view) {
        finish();
    }

    private void updateUi() {
        // Three cases: available and supported shows the optional-update text with Later;
        // available and unsupported shows the required-update text and hides Later and the
        // separator; not available hides the text and Update Now and shows only Later. For
        // example, WelcomeActivity sends only SUPPORTED_KEY = false for a forced update, so
        // updateAvailable defaults to true and the required-update case applies.
        if(updateAvailable) {
            if(supported) {
                info.setText(R.string.newUpdateIsAvailable);
                separator.setVisibility(View.VISIBLE);
                later.setVisibility(View.VISIBLE);
            } else {
                info.setText(R.string.newUpdateIsRequired);
                separator.setVisibility(View.GONE);
                later.setVisibility(View.GONE);
            }

            info.setVisibility(View.VISIBLE);
            updateNow.setVisibility(View.VISIBLE);
        } else {
            info.setVisibility(View.GONE);
            updateNow.setVisibility(View.GONE);
            separator.setVisibility(View.GONE);
            later.setVisibility(View.VISIBLE);
        }
    }
}
