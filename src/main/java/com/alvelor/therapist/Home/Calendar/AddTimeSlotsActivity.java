/*
 * Screen for adding time slots, either on one date or across a from/to date range, at a chosen
 * time and for one of the therapist's services. On creation it builds the hour, minute and AM/PM
 * pickers, then requests the therapist's services, whose names become the options of the duration
 * radio group. Each picker and date dialog writes a field of the activity and then calls
 * updateSaveButtonEnabled, so the save button follows which inputs are filled. Saving turns the
 * 12-hour choice into a 24-hour string and sends a single or bulk request, and the response
 * callbacks close the loading dialog and post an EventBus message. Changing the timezone stores it
 * in shared preferences and broadcasts event code 6, which this activity also receives.
 */
package com.alvelor.therapist.Home.Calendar;

import CustomViews.ShadowButton;
import CustomViews.VerticalRadioGroup;

import Helpers.Utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.RadioGroup;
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
import com.alvelor.therapist.Home.Calendar.dialogs.ChangeTimezoneDialog;
import com.alvelor.therapist.R;

import helpers.AccessTokenHelper;
import helpers.DateHelper;
import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import networking.beans.MessageEvent;
import networking.beans.ServicesDetails;
import networking.beans.TimeSlot;
import networking.beans.Timezone;
import networking.interfaces.TherapistServicesDetailRetrieved;
import networking.interfaces.TimeSlotCreated;
import networking.interfaces.TimeSlotsCreated;
import networking.interfaces.TimezonesRetrieved;
import networking.managers.GeneralManager;
import networking.managers.TimeSlotsManager;
import networking.managers.UserManager;
import networking.queries.AddBulkTimeSlotsRequest;
import networking.queries.AddSingleTimeSlotRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddTimeSlotsActivity extends BaseActivity implements TherapistServicesDetailRetrieved, TimezonesRetrieved, TimeSlotCreated, TimeSlotsCreated {

    @BindView(R.id.durationRadioGroup)
    VerticalRadioGroup durationRadioGroup;
    @BindView(R.id.saveChanges)
    ShadowButton saveChanges;
    @BindView(R.id.slotsTypeRadioGroup)
    RadioGroup slotsTypeRadioGroup;
    @BindView(R.id.singleDateView)
    View singleDateView;
    @BindView(R.id.bulkRangeView)
    View bulkRangeView;
    @BindView(R.id.timezoneLabel)
    TextView timezoneLabel;

    @BindView(R.id.hoursInput)
    TextView hoursInput;
    @BindView(R.id.minutesInput)
    TextView minutesInput;
    @BindView(R.id.amPmInput)
    TextView amPmInput;
    @BindView(R.id.slotDateInput)
    TextView slotDateInput;
    @BindView(R.id.fromDateInput)
    TextView fromDateInput;
    @BindView(R.id.toDateInput)
    TextView toDateInput;

    @BindView(R.id.hoursSpinner)
    Spinner hoursSpinner;
    @BindView(R.id.minutesSpinner)
    Spinner minutesSpinner;
    @BindView(R.id.amPmSpinner)
    Spinner amPmSpinner;

    /**
     * Static forwarder so the anonymous listeners below can trigger the instance method with an
     * explicit activity reference.
     */
    public static void refreshSaveButton(AddTimeSlotsActivity activity) {
        activity.updateSaveButtonEnabled();
    }

    /**
     * Used as the load manager's retry action, so a failed service load can be started again from
     * the error state.
     */
    public static void retryLoadServices(AddTimeSlotsActivity activity) {
        activity.loadTherapistServices();
    }

    public static Intent createIntent(Context ctx) {
        Intent intent = new Intent(ctx, AddTimeSlotsActivity.class);
        return intent;
    }

    public ServicesDetails servicesDetails;
    /**
     * Parallel to amPmLabels by index: the labels are what the user sees, while these fixed
     * English values are what gets parsed on save, so the "h:m a" parse with Locale.ENGLISH works
     * whatever the display language.
     */
    public ArrayList<String> amPmValues = new ArrayList<>(Arrays.asList("AM", "PM"));
    public ArrayList<String> amPmLabels = new ArrayList<>(Arrays.asList(StringHelper.getString(R.string.am), StringHelper.getString(R.string.pm)));
    /**
     * Filled in setupViews; position 0 of the hour and minute lists holds null as a "nothing
     * chosen" entry, so spinner positions map directly onto these lists.
     */
    public ArrayList<Integer> minuteValues = new ArrayList<>();
    public ArrayList<String> minuteLabels = new ArrayList<>();
    public ArrayList<Integer> hourValues = new ArrayList<>();
    public ArrayList<String> hourLabels = new ArrayList<>();

    /**
     * Each date stays null until the user picks one; a null date keeps the save button disabled
     * for the mode that needs it.
     */
    public Date slotDate = null;
    public Date fromDate = null;
    public Date toDate = null;

    /**
     * Null means not chosen yet; onSaveChangesPressed returns without doing anything while any of
     * these three is null.
     */
    public Integer selectedHour = null, selectedMinute = null;
    public String selectedAmPm = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_time_slots);
        // Views must be bound before setupViews touches them, and the EventBus registration after
        // it means no event can reach the label before it exists.
        ButterKnife.bind(this);
        setupViews();
        loadTherapistServices();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in onCreate so the bus does not keep
        // delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public final void setupViews() {
        Utils.setNavigationBarColors(this, ContextCompat.getColor(this, R.color.colorSchema31), false);

        slotsTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only the panel for the checked mode is shown, and the save button is
                // re-evaluated because each mode needs different dates.
                bulkRangeView.setVisibility(i == R.id.bulk ? View.VISIBLE : View.GONE);
                singleDateView.setVisibility(i == R.id.single ? View.VISIBLE : View.GONE);
                refreshSaveButton(AddTimeSlotsActivity.this);
            }
        });

        timezoneLabel.setText(getSharedPrefs().getTimezone());
        // AM is the default, so a new slot only needs an hour and a minute before the time is
        // complete.
        selectedAmPm = amPmValues.get(0);
        amPmInput.setText(amPmLabels.get(0));

        // Builds positions 0 to 12: position 0 is a null placeholder and positions 1 to 12 are the
        // hours, for example position 9 gives selectedHour 9.
        for (int i = 0; i < 13; i++) {
            hourValues.add(i == 0 ? null : i);
            hourLabels.add(i == 0 ? null : Utils.localizeNumber(i));
        }
        // Starts at -1 so the list has 61 entries: position 0 is the null placeholder and
        // positions 1 to 60 hold minutes 0 to 59, for example position 6 gives minute 5.
        for (int i = -1; i < 60; i++) {
            minuteValues.add(i == -1 ? null : i);
            minuteLabels.add(i == -1 ? null : Utils.localizeNumber(i));
        }

        SelectionSpinnerAdapter adapterHours = new SelectionSpinnerAdapter(this, hourLabels, new ArrayList<>(), true);
        hoursSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                hoursInput.setText(hourLabels.get(i));
                // If the spinner reports its first position, the placeholder sets selectedHour
                // back to null and the save button turns off again.
                selectedHour = hourValues.get(i);
                refreshSaveButton(AddTimeSlotsActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        hoursSpinner.setAdapter(adapterHours);

        SelectionSpinnerAdapter adapterMinutes = new SelectionSpinnerAdapter(this, minuteLabels, new ArrayList<>(), true);
        minutesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                minutesInput.setText(minuteLabels.get(i));
                selectedMinute = minuteValues.get(i);
                refreshSaveButton(AddTimeSlotsActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        minutesSpinner.setAdapter(adapterMinutes);

        SelectionSpinnerAdapter adapterAmPm = new SelectionSpinnerAdapter(this, amPmLabels, new ArrayList<>(), true);
        amPmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                amPmInput.setText(amPmLabels.get(i));
                selectedAmPm = amPmValues.get(i);
                refreshSaveButton(AddTimeSlotsActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        amPmSpinner.setAdapter(adapterAmPm);

        durationRadioGroup.setTypeface(Utils.getFont(this, R.font.font_medium));
        durationRadioGroup.setTextSize(14);

        // Sets the starting state of the button, which is disabled because no date or time has
        // been chosen yet.
        updateSaveButtonEnabled();
    }

    @OnClick(R.id.changeTimezone)
    public void onChangeTimezonePressed(View view) {
        // Without a cached list the timezones are fetched first; onTimezonesRetrieved then calls
        // this method again to open the picker.
        if (getApp().getTimezones() == null) {
            loadTimezones();
        } else {
            new ChangeTimezoneDialog().setListener(new ChangeTimezoneDialog.TimezoneSelectionListener() {
                @Override
                public void onTimezonePicked(Timezone timezone) {
                    // A dismissed picker that yields no timezone leaves the stored value and the
                    // label unchanged.
                    if (timezone == null)
                        return;

                    getSharedPrefs().setTimezone(timezone.getName());
                    timezoneLabel.setText(timezone.getName());

                    // The stored access token is invalidated only for a logged-in user, after the
                    // new timezone name has been saved.
                    if (getSharedPrefs().isLoggedIn())
                        getSharedPrefs().invalidateAccessToken();

                    // Event code 6 is handled by onMessageEvent below, which re-reads the timezone
                    // from preferences, and by any other registered subscriber.
                    EventBus.getDefault().post(new MessageEvent(6));
                }
            }).show(this);
        }
    }

    @OnClick(R.id.discard)
    public void onDiscardPressed(View view) {
        new DiscardChangesSlideUpDialog().setListener(new DiscardChangesSlideUpDialog.DiscardSlideUpListener() {
            @Override
            public void onDiscardConfirmed() {
                finish();
            }
        }).show(this);
    }

    /**
     * Delivered on the main thread, so the label can be updated directly; other event codes are
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 6:
                timezoneLabel.setText(getSharedPrefs().getTimezone());
                break;
        }
    }

    @OnClick(R.id.saveChanges)
    public void onSaveChangesPressed(View view) {
        // Checked again here even though the button state already covers it, since the handler can
        // be reached while a field is still null.
        if (selectedHour == null || selectedMinute == null || selectedAmPm == null)
            return;

        // Worked example: hour 9, minute 5, PM gives "9:5 PM"; with the "h:m a" pattern it parses
        // to 21:05, and 12 AM parses to 00:xx because "h" takes 12 as the start of the day.
        String timeStr = selectedHour + ":" + selectedMinute + " " + selectedAmPm;
        Date timeDate = DateHelper.stringToDate(timeStr, "h:m a", Locale.ENGLISH);
        // The service comes from the radio group; if services have not loaded or none is selected,
        // the save silently does nothing.
        Integer serviceId = selectedServiceId();

        if (timeDate == null || serviceId == null)
            return;

        if (slotsTypeRadioGroup.getCheckedRadioButtonId() == R.id.single) {
            if (slotDate == null)
                return;

            String slotDateStr = DateHelper.formatDate(slotDate, "yyyy-MM-dd", Locale.ENGLISH);
            // "HH:mm" pads to two-digit 24-hour form, so the 9:5 PM example becomes "21:05" and
            // the slot string ends with "21:05:00" after the yyyy-MM-dd date.
            String timeStrFinal = DateHelper.formatDate(timeDate, "HH:mm", Locale.ENGLISH);
            String timeSlot = slotDateStr + " " + timeStrFinal + ":00";

            AddSingleTimeSlotRequest request = new AddSingleTimeSlotRequest(timeSlot, serviceId);
            // The loading dialog shown here is hidden by onTimeSlotCreated whether the request
            // succeeds or fails.
            getDialogHelper().showLoadingDialog(this);
            new TimeSlotsManager(this).addSingleTimeSlot(request, this);
        } else if (slotsTypeRadioGroup.getCheckedRadioButtonId() == R.id.bulk) {
            if (fromDate == null || toDate == null)
                return;

            String fromDateStr = DateHelper.formatDate(fromDate, "yyyy-MM-dd", Locale.ENGLISH);
            String toDateStr = DateHelper.formatDate(toDate, "yyyy-MM-dd", Locale.ENGLISH);
            String timeStrFinal = DateHelper.formatDate(timeDate, "HH:mm", Locale.ENGLISH);

            // The bulk request sends the range bounds and the time as separate fields, with the
            // time in the same "HH:mm:00" form as the single request.
            AddBulkTimeSlotsRequest request = new AddBulkTimeSlotsRequest(fromDateStr, toDateStr, timeStrFinal + ":00", serviceId);
            getDialogHelper().showLoadingDialog(this);
            new TimeSlotsManager(this).addBulkTimeSlots(request, this);
        }
    }

    @OnClick(R.id.hoursView)
    public void onSelectHoursPressed(View view) {
        // The visible hour row is a proxy that opens the hidden spinner's drop-down; selection
        // then arrives through the listener set in setupViews.
        hoursSpinner.performClick();
    }

    @OnClick(R.id.minutesView)
    public void onSelectMinutesPressed(View view) {
        minutesSpinner.performClick();
    }

    @OnClick(R.id.amPmView)
    public void onSelectAmPmPressed(View view) {
        amPmSpinner.performClick();
    }

    @OnClick(R.id.slotDateView)
    public void onSelectSlotDatePressed(View view) {
        // Opens on the previously chosen date if there is one, otherwise on today.
        Calendar cal = Calendar.getInstance();
        if (slotDate != null)
            cal.setTime(slotDate);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // A fresh Calendar keeps the current time of day; only the date part matters
                // later, since saving formats it as yyyy-MM-dd. DatePicker months are zero-based
                // like Calendar.MONTH, so the month passes through unchanged.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, i);
                cal.set(Calendar.MONTH, i1);
                cal.set(Calendar.DAY_OF_MONTH, i2);
                slotDate = cal.getTime();
                slotDateInput.setText(DateHelper.formatDate(slotDate, "dd/MM/yyyy"));
                refreshSaveButton(AddTimeSlotsActivity.this);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // Days before today cannot be picked, so the slot date is never in the past.
        dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    @OnClick(R.id.fromDateView)
    public void onSelectFromDatePressed(View view) {
        Calendar cal = Calendar.getInstance();
        if (fromDate != null)
            cal.setTime(fromDate);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, i);
                cal.set(Calendar.MONTH, i1);
                cal.set(Calendar.DAY_OF_MONTH, i2);
                fromDate = cal.getTime();
                fromDateInput.setText(DateHelper.formatDate(fromDate, "dd/MM/yyyy"));
                refreshSaveButton(AddTimeSlotsActivity.this);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // Same lower bound as the slot date; the from and to pickers are independent, so nothing
        // here compares the two dates.
        dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    @OnClick(R.id.toDateView)
    public void onSelectToDatePressed(View view) {
        Calendar cal = Calendar.getInstance();
        if (toDate != null)
            cal.setTime(toDate);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, i);
                cal.set(Calendar.MONTH, i1);
                cal.set(Calendar.DAY_OF_MONTH, i2);
                toDate = cal.getTime();
                toDateInput.setText(DateHelper.formatDate(toDate, "dd/MM/yyyy"));
                refreshSaveButton(AddTimeSlotsActivity.this);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    // >>>>>>>>>>>>>>>>>>>>>>>>>> LOGICAL FUNCTIONS <<<<<<<<<<<<<<<<<<<<<<<<<< //

    private void populateServiceTitles() {
        // Returns quietly when the services have not been loaded, leaving the radio group as it
        // was.
        if (servicesDetails == null || servicesDetails.getServices() == null)
            return;

        ArrayList<String> titles = new ArrayList<>();
        for (ServicesDetails.Service service : servicesDetails.getServices()) {
            // A missing service name is shown as "~" so the titles keep one entry per service and
            // indexes stay aligned with getServices().
            titles.add(Utils.checkNull(service.getServiceName(), "~"));
        }
        durationRadioGroup.setTitles(titles);
        // Preselects the first service, so a loaded list gives selectedServiceId a value without
        // any extra tap.
        durationRadioGroup.setSelectedIndex(0);
    }

    /**
     * Maps the radio group index back to the service at the same position; returns null when
     * nothing is loaded, nothing is selected, or the index is past the end of the list.
     */
    public final Integer selectedServiceId() {
        if (servicesDetails == null || servicesDetails.getServices() == null
                || !durationRadioGroup.hasSelection()
                || durationRadioGroup.getSelectedIndex() >= servicesDetails.getServices().size())
            return null;

        return servicesDetails.getServices().get(durationRadioGroup.getSelectedIndex()).getServiceId();
    }

    public final void updateSaveButtonEnabled() {
        boolean enabled = false;
        // Any state other than the single option, bulk included, needs both range dates; the
        // service choice is not part of this check.
        if (slotsTypeRadioGroup.getCheckedRadioButtonId() == R.id.single)
            enabled = slotDate != null && selectedHour != null && selectedMinute != null && selectedAmPm != null;
        else
            enabled = fromDate != null && toDate != null && selectedHour != null && selectedMinute != null && selectedAmPm != null;

        saveChanges.setEnabled(enabled);
    }

    public final void loadTherapistServices() {
        // Without a user id no request is made and the load manager never starts its progress
        // state.
        Integer userId = AccessTokenHelper.getUserId(this);
        if (userId == null)
            return;

        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLoadServices(AddTimeSlotsActivity.this);
            }
        });
        // Progress starts before the request; onTherapistServicesDetailRetrieved ends it as either
        // success or a failure with the server message.
        getLoadManager().startProgress();

        new UserManager(this).getTherapistServicesDetails(userId, this);
    }

    public final void loadTimezones() {
        getDialogHelper().showLoadingDialog(this);
        new GeneralManager(this).getTimezones(this);
    }

    // >>>>>>>>>>>>>>>>>>>>>>>>>> BACK-END REQUESTS CALLBACKS <<<<<<<<<<<<<<<<<<<<<<<<<< //

    @Override
    public void onTherapistServicesDetailRetrieved(ServicesDetails servicesDetails, boolean success, String message) {
        // A failed call or an empty body ends the load as a failure, so the retry listener set
        // above can run loadTherapistServices again.
        if (!success || servicesDetails == null) {
            getLoadManager().finishProgress(false, message);
            return;
        }

        this.servicesDetails = servicesDetails;
        populateServiceTitles();
        getLoadManager().finishProgress(true);
    }

    @Override
    public void onTimezonesRetrieved(ArrayList<Timezone> timezones, boolean success, String message) {
        // Hidden first so the error dialog or the timezone picker is not shown on top of the
        // loading dialog.
        getDialogHelper().hideLoadingDialog();
        if (!success || timezones == null) {
            getDialogHelper().showErrorDialog(this, getString(R.string.errorFailed), message);
            return;
        }

        // After the list is stored, calling the click handler again with a null view takes its
        // other branch and opens the picker.
        getApp().setTimezones(timezones);
        onChangeTimezonePressed(null);
    }

    @Override
    public void onTimeSlotCreated(TimeSlot timeSlot, boolean success, String message) {
        getDialogHelper().hideLoadingDialog();
        // A success flag without a returned slot is also treated as a failure and shows the server
        // message.
        if (!success || timeSlot == null) {
            getDialogHelper().showErrorDialog(this, StringHelper.getString(R.string.errorFailed), message);
            return;
        }

        // The activity stays open after success, showing the server's message and posting event
        // code 1 to the bus.
        new ConfirmationSlideUpDialog().setMessage(message).show(this);
        EventBus.getDefault().post(new MessageEvent(1));
    }

    @Override
    public void onTimeSlotsCreated(boolean success, String message) {
        getDialogHelper().hideLoadingDialog();
        // The bulk response carries no slot data, so only the success flag decides between the
        // error dialog and the confirmation.
        if (!success) {
            getDialogHelper().showErrorDialog(this, StringHelper.getString(R.string.errorFailed), message);
            return;
        }

        new ConfirmationSlideUpDialog().setMessage(message).show(this);
        EventBus.getDefault().post(new MessageEvent(1));
    }
}
