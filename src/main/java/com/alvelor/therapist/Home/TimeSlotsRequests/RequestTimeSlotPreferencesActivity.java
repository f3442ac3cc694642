/*
 * Lets the user set whether they take time slot requests from new clients and the window of day,
 * from and to, in which they accept them. Each end of the window is chosen on three spinners
 * (hour, minute and AM/PM). `onCreate` fills the spinner lists and then requests the basic
 * profile. When the profile arrives, its stored "HH:mm:ss" times are split into 12-hour parts that
 * prefill those fields. Every spinner pick writes one of six shared fields and re-evaluates the
 * save button. Saving turns the six parts back into "HH:mm" strings and sends them through
 * `TimeSlotsManager`, whose callback shows either an error or a confirmation that closes the
 * screen.
 */
package com.alvelor.therapist.Home.TimeSlotsRequests;

import CustomViews.CSwitchMaterial;
import CustomViews.ShadowButton;

import Helpers.CLog;
import Helpers.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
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

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import networking.beans.BasicProfile;
import networking.beans.TherapistConfig;
import networking.interfaces.BasicProfileRetrieved;
import networking.interfaces.RequestTimeSlotPreferencesSaved;
import networking.managers.TimeSlotsManager;
import networking.managers.UserManager;
import networking.queries.ChangeRequestTimeSlotPreferencesRequest;

/**
 * Implements both callback interfaces so that the profile fetch and the save request report their
 * results back into this activity.
 */
public class RequestTimeSlotPreferencesActivity extends BaseActivity implements BasicProfileRetrieved, RequestTimeSlotPreferencesSaved {
    @BindView(R.id.newClientsSwitch) CSwitchMaterial newClientsSwitch;
    @BindView(R.id.fromHoursInput) TextView fromHoursInput;
    @BindView(R.id.fromHoursSpinner) Spinner fromHoursSpinner;
    @BindView(R.id.fromMinutesInput) TextView fromMinutesInput;
    @BindView(R.id.fromMinutesSpinner) Spinner fromMinutesSpinner;
    @BindView(R.id.fromAmPmInput) TextView fromAmPmInput;
    @BindView(R.id.fromAmPmSpinner) Spinner fromAmPmSpinner;
    @BindView(R.id.toHoursInput) TextView toHoursInput;
    @BindView(R.id.toHoursSpinner) Spinner toHoursSpinner;
    @BindView(R.id.toMinutesInput) TextView toMinutesInput;
    @BindView(R.id.toMinutesSpinner) Spinner toMinutesSpinner;
    @BindView(R.id.toAmPmInput) TextView toAmPmInput;
    @BindView(R.id.toAmPmSpinner) Spinner toAmPmSpinner;
    @BindView(R.id.saveChanges) ShadowButton saveChanges;

    /**
     * `amPmOptions` holds the English markers used for parsing and formatting, and
     * `localizedAmPmOptions` holds the display text at the same index. The listeners depend on
     * both lists staying index-aligned.
     */
    public ArrayList<String> amPmOptions = new ArrayList<>(Arrays.asList("AM", "PM"));
    public ArrayList<String> localizedAmPmOptions = new ArrayList<>(Arrays.asList(StringHelper.getString(R.string.am), StringHelper.getString(R.string.pm)));
    /**
     * Each value list runs parallel to its localized display list, so one spinner position picks
     * the same entry from both.
     */
    public ArrayList<Integer> minuteValues = new ArrayList<>();
    public ArrayList<String> localizedMinuteOptions = new ArrayList<>();
    public ArrayList<Integer> hourValues = new ArrayList<>();
    public ArrayList<String> localizedHourOptions = new ArrayList<>();

    /**
     * Chosen parts of the two times, where null means not yet chosen. A single null keeps the save
     * button disabled and makes `onSaveChangesPressed` return without sending.
     */
    public Integer fromHour = null;
    public Integer fromMinute = null;
    public String fromAmPm = null;
    public Integer toHour = null;
    public Integer toMinute = null;
    public String toAmPm = null;

    /**
     * Assigned only in `onBasicProfileRetrieved`, after a successful load.
     */
    public TherapistConfig therapistConfig;

    /**
     * Enables saving only once all six time parts are non-null. It is called after every spinner
     * pick, after setup and after the stored config is applied.
     */
    private void updateSaveButtonState() {
        saveChanges.setEnabled(
                fromHour != null &&
                        fromMinute != null &&
                        fromAmPm != null &&
                        toHour != null &&
                        toMinute != null &&
                        toAmPm != null
        );
    }

    /**
     * Appends to the hour and minute list fields, so it relies on running once per activity
     * instance; a second run would duplicate every entry.
     */
    private void setupSpinners() {
        Utils.setNavigationBarColors(this, ContextCompat.getColor(this, R.color.colorSchema31), false);

        // Both ends start as AM, so the user only has to pick hours and minutes before saving
        // becomes possible.
        fromAmPm = amPmOptions.get(0);
        fromAmPmInput.setText(localizedAmPmOptions.get(0));
        toAmPm = amPmOptions.get(0);
        toAmPmInput.setText(localizedAmPmOptions.get(0));

        // The first entry of the hour and minute lists is an empty placeholder
        for (int h = 0; h < 13; h ++) {
            // h runs from 0 to 12, so position 0 is the placeholder and positions 1 to 12 hold the
            // hours 1 to 12; for example, position 5 maps to 5.
            hourValues.add(h == 0 ? null : h);
            localizedHourOptions.add(h == 0 ? null : Utils.localizeNumber(h));
        }

        // m starts at -1, so position p maps to minute p-1 across 61 entries; for example,
        // position 31 maps to minute 30.
        for (int m = -1; m < 60; m ++) {
            minuteValues.add(m == -1 ? null : m);
            localizedMinuteOptions.add(m == -1 ? null : Utils.localizeNumber(m));
        }

        SelectionSpinnerAdapter fromHoursAdapter = new SelectionSpinnerAdapter(this, localizedHourOptions, new ArrayList<Integer>(), true);
        fromHoursSpinner.setAdapter(fromHoursAdapter);
        fromHoursSpinner.setSelection(Integer.MIN_VALUE, false);
        fromHoursSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Copies the display text and the value found at the same position. Picking the
                // placeholder at position 0 sets the field back to null and disables save again.
                fromHoursInput.setText(localizedHourOptions.get(position));
                fromHour = hourValues.get(position);
                updateSaveButtonState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        SelectionSpinnerAdapter fromMinutesAdapter = new SelectionSpinnerAdapter(this, localizedMinuteOptions, new ArrayList<Integer>(), true);
        fromMinutesSpinner.setAdapter(fromMinutesAdapter);
        fromMinutesSpinner.setSelection(Integer.MIN_VALUE, false);
        fromMinutesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromMinutesInput.setText(localizedMinuteOptions.get(position));
                fromMinute = minuteValues.get(position);
                updateSaveButtonState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        SelectionSpinnerAdapter fromAmPmAdapter = new SelectionSpinnerAdapter(this, localizedAmPmOptions, new ArrayList<Integer>(), true);
        fromAmPmSpinner.setAdapter(fromAmPmAdapter);
        fromAmPmSpinner.setSelection(Integer.MIN_VALUE, false);
        fromAmPmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fromAmPmInput.setText(localizedAmPmOptions.get(position));
                // Stores the English marker rather than the localized text, because
                // `onSaveChangesPressed` parses the time with `Locale.ENGLISH`.
                fromAmPm = amPmOptions.get(position);
                updateSaveButtonState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        SelectionSpinnerAdapter toHoursAdapter = new SelectionSpinnerAdapter(this, localizedHourOptions, new ArrayList<Integer>(), true);
        toHoursSpinner.setAdapter(toHoursAdapter);
        toHoursSpinner.setSelection(Integer.MIN_VALUE, false);
        toHoursSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                toHoursInput.setText(localizedHourOptions.get(position));
                toHour = hourValues.get(position);
                updateSaveButtonState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        SelectionSpinnerAdapter toMinutesAdapter = new SelectionSpinnerAdapter(this, localizedMinuteOptions, new ArrayList<Integer>(), true);
        toMinutesSpinner.setAdapter(toMinutesAdapter);
        toMinutesSpinner.setSelection(Integer.MIN_VALUE, false);
        toMinutesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                toMinutesInput.setText(localizedMinuteOptions.get(position));
                toMinute = minuteValues.get(position);
                updateSaveButtonState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        SelectionSpinnerAdapter toAmPmAdapter = new SelectionSpinnerAdapter(this, localizedAmPmOptions, new ArrayList<Integer>(), true);
        toAmPmSpinner.setAdapter(toAmPmAdapter);
        toAmPmSpinner.setSelection(Integer.MIN_VALUE, false);
        toAmPmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                toAmPmInput.setText(localizedAmPmOptions.get(position));
                toAmPm = amPmOptions.get(position);
                updateSaveButtonState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Hours and minutes are still null at this point, so this first check leaves save
        // disabled.
        updateSaveButtonState();
    }

    /**
     * Does nothing without a config. If preferences are missing, it only clears the switch. Each
     * stored time is parsed as "HH:mm:ss" and split into 12-hour parts, for example "14:30:00"
     * becomes hour 2, minute 30 and PM. Each part has its own try block, so a failure leaves the
     * other parts set.
     */
    private void applyTherapistConfig() {
        if (therapistConfig == null)
            return;

        TherapistConfig.AcceptsTimeSlotRequestsPreferences preferences = therapistConfig.getAcceptsTimeSlotRequestsPreferences();
        if (preferences != null) {
            newClientsSwitch.setChecked(preferences.isNewClients(), false);

            if (preferences.getFromTime() != null) {
                Date fromTimeDate = DateHelper.stringToDate(preferences.getFromTime(), "HH:mm:ss", Locale.ENGLISH);
                if (fromTimeDate != null) {
                    try {
                        // The English locale yields digits that `parseInt` accepts, while the
                        // display text is formatted in the default locale.
                        fromHour = Integer.parseInt(DateHelper.formatDate(fromTimeDate, "h", Locale.ENGLISH));
                        fromHoursInput.setText(DateHelper.formatDate(fromTimeDate, "h"));
                    } catch (Exception e) {
                        CLog.e(className, e.getMessage(), e);
                    }

                    try {
                        // The "m" pattern is unpadded, so "14:05:00" gives "5" and a minute value
                        // of 5.
                        String f = DateHelper.formatDate(fromTimeDate, "m", Locale.ENGLISH);
                        fromMinute = Integer.parseInt(f);
                        fromMinutesInput.setText(Utils.localizeNumbers(f));
                    } catch (Exception e) {

                    }

                    try {
                        // Uppercased so that it matches an entry of `amPmOptions` for `indexOf`.
                        // Only the AM/PM spinners are moved to the stored value; the hour and
                        // minute spinners keep their position, and only their fields and texts
                        // change.
                        fromAmPm = DateHelper.formatDate(fromTimeDate, "a", Locale.ENGLISH).toUpperCase();
                        fromAmPmInput.setText(DateHelper.formatDate(fromTimeDate, "a"));
                        fromAmPmSpinner.setSelection(amPmOptions.indexOf(fromAmPm));
                    } catch (Exception e) {

                    }
                }
            }

            if (preferences.getToTime() != null) {
                Date toTimeDate = DateHelper.stringToDate(preferences.getToTime(), "HH:mm:ss", Locale.ENGLISH);
                if (toTimeDate != null) {
                    try {
                        toHour = Integer.parseInt(DateHelper.formatDate(toTimeDate, "h", Locale.ENGLISH));
                        toHoursInput.setText(DateHelper.formatDate(toTimeDate, "h"));
                    } catch (Exception e) {

                    }

                    try {
                        String f = DateHelper.formatDate(toTimeDate, "m", Locale.ENGLISH);
                        toMinute = Integer.parseInt(f);
                        toMinutesInput.setText(Utils.localizeNumbers(f));
                    } catch (Exception e) {

                    }

                    try {
                        toAmPm = DateHelper.formatDate(toTimeDate, "a", Locale.ENGLISH).toUpperCase();
                        toAmPmInput.setText(DateHelper.formatDate(toTimeDate, "a"));
                        toAmPmSpinner.setSelection(amPmOptions.indexOf(toAmPm));
                    } catch (Exception e) {

                    }
                }
            }
        } else {
            newClientsSwitch.setChecked(false, false);
        }

        // Re-checks after prefilling, so a fully stored window enables save straight away.
        updateSaveButtonState();
    }

    /**
     * Carries no extras; the screen gets all its data from the profile fetch.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RequestTimeSlotPreferencesActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before `setupSpinners`, which uses them. Spinner setup comes before
        // `loadBasicProfile`, so its AM defaults and listeners exist before `applyTherapistConfig`
        // overwrites them with stored values.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_time_slot_preferences);

        ButterKnife.bind(this);

        setupSpinners();

        loadBasicProfile();
    }

    /**
     * The retry listener calls this method again, restarting progress and the request. The result
     * arrives in `onBasicProfileRetrieved` because this activity is passed as the listener.
     */
    public final void loadBasicProfile() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBasicProfile();
            }
        });

        getLoadManager().startProgress();

        UserManager m = new UserManager(this);
        m.getBasicProfile(this);
    }

    /**
     * Closes the screen without sending anything, but only after the user confirms in the dialog.
     */
    @OnClick(R.id.discard)
    public void onDiscardPressed(View view) {
        new DiscardChangesSlideUpDialog()
                .setListener(new DiscardChangesSlideUpDialog.DiscardSlideUpListener() {
                    @Override
                    public void onDiscardConfirmed() {
                        finish();
                    }
                })
                .show(this);
    }

    @Override
    public void onBasicProfileRetrieved(BasicProfile clp, TherapistConfig therapistConfig, boolean success, String errorMessage) {
        // A failed request or a missing config ends progress with the error message, and the retry
        // listener set in `loadBasicProfile` stays available.
        if (!success || therapistConfig == null) {
            getLoadManager().finishProgress(false, errorMessage);
            return;
        }

        this.therapistConfig = therapistConfig;

        applyTherapistConfig();
        loadManager.finishProgress(true);
    }

    @Override
    public void onRequestTimeSlotPreferencesSaved(boolean success, String errorMessage) {
        // Hides the loading dialog that `onSaveChangesPressed` showed, whatever the result.
        getDialogHelper().hideLoadingDialog();

        if (!success) {
            getDialogHelper().showErrorDialog(this, StringHelper.getString(R.string.errorFailed), errorMessage);
            return;
        }

        // On success, the callback's message string is shown in the confirmation, and confirming
        // closes the screen.
        new ConfirmationSlideUpDialog()
                .setMessage(errorMessage)
                .setListener(new ConfirmationSlideUpDialog.ConfirmSlideUpListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                })
                .show(this);
    }

    @OnClick(R.id.saveChanges)
    public void onSaveChangesPressed(View view) {
        // Repeats the condition from `updateSaveButtonState` so an incomplete window is never
        // sent.
        if (fromHour == null || fromMinute == null || fromAmPm == null || toHour == null || toMinute == null || toAmPm == null)
            return;

        ChangeRequestTimeSlotPreferencesRequest params = new ChangeRequestTimeSlotPreferencesRequest();
        params.setValue(true);
        params.setNewClients(newClientsSwitch.isChecked());

        // Rebuilds a 12-hour string and reformats it as 24-hour time. For example, 2, 5 and "PM"
        // give "2:5 PM" and then "14:05", while 12, 0 and "AM" give "00:00". If parsing returns
        // null, no from time is set on the request.
        Date fromTime = DateHelper.stringToDate(fromHour + ":" + fromMinute + " " + fromAmPm, "h:m a", Locale.ENGLISH);
        if (fromTime != null) {
            params.setFromTime(DateHelper.formatDate(fromTime, "HH:mm", Locale.ENGLISH));
        }

        Date toTime = DateHelper.stringToDate(toHour + ":" + toMinute + " " + toAmPm, "h:m a", Locale.ENGLISH);
        if (toTime != null) {
            params.setToTime(DateHelper.formatDate(toTime, "HH:mm", Locale.ENGLISH));
        }

        // Hidden again in `onRequestTimeSlotPreferencesSaved` once the manager reports back.
        this.getDialogHelper().showLoadingDialog(this);

        TimeSlotsManager m = new TimeSlotsManager(this);
        m.changeRequestTimeSlotPreferences(params, this);
    }

    @OnClick(R.id.fromHoursView)
    public void onSelectFromHoursPressed(View view) {
        // Each row view opens its spinner's dropdown, so the pick comes back through the listener
        // set in `setupSpinners`.
        fromHoursSpinner.performClick();
    }

    @OnClick(R.id.fromMinutesView)
    public void onSelectFromMinutesPressed(View view) {
        fromMinutesSpinner.performClick();
    }

    @OnClick(R.id.fromAmPmView)
    public void onSelectFromAmPmPressed(View view) {
        fromAmPmSpinner.performClick();
    }

    @OnClick(R.id.toHoursView)
    public void onSelectToHoursPressed(View view) {
        toHoursSpinner.performClick();
    }

    @OnClick(R.id.toMinutesView)
    public void onSelectToMinutesPressed(View view) {
        toMinutesSpinner.performClick();
    }

    @OnClick(R.id.toAmPmView)
    public void onSelectToAmPmPressed(View view) {
        toAmPmSpinner.performClick();
    }
}
