/*
 * Builds a form that repeats one day's time slots across later weeks. The user picks a start date
 * in a date dialog, picks weekdays in a multi-select adapter hosted in a hidden spinner, and types
 * a weeks count. Each input handler updates the shared fields and calls updateSaveButtonState,
 * which enables saving only when every input and the slots from setTimeSlots are present. Saving
 * checks the inputs again, builds a RepeatTimeSlotsRequest and sends it through TimeSlotsManager;
 * its reply arrives in onTimeSlotsCreated, which shows the result, posts a MessageEvent and
 * notifies the CreationFinishedListener. Callers should set repeatedDayDate and timeSlots before
 * saving, because both go into the request.
 */
package com.alvelor.therapist.Home.Calendar.views;

import CustomViews.ShadowButton;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseCompoundView;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.Dialogs.MultipleSelection.SelectionSpinnerAdapter;
import com.alvelor.therapist.R;

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import networking.beans.MessageEvent;
import networking.beans.TimeSlot;
import networking.interfaces.TimeSlotsCreated;
import networking.managers.TimeSlotsManager;
import networking.queries.RepeatTimeSlotsRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes itself to TimeSlotsManager as the TimeSlotsCreated callback, so the server reply arrives
 * in onTimeSlotsCreated.
 */
public class RepeatTimeSlotsView extends BaseCompoundView implements TimeSlotsCreated {

    @BindView(R.id.titleLabel) TextView titleLabel;
    @BindView(R.id.startingFromInput) TextView startingFromInput;
    @BindView(R.id.repeatedDaysInput) TextView repeatedDaysInput;
    @BindView(R.id.repeatedDaysSpinner) Spinner repeatedDaysSpinner;
    @BindView(R.id.weeksCountInput) EditText weeksCountInput;
    @BindView(R.id.saveChanges) ShadowButton saveChanges;

    public CreationFinishedListener creationFinishedListener;

    public Date startingFromDate = null;
    /**
     * Weekday indexes into the Sunday-first list built in onSelectDaysPressed, 0 for Sunday
     * through 6 for Saturday, sent unchanged in the request.
     */
    public ArrayList<Integer> selectedDays = new ArrayList<>();
    /**
     * Slots of the shown day that get repeated, set through setTimeSlots; while this list is empty
     * saving stays disabled, and the save handler returns without doing anything.
     */
    public ArrayList<TimeSlot> timeSlots = new ArrayList<>();
    /**
     * The day whose slots are repeated; it appears in the title and is sent as the request's
     * source date.
     */
    public Date repeatedDayDate = null;

    public RepeatTimeSlotsView(Context context) {
        super(context);
        init(context);
    }

    public RepeatTimeSlotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates the layout into this view and binds the fields before anything reads them. The
     * first button check runs before any date or day is chosen, so the button starts disabled.
     */
    public final void init(Context context) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.layout_repeat_time_slots, this);
        ButterKnife.bind(this, view);

        weeksCountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs the check again on every keystroke, so the button follows the weeks count
                // while it is typed.
                refreshSaveButton(RepeatTimeSlotsView.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        updateSaveButtonState();
        loadInfo();
    }

    private void updateSaveButtonState() {

        // Text that does not parse as an int, such as an empty field or "abc", leaves period null
        // and disables saving; "0" parses but fails the period > 0 test.
        Integer period = null;
        try {
            period = Integer.parseInt(weeksCountInput.getText().toString());
        } catch (Exception ignored) {
        }

        // Enabled only when all four conditions hold. For example, a start date is set, one
        // weekday is picked, the weeks field holds "2" and there is at least one slot.
        saveChanges.setEnabled(
                startingFromDate != null &&
                        !selectedDays.isEmpty() &&
                        period != null && period > 0 &&
                        !timeSlots.isEmpty()
        );
    }

    public static void refreshSaveButton(RepeatTimeSlotsView view) {
        view.updateSaveButtonState();
    }

    private void loadInfo() {
        titleLabel.setText(StringHelper.getString(R.string.repeatTimeSlotsIn) + " " +
                DateHelper.formatDate(repeatedDayDate, "EEE dd, MMMM yyyy"));
    }

    @OnClick(R.id.startingFromView)
    public void onSelectStartingFromPressed(View v){
        // Opens the dialog on the date already chosen, or on today when none is set yet.
        Calendar cal = Calendar.getInstance();
        if(startingFromDate != null)
            cal.setTime(startingFromDate);
        DatePickerDialog dialog = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // A fresh Calendar keeps the current time of day and takes only year,
                        // month and day from the picker; both count months from 0, so the month
                        // passes through unchanged.
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, month);
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        startingFromDate = cal.getTime();
                        startingFromInput.setText(DateHelper.formatDate(startingFromDate, "dd/MM/yyyy"));
                        refreshSaveButton(RepeatTimeSlotsView.this);
                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        // Dates before the present moment cannot be picked, so the start date is today or later.
        dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    @OnClick(R.id.repeatedDaysView)
    public void onSelectDaysPressed(View v) {

        final ArrayList<String> days = new ArrayList<>(Arrays.asList(
                StringHelper.getString(R.string.sunday),
                StringHelper.getString(R.string.monday),
                StringHelper.getString(R.string.tuesday),
                StringHelper.getString(R.string.wednesday),
                StringHelper.getString(R.string.thursday),
                StringHelper.getString(R.string.friday),
                StringHelper.getString(R.string.saturday)
        ));

        // Copies the indexes so the adapter opens with the current choices ticked without holding
        // selectedDays itself.
        ArrayList<Integer> selectedIndexes = new ArrayList<>();
        for (Integer index : selectedDays)
            selectedIndexes.add(index);

        final SelectionSpinnerAdapter daysAdapter = new SelectionSpinnerAdapter(getContext(), days, selectedIndexes, false);
        daysAdapter.setOnItemToggledListener(new SelectionSpinnerAdapter.OnItemToggledListener() {
            @Override
            public void onItemToggled(String s, int i) {

                // Replaces selectedDays with the adapter's list each time the callback fires.
                selectedDays.clear();
                for (int j = 0; j < daysAdapter.getSelected().size(); j++)
                    selectedDays.add(daysAdapter.getSelected().get(j));

                // Builds the day names with a leading separator, which replaceFirst then removes:
                // indexes [1, 3] build ", <Monday>, <Wednesday>" and are shown as "<Monday>,
                // <Wednesday>".
                String selectedDaysString = "";
                for (Integer index : selectedDays)
                    selectedDaysString += ", " + days.get(index);

                repeatedDaysInput.setText(selectedDaysString.replaceFirst(", ", ""));
                refreshSaveButton(RepeatTimeSlotsView.this);
            }
        });
        // The hidden spinner hosts the multi-select adapter; clicking it opens the day picker
        repeatedDaysSpinner.setAdapter(daysAdapter);
        repeatedDaysSpinner.performClick();
    }

    @OnClick(R.id.saveChanges)
    public void onSaveChangesPressed(View v) {

        // With no slots there is nothing to repeat, so it returns without marking any field.
        if(timeSlots.isEmpty())
            return;

        if(startingFromDate == null) {
            startingFromInput.setError(StringHelper.getString(R.string.required));
            return;
        }

        if(selectedDays.isEmpty()){
            repeatedDaysInput.setError(StringHelper.getString(R.string.required));
            return;
        }

        if(selectedDays.isEmpty()){
            repeatedDaysInput.setError(StringHelper.getString(R.string.required));
            return;
        }

        // The count is parsed again instead of relying on the button state; unparseable or
        // non-positive text marks the field as required.
        Integer period = null;
        try {
            period = Integer.parseInt(weeksCountInput.getText().toString());
        } catch (Exception ignored) {
        }
        if(period == null || period <= 0){
            weeksCountInput.setError(StringHelper.getString(R.string.required));
            return;
        }

        // Slots without a slot time are left out of the request, and each kept slot's service id
        // is converted with Integer.valueOf.
        ArrayList<RepeatTimeSlotsRequest.TimeSlotData> timeSlotDataList = new ArrayList<>();
        for(TimeSlot timeSlot : timeSlots)
            if(timeSlot.getSlotTime() != null)
                timeSlotDataList.add(
                        new RepeatTimeSlotsRequest.TimeSlotData(
                        timeSlot.getSlotTime(),
                        Integer.valueOf(timeSlot.getServId())));

        // The loading dialog stays up until onTimeSlotsCreated hides it.
        getDialogHelper().showLoadingDialog(getContext());
        // Both dates are formatted as yyyy-MM-dd with Locale.ENGLISH, so the text does not depend
        // on the device locale.
        RepeatTimeSlotsRequest request = new RepeatTimeSlotsRequest(
                DateHelper.formatDate(repeatedDayDate, "yyyy-MM-dd", Locale.ENGLISH),
                timeSlotDataList,
                DateHelper.formatDate(startingFromDate, "yyyy-MM-dd", Locale.ENGLISH),
                selectedDays,
                period);

        TimeSlotsManager timeSlotsManager = new TimeSlotsManager(getContext());
        timeSlotsManager.repeatTimeSlots(request, this);
    }

    @Override
    public void onTimeSlotsCreated(boolean success, String msg) {

        // Hides the loading dialog first on both outcomes. On failure the returned message goes
        // into the error dialog, and no event is posted and no listener is called.
        getDialogHelper().hideLoadingDialog();
        if(!success){
            getDialogHelper().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), msg);
            return;
        }

        new ConfirmationSlideUpDialog().setMessage(msg).show(getContext());

        // Posts a MessageEvent to the default EventBus for its subscribers, then tells the
        // listener, if one is set, that creation finished.
        EventBus.getDefault().post(new MessageEvent(1));
        if(creationFinishedListener != null)
            creationFinishedListener.onCreationFinished();
    }

    public void setCreationFinishedListener(CreationFinishedListener creationFinishedListener) {
        this.creationFinishedListener = creationFinishedListener;
    }

    /**
     * Loads the title again, because init called loadInfo before this date was known.
     */
    public void setRepeatedDayDate(Date repeatedDayDate) {
        this.repeatedDayDate = repeatedDayDate;
        loadInfo();
    }

    /**
     * Keeps the caller's list itself rather than a copy, then checks the button again, because an
     * empty list disables saving.
     */
    public void setTimeSlots(ArrayList<TimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
        updateSaveButtonState();
    }

    public interface CreationFinishedListener {
        void onCreationFinished();
    }
}
