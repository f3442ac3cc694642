/*
 * Lets a therapist edit offer settings: whether coupons are accepted, whether offers apply to new
 * and to returning clients, and which discount bundles of one chosen service are active. Loading
 * runs as a chain of callbacks in a fixed order: basic profile, then the therapist's services,
 * then the offers settings. Picking a service later loads that service's bundle types and fetches
 * the offers settings again before the bundle rows are drawn. Toggling rows records pending
 * changes in enabledBundles and disabledBundles. Save sends those changes as id lists, while
 * Discard and a change of service check them before dropping them. Each loading step registers
 * itself as the load manager's retry action, so a retry repeats only the step that failed.
 */
package com.alvelor.therapist.Home.Offers;

import CustomViews.CSpinner;
import CustomViews.CSwitchMaterial;

import Helpers.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Dialogs.MultipleSelection.SelectionSpinnerAdapter;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.Dialogs.DiscardChangesSlideUpDialog;
import com.alvelor.therapist.R;

import helpers.AccessTokenHelper;
import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.BasicProfile;
import networking.beans.BundleType;
import networking.beans.OffersSettings;
import networking.beans.ServicesDetails;
import networking.beans.TherapistConfig;
import networking.interfaces.BasicProfileRetrieved;
import networking.interfaces.BundleTypesRetrieved;
import networking.interfaces.OffersSettingsRetrieved;
import networking.interfaces.OffersSettingsSaved;
import networking.interfaces.TherapistServicesDetailRetrieved;
import networking.managers.OffersManager;
import networking.managers.UserManager;
import networking.queries.OffersSettingsRequest;

public class BundlesAndOffersActivity extends BaseActivity implements TherapistServicesDetailRetrieved, BundleTypesRetrieved, OffersSettingsRetrieved, OffersSettingsSaved, BasicProfileRetrieved {


    @BindView(R.id.acceptsCouponsSwitch)
    CSwitchMaterial acceptsCouponsSwitch;
    @BindView(R.id.selectedServiceLabel)
    TextView selectedServiceLabel;
    @BindView(R.id.serviceSpinner)
    CSpinner serviceSpinner;
    @BindView(R.id.bundlesDetailsView)
    View bundlesDetailsView;
    @BindView(R.id.selectBundlesLabel)
    TextView selectBundlesLabel;
    @BindView(R.id.activateAllBundlesSwitch)
    CSwitchMaterial activateAllBundlesSwitch;
    @BindView(R.id.serviceBundlesView)
    LinearLayout serviceBundlesView;
    @BindView(R.id.newClientsSwitch)
    CSwitchMaterial newClientsSwitch;
    @BindView(R.id.returningClientsSwitch)
    CSwitchMaterial returningClientsSwitch;
    /**
     * Set once the services request succeeds; while it is null, tapping the service picker does
     * nothing.
     */
    public ServicesDetails servicesDetails;
    /**
     * Bundle types of the selected service, in the same order as the rows in serviceBundlesView;
     * each row switch's tag is an index into this list.
     */
    public ArrayList<BundleType> bundleTypes = new ArrayList<>();
    /**
     * Last loaded settings; a bundle row starts checked only if its id appears in this object's
     * bundle list.
     */
    public OffersSettings offersSettings = null;
    public ServicesDetails.Service selectedService = null;
    /**
     * Pending changes since the last successful save. Every update removes the bundle from both
     * lists before adding it to one, so a bundle sits in at most one list, the one matching its
     * latest toggle.
     */
    public ArrayList<BundleType> enabledBundles = new ArrayList<>();
    public ArrayList<BundleType> disabledBundles = new ArrayList<>();

    public static Intent createIntent(Context context) {
        Intent i = new Intent(context, BundlesAndOffersActivity.class);
        return i;
    }

    /**
     * Only the activate-all switch is wired here, because the per-bundle switches are created
     * later in showBundles.
     */
    private void initListeners() {
        Utils.setNavigationBarColors(this, ContextCompat.getColor(this, R.color.colorSchema31), false);
        activateAllBundlesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onActivateAllChanged((CSwitchMaterial) buttonView, isChecked);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundles_and_offers);
        ButterKnife.bind(this);
        initListeners();
        loadBasicProfile();
    }

    /**
     * First link of the loading chain; its result arrives in onBasicProfileRetrieved, which goes
     * on to load the services.
     */
    public final void loadBasicProfile() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBasicProfile();
            }
        });
        getLoadManager().startProgress();
        new UserManager(this).getBasicProfile(this);
    }

    @OnClick(R.id.serviceView)
    public void onSelectServicePressed(View view) {
        if (servicesDetails == null || servicesDetails.getServices() == null) {
            return;
        }

        ArrayList<ServicesDetails.Service> services = servicesDetails.getServices();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Integer> indexes = new ArrayList<>();

        for (int i = 0; i < services.size(); i++) {
            ServicesDetails.Service s = services.get(i);
            names.add(Utils.checkNull(s.getServiceName(), "~"));
            // Collects the position whose id matches the current selection so the adapter can mark
            // it; the list stays empty before any service is chosen.
            if (selectedService != null && s.getServiceId() == selectedService.getServiceId()) {
                indexes.add(i);
            }
        }
        SelectionSpinnerAdapter adapter = new SelectionSpinnerAdapter(this, names, indexes, true);
        // The listener gets the same list that produced the names, so a spinner position maps
        // straight to its Service.
        serviceSpinner.setOnItemSelectedEvenIfUnchangedListener(new ServiceSpinnerListener(this, services));
        serviceSpinner.setAdapter(adapter);
        // Opens the spinner's list at once, so one tap on the service row both fills the spinner
        // and shows the choices.
        serviceSpinner.performClick();
    }

    @OnClick(R.id.resetAllBundles)
    public void onResetAllBundlesPressed(View view) {
        // Unchecking activate-all also re-enables it, since onActivateAllChanged disables it while
        // it is checked.
        activateAllBundlesSwitch.setChecked(false, false);
        activateAllBundlesSwitch.setEnabled(true);

        // Each row is a LinearLayout whose child 0 is the switch, as built in showBundles; the
        // cast depends on that layout.
        for (int i = 0; i < serviceBundlesView.getChildCount(); i++) {
            (((CSwitchMaterial) ((LinearLayout) serviceBundlesView.getChildAt(i)).getChildAt(0))).setChecked(false, false);
        }
        // Every bundle of the selected service is marked disabled, even ones that were already
        // off. For example, with three bundles, save then sends all three ids as disabled.
        if (selectedService != null) {
            for (BundleType t : bundleTypes) {
                if (t.getServId() == selectedService.getServiceId()) {
                    enabledBundles.remove(t);
                    disabledBundles.remove(t);
                    disabledBundles.add(t);
                }
            }
        }
    }

    @OnClick(R.id.saveChanges)
    public void onSaveChangesPressed(View view) {

        // Only the pending bundle changes are sent. The two client switches are always sent with
        // their current state.
        ArrayList<Integer> enabled = new ArrayList<>();
        ArrayList<Integer> disabled = new ArrayList<>();

        for (BundleType t : enabledBundles) {
            enabled.add(t.getId());
        }
        for (BundleType t : disabledBundles) {
            disabled.add(t.getId());
        }

        OffersSettingsRequest settingsRequest = new OffersSettingsRequest();
        settingsRequest.setEnabledBundleIds(enabled);
        settingsRequest.setDisabledBundleIds(disabled);
        settingsRequest.setRetainedClients(returningClientsSwitch.isChecked());
        settingsRequest.setNewClients(newClientsSwitch.isChecked());

        getDialogHelper().showLoadingDialog(this);
        OffersManager offersManager = new OffersManager(this);
        // The coupon change is sent with a null callback, so only the result of saveOffersSettings
        // reaches onOffersSettingsSaved, which hides the loading dialog.
        offersManager.changeAcceptCouponsStatus(acceptsCouponsSwitch.isChecked(), null);
        offersManager.saveOffersSettings(settingsRequest, this);
    }

    @OnClick(R.id.discard)
    public void onDiscardPressed(View view) {
        // Empty lists mean there are no pending bundle changes; edits to the coupon or client
        // switches do not count here and are dropped without asking.
        if (disabledBundles.isEmpty() && enabledBundles.isEmpty()) {
            finish();
        } else {
            new DiscardChangesSlideUpDialog().setListener(new DiscardChangesSlideUpDialog.DiscardSlideUpListener() {
                @Override
                public void onDiscardConfirmed() {
                    finish();
                }
            }).show(this);
        }
    }

    /**
     * Only switching on has an effect. The switch is then disabled so it cannot be turned off
     * directly; unchecking any bundle row, or pressing reset, enables it again.
     */
    public final void onActivateAllChanged(CSwitchMaterial activateAll, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        activateAll.setEnabled(false);
        for (int i = 0; i < serviceBundlesView.getChildCount(); i++) {
            (((CSwitchMaterial) ((LinearLayout) serviceBundlesView.getChildAt(i)).getChildAt(0))).setChecked(true, false);
        }
        if (selectedService != null) {
            for (BundleType t : bundleTypes) {
                if (t.getServId() == selectedService.getServiceId()) {
                    enabledBundles.remove(t);
                    disabledBundles.remove(t);
                    enabledBundles.add(t);
                }
            }
        }
    }

    @Override
    public void onTherapistServicesDetailRetrieved(ServicesDetails servicesDetails, boolean isSuccess, String message) {
        // On success the chain moves on to the offers settings; on failure the progress ends with
        // the server message.
        if (isSuccess && servicesDetails != null) {
            this.servicesDetails = servicesDetails;
            loadOffersSettings();
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    @Override
    public void onBundleTypesRetrieved(int serviceId, ArrayList<BundleType> bundleTypes, boolean isSuccess, String message) {
        if (isSuccess && bundleTypes != null) {
            this.bundleTypes = bundleTypes;
            loadOffersSettings();
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    @Override
    public void onOffersSettingsRetrieved(OffersSettings offersSettings, boolean isSuccess, String message) {
        if (isSuccess && offersSettings != null) {
            this.offersSettings = offersSettings;
            // The rows are built before the progress is finished, so the screen appears already
            // filled.
            showBundles();
            getLoadManager().finishProgress(true);
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    @Override
    public void onOffersSettingsSaved(boolean isSuccess, String message) {
        getDialogHelper().hideLoadingDialog();
        if (!isSuccess) {
            getDialogHelper().showErrorDialog(this, StringHelper.getString(R.string.errorFailed), message);
        } else {
            // Clearing the pending lists after a successful save lets Discard close the screen
            // without asking.
            enabledBundles.clear();
            disabledBundles.clear();
            new ConfirmationSlideUpDialog().setMessage(StringHelper.getString(R.string.changesHaveBeenSaveSuccessfully)).show(this);
        }
    }

    @Override
    public void onBasicProfileRetrieved(BasicProfile profile, TherapistConfig config, boolean isSuccess, String message) {
        if (isSuccess && config != null) {
            // The coupon switch takes its start value from the therapist config, and only after
            // that are the services loaded.
            acceptsCouponsSwitch.setChecked(config.isPromoAnswer(), false);
            loadServicesDetails();
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    private void loadServicesDetails() {
        Integer therapistId = AccessTokenHelper.getUserId(this);
        // With no stored user id, nothing is requested and the chain stops here.
        if (therapistId == null) {
            return;
        }
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadServicesDetails();
            }
        });
        getLoadManager().startProgress();
        new UserManager(this).getTherapistServicesDetails(therapistId, this);
    }

    public final void loadBundleTypes() {
        // Bundle types belong to a service, so nothing loads until selectService has set one.
        if (selectedService == null) {
            return;
        }
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBundleTypes();
            }
        });
        getLoadManager().startProgress();
        new OffersManager(this).getBundleTypes(selectedService.getServiceId(), this);
    }

    public final void loadOffersSettings() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOffersSettings();
            }
        });
        getLoadManager().startProgress();
        new OffersManager(this).getOffersSettings(this);
    }

    private void showBundles() {
        if (offersSettings == null) {
            bundlesDetailsView.setVisibility(View.GONE);
            return;
        }
        // The client switches are restored whenever settings exist, including the first load, when
        // no service is chosen yet and the bundle section stays hidden.
        returningClientsSwitch.setChecked(offersSettings.isRetainedClients(), false);
        newClientsSwitch.setChecked(offersSettings.isNewClients(), false);
        if (selectedService == null) {
            bundlesDetailsView.setVisibility(View.GONE);
            return;
        }

        // Rows are rebuilt from scratch on each load, so stale rows from a previous service never
        // remain.
        serviceBundlesView.removeAllViews();


        // Starts true and is ANDed with each row's state. With zero bundle types it stays true, so
        // activate-all ends up checked and disabled.
        boolean isAllSelected = true;
        for (int i = 0; i < bundleTypes.size(); i++) {

            BundleType b = bundleTypes.get(i);
            LinearLayout layout = new LinearLayout(this);
            layout.setPadding(0, Utils.dpToPx(this, 12), 0, 0);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            CSwitchMaterial bundleSwitch = new CSwitchMaterial(this);
            bundleSwitch.setMinHeight(0);
            bundleSwitch.setMinWidth(0);
            bundleSwitch.setMinimumHeight(0);
            bundleSwitch.setMinimumWidth(0);
            // The row index doubles as the tag, which onBundleSwitchChanged uses to find the
            // matching BundleType.
            bundleSwitch.setTag(i);
            // Added first so it is child 0 of the row, where the reset, activate-all and change
            // handlers look for it.
            layout.addView(bundleSwitch);

            TextView bundleLabel = new TextView(this);
            bundleLabel.setPadding(Utils.dpToPx(this, 5), 0, 0, 0);
            bundleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            bundleLabel.setTextColor(ContextCompat.getColor(this, R.color.colorSchema8));


            SpannableStringBuilder labelBuilder = new SpannableStringBuilder();

            SpannableString normal = new SpannableString(b.getNumberOfSessions() + " " + StringHelper.getString(R.string.sessions));
            normal.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSchema8)), 0, normal.length(), 0);
            labelBuilder.append(normal);

            // Shows the discount percent in italics in a second color, or "~" when the percent is
            // null.
            SpannableString discount = new SpannableString(" (" + (b.getDiscountPercent() != null ? Utils.localizeNumbers(Utils.numberToString(b.getDiscountPercent().floatValue())) : "~") + "% " + StringHelper.getString(R.string.discount) + ")");
            discount.setSpan(new StyleSpan(Typeface.ITALIC), 0, discount.length(), 0);
            discount.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSchema25)), 0, discount.length(), 0);
            labelBuilder.append(discount);
            bundleLabel.setText(labelBuilder, TextView.BufferType.SPANNABLE);
            bundleLabel.setTypeface(Utils.getFont(this, R.font.font_regular));
            layout.addView(bundleLabel);

            serviceBundlesView.addView(layout);

            // A bundle is active when it appears in the saved offers settings
            boolean bundleFound = false;
            for (OffersSettings.BundleInfo bundleInfo : offersSettings.getBundles()) {
                if (bundleInfo.getId() == b.getId()) {
                    bundleFound = true;
                    break;
                }
            }
            bundleSwitch.setChecked(bundleFound, false);
            isAllSelected = (isAllSelected && bundleSwitch.isChecked());
            // The listener is attached after the saved state is applied, so restoring the state
            // does not call onBundleSwitchChanged or record a false pending change.
            bundleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onBundleSwitchChanged((CSwitchMaterial) buttonView, isChecked);
                }
            });
        }
        activateAllBundlesSwitch.setChecked(isAllSelected, false);
        activateAllBundlesSwitch.setEnabled(!isAllSelected);
        bundlesDetailsView.setVisibility(View.VISIBLE);
    }

    public final void onBundleSwitchChanged(CSwitchMaterial bundleSwitch, boolean isChecked) {
        // Ignores switches without an integer tag and stale tags past the current list, such as 3
        // when only three bundles (indexes 0 to 2) exist.
        if (bundleSwitch.getTag() == null || !(bundleSwitch.getTag() instanceof Integer)) {
            return;
        }
        int tag = (Integer) bundleSwitch.getTag();
        if (tag >= bundleTypes.size()) {
            return;
        }
        LinearLayout serviceBundlesView = this.serviceBundlesView;
        CSwitchMaterial activateAllBundlesSwitch = this.activateAllBundlesSwitch;

        // Rechecks every row so activate-all mirrors the whole group: checked and locked when all
        // rows are on, unchecked and enabled otherwise.
        boolean isAllSelected = true;
        for (int i = 0; i < serviceBundlesView.getChildCount(); i++) {
            CSwitchMaterial bundleSwitch1 = (CSwitchMaterial) ((LinearLayout) serviceBundlesView.getChildAt(i)).getChildAt(0);
            isAllSelected = (isAllSelected && bundleSwitch1.isChecked());
        }

        activateAllBundlesSwitch.setChecked(isAllSelected, false);
        activateAllBundlesSwitch.setEnabled(!isAllSelected);

        enabledBundles.remove(bundleTypes.get(tag));
        disabledBundles.remove(bundleTypes.get(tag));

        if (isChecked) {
            enabledBundles.add(bundleTypes.get(tag));
        } else {
            disabledBundles.add(bundleTypes.get(tag));
        }
    }

    /**
     * The selection is stored before loadBundleTypes runs, since that method returns early while
     * selectedService is null.
     */
    public final void selectService(ServicesDetails.Service service) {
        selectedServiceLabel.setText(Utils.checkNull(service.getServiceName(), "~"));
        selectedService = service;
        selectBundlesLabel.setText(StringHelper.getString(R.string.selectBundleTypeFor) + " " + Utils.checkNull(service.getServiceName(), "~"));
        loadBundleTypes();
    }

}
