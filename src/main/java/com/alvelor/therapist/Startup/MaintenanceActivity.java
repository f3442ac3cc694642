/*
 * Shows the maintenance screen: the description from a MaintenanceDetails extra replaces the
 * layout's default text when present, Retry restarts the startup flow at WelcomeActivity, and the
 * support button opens Intercom. Callers build the launching intent with createIntent.
 */
package com.alvelor.therapist.Startup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.R;

import helpers.IntercomHelper;

import networking.beans.MaintenanceDetails;

public class MaintenanceActivity extends BaseActivity {

    public static final String MAINTENANCE_DETAILS_KEY = "MAINTENANCE_DETAILS";

    public MaintenanceDetails details;

    @BindView(R.id.info)
    TextView info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maintenance);
        ButterKnife.bind(this);

        details = (MaintenanceDetails) getIntent().getSerializableExtra(MAINTENANCE_DETAILS_KEY);

        showDescription();
    }

    private void showDescription() {
        // A null details, a null description or an empty one leaves the layout's default text in
        // place.
        if(details != null && details.getDescription() != null && !details.getDescription().isEmpty())
            info.setText(details.getDescription());
    }

    @OnClick(R.id.retry)
    public void onRetryPressed(View view) {
        // This screen closes and WelcomeActivity starts again, which repeats the version check and
        // can route back here.
        finish();
        startActivity(WelcomeActivity.createIntent(this));
    }

    @OnClick(R.id.customerSupport)
    public void onCustomerSupportPressed(View view) {
        IntercomHelper.displayIntercom();
    }

    /**
     * Stores details as a Serializable extra under MAINTENANCE_DETAILS_KEY; a null details gives
     * the default text in showDescription.
     */
    public static Intent createIntent(Context context, MaintenanceDetails details) {
        Intent intent = new Intent(context, MaintenanceActivity.class);

        intent.putExtra(MAINTENANCE_DETAILS_KEY, details);

        return intent;
    }
}
