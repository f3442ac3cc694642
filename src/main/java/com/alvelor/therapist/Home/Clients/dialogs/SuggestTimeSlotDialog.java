/*
 * A slide-up dialog in which a therapist picks a date, one of that day's time slots and a
 * dedication period (a count of days or hours), then sends a time-slot suggestion for a client.
 * Picking a date calls loadDayTimeSlots, which resets the chosen slot and fetches that day's
 * slots; onDayTimeSlotsRetrieved stores them for the slot spinner. updateSubmitButton re-checks
 * the form after each change, and onSubmitPressed turns the period into hours and passes it to
 * ClientsManager, whose result arrives in onTimeSlotSuggested. A TimeSlotRequest set through
 * setTimeSlotRequest before the view is created makes the dialog show that requested slot and
 * retitle itself as a proposal.
 */
package com.alvelor.therapist.Home.Clients.dialogs;

import CustomViews.ShadowButton;

import Helpers.Utils;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Dialogs.MultipleSelection.SelectionSpinnerAdapter;
import com.alvelor.therapist.Base.BaseSlideUpDialog;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.Home.Calendar.AddTimeSlotsActivity;
import com.alvelor.therapist.R;

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import networking.beans.TimeSlot;
import networking.beans.TimeSlotDate;
import networking.beans.TimeSlotRequest;
import networking.interfaces.DayTimeSlotsRetrieved;
import networking.interfaces.TimeSlotSuggested;
import networking.managers.ClientsManager;
import networking.managers.TimeSlotsManager;
import networking.queries.SuggestTimeSlotRequest;

public class SuggestTimeSlotDialog extends BaseSlideUpDialog implements DayTimeSlotsRetrieved, TimeSlotSuggested {

    @BindView(R.id.titleLabel)
    TextView titleLabel;

    @BindView(R.id.dateInput)
    TextView dateInput;

    @BindView(R.id.timeSlotInput)
    TextView timeSlotInput;

    @BindView(R.id.dedicationPeriodTypeInput)
    TextView dedicationPeriodTypeInput;

    @BindView(R.id.dedicationPeriodInput)
    EditText dedicationPeriodInput;

    @BindView(R.id.dedicationPeriodTypeSpinner)
    Spinner dedicationPeriodTypeSpinner;

    @BindView(R.id.timeSlotSpinner)
    Spinner timeSlotSpinner;

    @BindView(R.id.submit)
    ShadowButton submit;

    @BindView(R.id.timeSlotRequestView)
    View timeSlotRequestView;

    @BindView(R.id.slotDetailsLabel)
    TextView slotDetailsLabel;

    /**
     * dedicationPeriodTypes and dedicationPeriodMultipliers are parallel lists: index 0 is day
     * with 24, index 1 is hour with 1, and the spinner position picks from both.
     */
    public ArrayList<String> dedicationPeriodTypes = new ArrayList<>(Arrays.asList(StringHelper.getString(R.string.day), StringHelper.getString(R.string.hour)));
    // Hours per dedication period type.
    public ArrayList<Integer> dedicationPeriodMultipliers = new ArrayList<>(Arrays.asList(24, 1));

    /**
     * Null until a date is picked; loadDayTimeSlots fetches nothing while it is null.
     */
    public Date selectedDate = null;
    /**
     * Cleared whenever a new day is loaded, so a slot from an earlier day cannot be submitted.
     */
    public TimeSlot selectedTimeSlot = null;
    public Integer selectedPeriodMultiplier = null;
    /**
     * The retrieval callback replaces this list with the one it receives rather than filling it.
     */
    public ArrayList<TimeSlot> timeSlots = new ArrayList<>();

    public Integer clientId;
    /**
     * Read only by showTimeSlotRequest during onCreateView, so it has to be set before the dialog
     * shows.
     */
    public TimeSlotRequest timeSlotRequest = null;
    
    public SuggestTimeSlotDialog(Integer clientId) {
        this.clientId = clientId;
    }

    /**
     * Submit is enabled only with a chosen slot, a period type and a positive whole period, for
     * example "3" enables it while "", "0" or "abc" disable it; clientId is checked only at
     * submit.
     */
    private void updateSubmitButton() {
        Integer period = Utils.stringToInteger(dedicationPeriodInput.getText().toString().trim());
        submit.setEnabled(selectedTimeSlot != null && period != null && period > 0 && selectedPeriodMultiplier != null);
    }

    private void initFields() {
        // Defaults to the first type, day (24), so the user only has to choose a slot and enter a
        // count.
        selectedPeriodMultiplier = dedicationPeriodMultipliers.get(0);
        dedicationPeriodTypeInput.setText(dedicationPeriodTypes.get(0));
        dedicationPeriodInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-checked on every keystroke so the button follows the typed period at once.
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        updateSubmitButton();
    }

    public final void closeDialog() {
        dismiss();
    }

    private void showTimeSlotRequest() {
        // Hidden first and shown only once the request parses, so a malformed request leaves the
        // dialog in its plain suggest form.
        timeSlotRequestView.setVisibility(View.GONE);
        if (timeSlotRequest != null &&
                timeSlotRequest.getDate() != null &&
                timeSlotRequest.getTime() != null &&
                timeSlotRequest.getDuration() > 0) {
            // Date and time are joined and parsed with an English locale as a 12-hour time with
            // AM/PM, so the time must look like "10:00 AM".
            Date parsedInitial = DateHelper.stringToDate(timeSlotRequest.getDate() + " " + timeSlotRequest.getTime(), "yyyy-MM-dd hh:mm a", Locale.ENGLISH);
            if (parsedInitial != null) {
                titleLabel.setText(StringHelper.getString(R.string.proposeNewTimeSlot));
                submit.setText(StringHelper.getString(R.string.propose));

                String day = DateHelper.formatDate(parsedInitial, "EEE, MMM dd") + ",";
                Calendar endTime = Calendar.getInstance();
                endTime.setTime(parsedInitial);
                // End time is start plus duration in minutes, for example 10:00 AM plus 90 gives
                // 11:30 AM.
                endTime.add(Calendar.MINUTE, timeSlotRequest.getDuration());
                String startTimeLbl = DateHelper.formatDate(parsedInitial, "hh:mm a");
                String endTimeLbl = DateHelper.formatDate(endTime.getTime(), "hh:mm a");
                String durationLbl = "(" + startTimeLbl + " " + StringHelper.getString(R.string.to) + " " + endTimeLbl + ")";
                String lbl = day + " " + durationLbl;

                SpannableString spannableString = new SpannableString(lbl);
                // Two color spans: one on the day part, which starts at index 0, and one on the
                // bracketed start-to-end range after it.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorSchema8)),
                        lbl.indexOf(day), lbl.indexOf(day) + day.length(), 0);

                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorSchema1)),
                        lbl.indexOf(durationLbl), lbl.indexOf(durationLbl) + durationLbl.length(), 0);

                slotDetailsLabel.setText(spannableString);
                timeSlotRequestView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();
        View view = inflater.inflate(R.layout.dialog_suggest_time_slot, container, false);
        ButterKnife.bind(this, view);

        // Both calls use bound views, so they must follow ButterKnife.bind.
        initFields();
        showTimeSlotRequest();

        return view;
    }

    @OnClick(R.id.discard)
    public void onDiscardPressed(View view) {
        closeDialog();
    }

    @OnClick(R.id.addTimeSlots)
    public void onAddTimeSlotsPressed(View view) {
        startActivity(AddTimeSlotsActivity.createIntent(getContext()));
    }

    @OnClick(R.id.dateView)
    public void onSelectDatePressed(View view) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the last chosen date, or on today when none is chosen.
        if (selectedDate != null) {
            calendar.setTime(selectedDate);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The new Calendar keeps the current time of day and only year, month and day are
                // set; the picker's month is 0-based, like Calendar.MONTH.
                Calendar newCalendar = Calendar.getInstance();
                newCalendar.set(Calendar.YEAR, year);
                newCalendar.set(Calendar.MONTH, month);
                newCalendar.set(Calendar.DAY_OF_MONTH, day);

                selectedDate = newCalendar.getTime();
                dateInput.setText(DateHelper.formatDate(selectedDate, "dd/MM/yyyy"));

                // Every new date discards the chosen slot and loads that day's slots.
                loadDayTimeSlots();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The current moment is the earliest date, so past days cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
    }

    @OnClick(R.id.timeSlotView)
    public void onSelectTimeSlotPressed(View view) {
        // The list is also empty while a fetch is pending or after one failed, so those cases show
        // this same warning.
        if (timeSlots.isEmpty()) {
            getDialogHelper().showWarningDialog(getContext(), StringHelper.getString(R.string.warning), StringHelper.getString(R.string.youDonotHaveTimeSlotsOnThisDay));
            return;
        }
        final ArrayList<String> timeSlotsTitles = new ArrayList<>();
        // The slots listed, kept in step with the titles (slots with no time are left out of both).
        final ArrayList<TimeSlot> listedSlots = new ArrayList<>();
        for (TimeSlot ts : timeSlots) {
            if (ts.getSlotTime() != null && ts.getSlotEndTime() != null) {
                timeSlotsTitles.add(ts.getSlotTime() + " : " + ts.getSlotEndTime());
                listedSlots.add(ts);
            }
        }
        ArrayList<Integer> selected = new ArrayList<>();
        if (selectedTimeSlot != null) {
            // The current slot is preselected by its index in the listed slots.
            int index = listedSlots.indexOf(selectedTimeSlot);
            if (index >= 0) {
                selected.add(index);
            }
        }
        SelectionSpinnerAdapter adapter = new SelectionSpinnerAdapter(getContext(), timeSlotsTitles, selected, true);
        timeSlotSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes both titles and listedSlots, since the loop above fills them
                // together.
                timeSlotInput.setText(timeSlotsTitles.get(i));
                selectedTimeSlot = listedSlots.get(i);
                updateSubmitButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        adapter.attachTo(timeSlotSpinner);
        // performClick opens the spinner's dropdown right away, so one tap on the row shows the
        // choices.
        timeSlotSpinner.performClick();
    }

    @OnClick(R.id.dedicationPeriodTypeView)
    public void onSelectDedicationPeriodType(View view) {
        ArrayList<Integer> selected = new ArrayList<>();
        if (selectedPeriodMultiplier != null) {
            // The current period type is found by its multiplier, which works because 24 and 1 are
            // distinct.
            int index = dedicationPeriodMultipliers.indexOf(selectedPeriodMultiplier);
            if (index >= 0) {
                selected.add(index);
            }
        }
        SelectionSpinnerAdapter adapter = new SelectionSpinnerAdapter(getContext(), dedicationPeriodTypes, selected, true);
        dedicationPeriodTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                dedicationPeriodTypeInput.setText(dedicationPeriodTypes.get(i));
                selectedPeriodMultiplier = dedicationPeriodMultipliers.get(i);
                updateSubmitButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        adapter.attachTo(dedicationPeriodTypeSpinner);
        dedicationPeriodTypeSpinner.performClick();
    }

    @OnClick(R.id.submit)
    public void onSubmitPressed(View view) {
        Integer period = Utils.stringToInteger(dedicationPeriodInput.getText().toString().trim());
        // When any condition fails the tap does nothing, with no message.
        if (clientId != null && selectedTimeSlot != null && period != null && period > 0 && selectedPeriodMultiplier != null) {
            // The period sent is count times hours per unit, for example 3 days gives 72 and 5
            // hours gives 5.
            SuggestTimeSlotRequest request = new SuggestTimeSlotRequest(clientId, selectedTimeSlot.getId(), period*selectedPeriodMultiplier);

            // The loading dialog stays until onTimeSlotSuggested hides it.
            getDialogHelper().showLoadingDialog(getContext());
            new ClientsManager(getContext()).suggestTimeSlot(request, this);
        }
    }

    public final void loadDayTimeSlots() {
        selectedTimeSlot = null;
        timeSlotInput.setText("");
        // The old day's slots are dropped before the fetch, so the slot picker cannot offer them
        // while the new day loads.
        timeSlots.clear();

        updateSubmitButton();
        if (selectedDate == null) {
            return;
        }
        getDialogHelper().showLoadingDialog(getContext());
        TimeSlotsManager manager = new TimeSlotsManager(getContext());
        // Formatting with an English locale keeps the date as "yyyy-MM-dd" in ASCII digits
        // whatever the device language.
        manager.getSingleDayTimeSlots(DateHelper.formatDate(selectedDate, "yyyy-MM-dd", Locale.ENGLISH), this);
    }

    @Override
    public void onDayTimeSlotsRetrieved(String date, TimeSlotDate timeSlots, boolean success, String errorMessage) {
        // The loading dialog is hidden in every outcome; after a failure timeSlots stays the empty
        // list left by loadDayTimeSlots.
        getDialogHelper().hideLoadingDialog();
        if (success && timeSlots != null && timeSlots.getTimeSlots() != null) {
            // The parameter shadows the field, so "this." is needed to store the list.
            this.timeSlots = timeSlots.getTimeSlots();
        }
    }

    @Override
    public void onTimeSlotSuggested(boolean success, String errorMessage) {
        getDialogHelper().hideLoadingDialog();
        if (!success) {
            getDialogHelper().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), errorMessage);
            return;
        }

        // On success the message returned with the result is shown for confirmation, and the
        // dialog closes once the user confirms.
        new ConfirmationSlideUpDialog().setMessage(errorMessage).setListener(() -> {
            closeDialog();
        }).showFromFragment(this);
    }

    /**
     * Returns this so it can be chained onto the constructor before the dialog is shown.
     */
    public SuggestTimeSlotDialog setTimeSlotRequest(TimeSlotRequest timeSlotRequest) {
        this.timeSlotRequest = timeSlotRequest;
        return this;
    }
}
