/*
 * Shows and edits a user's notification preferences, one section per notification category, each
 * with four channel switches (in-app, push, SMS, email), an activate-all switch and a reset link.
 * Loading runs in two chained network stages: onCreateView calls loadSettings, whose callback
 * stores the category list and calls loadPreferences, whose callback stores the per-category
 * preferences and calls populateSettings to build the views. The switches are kept in maps keyed
 * by category value, and each switch's tag holds its category's index in the settings list so the
 * handlers can find the category again. Saving sends one update request per category and counts
 * the replies in pendingSaves.
 */
package com.alvelor.therapist.Home.Profile.fragments;

import CustomViews.AlphaTextView;
import CustomViews.CSwitchMaterial;
import CustomViews.RoundedLayout;

import Helpers.Utils;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.Dialogs.DiscardChangesSlideUpDialog;
import com.alvelor.therapist.R;
import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import networking.beans.NotificationCategory;
import networking.beans.NotificationPreference;
import networking.beans.NotificationsSettings;
import networking.interfaces.NotificationsPreferencesRetrieved;
import networking.interfaces.NotificationsPreferencesSaved;
import networking.interfaces.NotificationsSettingsRetrieved;
import networking.managers.NotificationsManager;
import networking.queries.UpdateNotificationsPreferencesRequest;

/**
 * Receives the results of the three NotificationsManager calls made below through the callback
 * interfaces it implements.
 */
public class NotificationsSettingsFragment extends BaseFragment implements NotificationsSettingsRetrieved, NotificationsPreferencesRetrieved, NotificationsPreferencesSaved{

    /**
     * Parent for every row built in populateSettings; it is emptied at the start of each rebuild.
     */
    @BindView(R.id.container)           LinearLayout container;

    /**
     * Category definitions from the first load stage; null until that stage succeeds, and the
     * handlers return early while it or its nested lists are null.
     */
    public NotificationsSettings settings;
    /**
     * Preferences keyed by category value; a category with no entry is shown with all switches off
     * and its activate-all switch disabled.
     */
    public HashMap<String, NotificationPreference> preferences = new HashMap<>();
    public HashMap<String, CSwitchMaterial> mainSwitches = new HashMap<>();
    /**
     * Keyed by category name, unlike the other maps, which use the category value.
     */
    public HashMap<String, TextView> resetViews = new HashMap<>();
    /**
     * Per category, the four channel switches in the order of the labels in populateSettings:
     * in-app, push, SMS, email; onSaveChangesPressed reads them back by index 0 to 3.
     */
    public HashMap<String, ArrayList<CSwitchMaterial>> categorySwitches = new HashMap<>();
    /**
     * Created only for a category whose value is "sessionReminders", so it stays null otherwise
     * and is null-checked before use.
     */
    public TextView remindBeforeView;
    public ArrayList<String> timeLabels = new ArrayList<>();
    /**
     * Reminder lead times in minutes; buildTimeLabels makes timeLabels in the same order, so one
     * menu position indexes both lists.
     */
    public ArrayList<Integer> timeOptions = new ArrayList<>(Arrays.asList(1, 5, 10, 20, 30, 60, 120, 180));
    /**
     * Selected reminder lead time, taken from the loaded preference or from the picker; it may
     * stay null and is sent only with the "sessionReminders" request.
     */
    public Integer timeBeforeInMinutes;
    /**
     * Number of save replies still awaited; -1 when no save is running or after a failed one.
     */
    public int pendingSaves = -1;

    /**
     * Builds all category sections from settings, then sets each switch and the reminder label
     * from preferences.
     */
    private void populateSettings(){

        if(getContext() == null) return;
        // The container is cleared before the settings check, so old rows disappear even when
        // there is nothing to rebuild.
        container.removeAllViews();
        if(settings == null) return;

        container.addView(createSpacer(12));

        // The order of these labels fixes the channel index of each switch and matches the order
        // of the preference values and request setters below.
        ArrayList<String> labels = new ArrayList<>(Arrays.asList(StringHelper.getString(R.string.inAppNotifications), StringHelper.getString(R.string.pushNotifications), StringHelper.getString(R.string.smsMessages), StringHelper.getString(R.string.emailMessages)));
        // A missing category list becomes an empty one, leaving only the top spacer on screen.
        ArrayList<NotificationCategory> categories = (settings.getCategories() != null && settings.getCategories().getCategories() != null) ? settings.getCategories().getCategories() : new ArrayList<>();
        for(int i = 0; i < categories.size(); i++){

            NotificationCategory category = categories.get(i);

            TextView categoryText = new TextView(getContext()); {
                categoryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                categoryText.setTypeface(Utils.getFont(getContext(), R.font.font_bold));
                categoryText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSchema1));
                categoryText.setText(category.getName());
            } container.addView(categoryText);

            container.addView(createSpacer(12));

            LinearLayout catToggle = new LinearLayout(getContext()); {
                catToggle.setOrientation(LinearLayout.HORIZONTAL);
                catToggle.setGravity(Gravity.CENTER_VERTICAL);
            } container.addView(catToggle);

            {
                CSwitchMaterial mainSwitch = new CSwitchMaterial(getContext());
                // The tag is the category's index in the list, read back by onMainSwitchChecked.
                mainSwitch.setTag(i);
                mainSwitch.setMinHeight(0);
                mainSwitch.setMinWidth(0);
                mainSwitch.setMinimumHeight(0);
                mainSwitch.setMinimumWidth(0);
                catToggle.addView(mainSwitch);
                mainSwitches.put(category.getValue(), mainSwitch);
                mainSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        onMainSwitchChecked(mainSwitch);
                    }
                });
            }

            {
                TextView catAll = new TextView(getContext());
                catAll.setPadding(Utils.dpToPx(getContext(), 5), 0, 0, 0);
                catAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                catAll.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSchema8));
                catAll.setText(StringHelper.getString(R.string.activateAll));
                catToggle.addView(catAll);
                // Read after addView so the params are the LinearLayout ones from catToggle; zero
                // width with weight 1 lets the label take the free space and pushes the reset link
                // to the end of the row.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) catAll.getLayoutParams();
                params.width = 0;
                params.weight = 1;
                catAll.setLayoutParams(params);
            }

            {
                TextView catReset = new AlphaTextView(getContext());
                catReset.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                catReset.setTypeface(Utils.getFont(getContext(), R.font.font_medium));
                catReset.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSchema33));
                catReset.setText(StringHelper.getString(R.string.resetAll));
                // Same index tag, read back by resetCategory.
                catReset.setTag(i);
                catToggle.addView(catReset);
                resetViews.put(category.getName(), catReset);
                catReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetCategory(catReset);
                    }
                });
            }

            container.addView(createSpacer(20));

            // A fresh list per category; the loop below adds exactly one switch per label.
            categorySwitches.put(category.getValue(), new ArrayList<>());
            for(String label : labels){

                LinearLayout switchContainer = new LinearLayout(getContext());
                switchContainer.setOrientation(LinearLayout.HORIZONTAL);
                switchContainer.setGravity(Gravity.CENTER_VERTICAL);
                container.addView(switchContainer);

                CSwitchMaterial materialSwitch = new CSwitchMaterial(getContext());
                materialSwitch.setTag(i);
                materialSwitch.setMinHeight(0);
                materialSwitch.setMinWidth(0);
                materialSwitch.setMinimumHeight(0);
                materialSwitch.setMinimumWidth(0);
                switchContainer.addView(materialSwitch);
                categorySwitches.get(category.getValue()).add(materialSwitch);
                // Any change to a channel switch recomputes the category's activate-all switch.
                materialSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        updateMainSwitch(materialSwitch);
                    }
                });

                TextView catItem = new TextView(getContext());
                catItem.setPadding(Utils.dpToPx(getContext(), 5), 0, 0, 0);
                catItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                catItem.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSchema8));
                catItem.setText(label);
                switchContainer.addView(catItem);

                container.addView(createSpacer(12));
            }

            // Only this category gets the "remind me before" row with the time picker.
            if(category.getValue().equals("sessionReminders")){

                TextView remindBefore = new TextView(getContext()); {
                    remindBefore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    remindBefore.setTypeface(Utils.getFont(getContext(), R.font.font_medium));
                    remindBefore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSchema8));
                    remindBefore.setText(StringHelper.getString(R.string.remindMeBefore));
                } container.addView(remindBefore);

                container.addView(createSpacer(12));

                RoundedLayout timeContainer = new RoundedLayout(getContext()); {
                    timeContainer.setPadding(Utils.dpToPx(getContext(), 8), 0, Utils.dpToPx(getContext(), 5), 0);
                    timeContainer.setCornersRadius(Utils.dpToPx(getContext(), 10));
                    timeContainer.setStrokeWidth(Utils.dpToPx(getContext(), 1));
                    timeContainer.setStrokeColor(ContextCompat.getColor(getContext(), R.color.borderSchema8));
                    timeContainer.setGravity(Gravity.CENTER_VERTICAL);
                    timeContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(getContext(), 40)));
                } container.addView(timeContainer);

                {
                    remindBeforeView = new TextView(getContext());
                    remindBeforeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    remindBeforeView.setTypeface(Utils.getFont(getContext(), R.font.font_medium));
                    remindBeforeView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSchema8));
                    remindBeforeView.setHint(StringHelper.getString(R.string.selectHere));
                    remindBeforeView.setHintTextColor(ContextCompat.getColor(getContext(), R.color.colorSchema27));
                    timeContainer.addView(remindBeforeView);
                    // As above, zero width and weight 1 make the text fill the row so the dropdown
                    // icon sits at its end.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) remindBeforeView.getLayoutParams();
                    params.width = 0;
                    params.weight = 1;
                    remindBeforeView.setLayoutParams(params);
                }

                timeContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePicker(remindBeforeView);
                    }
                });

                {
                    ImageView dropdownIcon = new ImageView(getContext());
                    dropdownIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSchema8));
                    dropdownIcon.setImageResource(R.drawable.ic_dropdown);
                    dropdownIcon.setLayoutParams(new LinearLayout.LayoutParams(Utils.dpToPx(getContext(), 20), Utils.dpToPx(getContext(), 20)));
                    timeContainer.addView(dropdownIcon);
                }

                container.addView(createSpacer(12));
            }

            // Divider
            if(i + 1 < categories.size()){
                // Added only between categories, never after the last one.
                container.addView(createDivider(1, ContextCompat.getColor(getContext(), R.color.colorSchema30)));
                container.addView(createSpacer(12));
            }
        }

        // Cleared so that the hint shows when the loaded preference has no lead time.
        if(remindBeforeView != null) remindBeforeView.setText("");

        for(NotificationCategory category : categories){

            NotificationPreference categoryPreference = preferences.get(category.getValue());
            if(categoryPreference == null){
                // No saved preference: every switch off and the activate-all switch disabled.
                mainSwitches.get(category.getValue()).setChecked(false, false);
                mainSwitches.get(category.getValue()).setEnabled(false);
                for(CSwitchMaterial materialSwitch : categorySwitches.get(category.getValue())) materialSwitch.setChecked(false, false);
                continue;
            }

            // Same channel order as the labels, so value i goes to switch i.
            ArrayList<Boolean> preferencesValues = new ArrayList<>(Arrays.asList(
                    categoryPreference.isSendInAppNotification(),
                    categoryPreference.isSendPushNotification(),
                    categoryPreference.isSendSms(),
                    categoryPreference.isSendEmail()));

            // allChecked is an AND over the four values: for true, true, false, true it turns
            // false at the third and stays false.
            boolean allChecked = true;
            for (int i = 0; i < categorySwitches.get(category.getValue()).size(); i++){
                categorySwitches.get(category.getValue()).get(i).setChecked(preferencesValues.get(i), false);
                if(allChecked && preferencesValues.get(i)) allChecked = true;
                else allChecked = false;
            }

            mainSwitches.get(category.getValue()).setChecked(allChecked, false);
            // The activate-all switch is usable only while some channel is off; once all are on it
            // stays checked and disabled.
            mainSwitches.get(category.getValue()).setEnabled(!allChecked);

            if(category.getValue().equals("sessionReminders")){

                timeBeforeInMinutes = categoryPreference.getTimeBeforeInMinutes();
                if(timeBeforeInMinutes != null && remindBeforeView != null){
                    // Values under 60 are shown as minutes, others divided by 60 as hours: 30
                    // gives 30 with the mins string, 120 gives 2 with the hours string.
                    String timeLabel = Utils.localizeNumber(timeBeforeInMinutes < 60 ? timeBeforeInMinutes : timeBeforeInMinutes / 60) + " " + StringHelper.getString(timeBeforeInMinutes < 60 ? R.string.mins : R.string.hours);
                    remindBeforeView.setText(timeLabel);
                }
            }
        }
    }

    /**
     * Uses the same minutes-or-hours formula; of the options here 1 to 30 stay in minutes and 60,
     * 120 and 180 become 1, 2 and 3 hours.
     */
    private void buildTimeLabels(){
        timeLabels.clear();
        for(Integer timeInMinutes : timeOptions){
            String timeLabel = Utils.localizeNumber(timeInMinutes < 60 ? timeInMinutes : timeInMinutes / 60) + " " + StringHelper.getString(timeInMinutes < 60 ? R.string.mins : R.string.hours);
            timeLabels.add(timeLabel);
        }
    }

    /**
     * Acts only when the switch becomes checked: it disables itself so it cannot be turned off
     * directly and checks every channel switch of its category; resetCategory or updateMainSwitch
     * enables it again.
     */
    public final void onMainSwitchChecked(CSwitchMaterial materialSwitch){

        if(!materialSwitch.isChecked()) return;
        materialSwitch.setEnabled(false);
        if(settings == null || settings.getCategories() == null || settings.getCategories().getCategories() == null) return;
        // The tag set in populateSettings is the index into this same list.
        NotificationCategory category = settings.getCategories().getCategories().get((Integer) materialSwitch.getTag());
        for(CSwitchMaterial catSwitch : categorySwitches.get(category.getValue())) catSwitch.setChecked(true, false);
    }

    public final void showTimePicker(View anchorView){

        ArrayList<PowerMenuItem> items = new ArrayList<>();
        // An item is marked selected when its option equals the current lead time; with none set,
        // no item is.
        for(int i = 0; i < timeLabels.size(); i++) items.add(new PowerMenuItem(timeLabels.get(i), (timeBeforeInMinutes == null || !timeBeforeInMinutes.equals(timeOptions.get(i))) ? false : true));

        AbstractPowerMenu powerMenu = new PowerMenu.Builder(getContext())
            .addItemList(items)
            .setAnimation(MenuAnimation.SHOW_UP_CENTER)
            .setMenuRadius(Utils.dpToPx(getContext(), 10)) // sets the corner radius.
            .setMenuShadow(Utils.dpToPx(getContext(), 5)) // sets the shadow.
            .setShowBackground(false)
            .setTextColor(ContextCompat.getColor(getContext(), R.color.colorSchema8))
            .setTextGravity(Gravity.START)
            .setTextSize(15)
            .setTextTypeface(Utils.getFont(getContext(), R.font.font_light))
            .setWidth(Utils.dpToPx(getContext(), 200))
            .setDividerHeight(Utils.dpToPx(getContext(), 1))
            .setBackgroundAlpha(0.5f)
            .setDismissIfShowAgain(true)
            .setAutoDismiss(true)
            .setMenuColor(ContextCompat.getColor(getContext(), R.color.colorSchema15))
            .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                @Override
                public void onItemClick(int position, PowerMenuItem item) {
                    // The choice is kept only in the field and the label; it reaches the server on
                    // the next save.
                    timeBeforeInMinutes = timeOptions.get(position);
                    if(remindBeforeView != null) remindBeforeView.setText(timeLabels.get(position));
                }
            }).build();

        // The menu opens at the anchor's on-screen coordinates.
        int[] loc = new int[2];
        anchorView.getLocationOnScreen(loc);
        powerMenu.showAtLocation(anchorView, loc[0], loc[1]);
    }

    /**
     * Turns every channel of the tagged category off, unchecks its activate-all switch and enables
     * it, so it can turn them all back on.
     */
    public final void resetCategory(TextView catReset){

        if(settings == null || settings.getCategories() == null || settings.getCategories().getCategories() == null) return;
        NotificationCategory category = settings.getCategories().getCategories().get((Integer) catReset.getTag());
        mainSwitches.get(category.getValue()).setChecked(false, false);
        mainSwitches.get(category.getValue()).setEnabled(true);
        for(CSwitchMaterial catSwitch : categorySwitches.get(category.getValue())) catSwitch.setChecked(false, false);
    }

    /**
     * Called after a channel switch changes: the activate-all switch is checked and disabled only
     * when all four channels are on, otherwise unchecked and enabled.
     */
    public final void updateMainSwitch(CSwitchMaterial materialSwitch){

        if(settings == null || settings.getCategories() == null || settings.getCategories().getCategories() == null) return;
        NotificationCategory category = settings.getCategories().getCategories().get((Integer) materialSwitch.getTag());
        boolean allChecked = true;
        for(CSwitchMaterial catSwitch : categorySwitches.get(category.getValue())){
            if(allChecked && catSwitch.isChecked()) allChecked = true;
            else allChecked = false;
        }

        mainSwitches.get(category.getValue()).setChecked(allChecked, false);
        mainSwitches.get(category.getValue()).setEnabled(!allChecked);
    }

    @Override
    public String getScreenName() {
        return StringHelper.getString(R.string.notifications);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are bound before loading starts, since the load callbacks build into container.
        View view = inflater.inflate(R.layout.fragment_notifications_settings, container, false);
        ButterKnife.bind(this, view);

        // Labels are built once here, before the picker can be opened.
        buildTimeLabels();
        loadSettings();

        return view;
    }

    @OnClick(R.id.saveChanges)
    public void onSaveChangesPressed(View view){

        if(settings == null || settings.getCategories() == null || settings.getCategories().getCategories() == null) return;
        ArrayList<NotificationCategory> categories = settings.getCategories().getCategories();

        ArrayList<UpdateNotificationsPreferencesRequest> requests = new ArrayList<>();
        for(NotificationCategory category : categories){

            // Categories without a value are skipped and get no request.
            if(category.getValue() == null) continue;

            UpdateNotificationsPreferencesRequest request = new UpdateNotificationsPreferencesRequest();
            request.setCategory(category.getValue());
            // Indices 0 to 3 follow the label order in populateSettings.
            request.setSendInAppNotification(categorySwitches.get(category.getValue()).get(0).isChecked());
            request.setSendPushNotification(categorySwitches.get(category.getValue()).get(1).isChecked());
            request.setSendSms(categorySwitches.get(category.getValue()).get(2).isChecked());
            request.setSendEmail(categorySwitches.get(category.getValue()).get(3).isChecked());

            // Only the reminder category carries the lead time, which is null if none was loaded
            // or picked.
            if(category.getValue().equals("sessionReminders")) request.setTimeBeforeInMinutes(timeBeforeInMinutes);

            requests.add(request);
        }

        // With nothing to send there is no loading dialog and the counter is left as it is.
        if(requests.isEmpty()) return;
        pendingSaves = requests.size();
        getDialogHelper().showLoadingDialog(getContext());
        NotificationsManager manager = new NotificationsManager(getContext());
        // All requests are issued one after another without waiting; each reply arrives at
        // onNotificationsPreferencesSaved.
        for(UpdateNotificationsPreferencesRequest request : requests) manager.updateNotificationsPreferences(request, this);
    }

    @OnClick(R.id.discard)
    public void onDiscardPressed(View view){
        // Leaves the screen without saving once the user confirms discarding.
        new DiscardChangesSlideUpDialog().setListener(new DiscardChangesSlideUpDialog.DiscardSlideUpListener() {
            @Override
            public void onDiscardConfirmed() {
                getActivity().finish();
            }
        }).showFromFragment(this);
    }

    /**
     * A spacer is a divider with color 0, a fully transparent background.
     */
    public final View createSpacer(int height){
        return createDivider(height, 0);
    }

    /**
     * The height is given in dp and converted to pixels; the width fills the parent.
     */
    public final View createDivider(int height, int color){
        {
            View spacer = new View(getContext());
            spacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(getContext(), height)));
            spacer.setBackgroundColor(color);
            return spacer;
        }
    }

    /**
     * Second load stage; its retry button repeats only this stage, since the settings are already
     * stored.
     */
    public final void loadPreferences(){

        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPreferences();
            }
        });

        getLoadManager().startProgress();

        NotificationsManager manager = new NotificationsManager(getContext());
        manager.getNotificationsPreferences(this);
    }

    /**
     * First load stage, started from onCreateView; its retry button repeats it.
     */
    public final void loadSettings(){

        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSettings();
            }
        });

        getLoadManager().startProgress();

        NotificationsManager manager = new NotificationsManager(getContext());
        manager.getNotificationsSettings(this);
    }

    @Override
    public void onNotificationsSettingsRetrieved(NotificationsSettings settings, boolean success, String errorMessage) {

        // Any failure ends the progress with the error and stops the chain before preferences are
        // requested.
        if(!success || settings == null){
            getLoadManager().finishProgress(false, errorMessage);
            return;
        }

        this.settings = settings;

        loadPreferences();
    }

    @Override
    public void onNotificationsPreferencesRetrieved(HashMap<String, NotificationPreference> preferences, boolean success, String errorMessage) {

        if(!success || preferences == null){
            getLoadManager().finishProgress(false, errorMessage);
            return;
        }

        // The new map replaces the previous one before the views are rebuilt, and progress
        // finishes only after populateSettings.
        this.preferences = preferences;
        populateSettings();
        getLoadManager().finishProgress(true);
    }

    @Override
    public void onNotificationsPreferencesSaved(boolean success, String errorMessage) {

        // On a failure the loading dialog closes and the counter goes to -1, so later replies of
        // the same batch decrement below zero and never reach 0.
        if(!success){
            getDialogHelper().hideLoadingDialog();
            pendingSaves = -1;
            getDialogHelper().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), errorMessage);
            return;
        }

        // With three categories the counter goes 3, 2, 1, 0, and only the third success closes the
        // dialog and shows the confirmation.
        if(--pendingSaves == 0){
            getDialogHelper().hideLoadingDialog();
            new ConfirmationSlideUpDialog().setMessage(StringHelper.getString(R.string.changesHaveBeenSaveSuccessfully)).show(getContext());
        }
    }
}
