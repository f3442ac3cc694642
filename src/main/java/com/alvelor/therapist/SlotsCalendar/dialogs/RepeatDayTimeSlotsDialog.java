/*
 * Copies a day's list of time slots to other weekdays over a number of weeks. The caller supplies
 * the day label and the slots through the chained setters before the dialog is shown. Two pickers
 * fill the state read on save: a multi-choice list of weekday indices and a single-choice list
 * that stores a week count in the weeks view's tag. Save checks both, turns each slot's time into
 * 24-hour form and sends one request list with the days and week count. On success the user
 * confirms, an EventBus event is posted and the dialog closes.
 */
package com.alvelor.therapist.SlotsCalendar.dialogs;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.R;

import helpers.MessageUtils;

import java.util.ArrayList;
import java.util.Locale;

import core.widgets.alert.dialog.result.view.ResultDialog;
import com.alvelor.therapist.Base.BaseDialogFragment;

import networking.beans.MessageEvent;
import networking.beans.TimeSlot;
import networking.managers.BookingManager;
import networking.queries.RepeatTimeSlotsRequest;

import utils.DateUtils;

import api.callbacks.RepeatCallback;

public class RepeatDayTimeSlotsDialog extends BaseDialogFragment implements RepeatCallback {

    @BindView(R.id.days) public TextView days;
    @BindView(R.id.weeks) public TextView weeks;
    @BindView(R.id.dialogTitle) public TextView dialogTitle;
    @BindView(R.id.dialogSubTitle) public TextView dialogSubTitle;
    @BindView(R.id.repeatingDay) public TextView repeatingDay;


    /**
     * Day label put in place of each {day} in the title and subtitle; it must be set before the
     * view is created, because updateTitles reads it then.
     */
    public String date;
    /**
     * Slots to copy; save reads every entry, so they must be set through setTimeSlots before save
     * is pressed.
     */
    public ArrayList<TimeSlot> timeSlots;

    /**
     * Indices into R.array.weekDays, in ascending order, replaced as a whole each time the day
     * picker's Done is pressed.
     */
    public ArrayList<Integer> selectedDays = new ArrayList<>();

    public RepeatDayTimeSlotsDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_repeat_day_time_slots, container, false);
        setupDialog();
        ButterKnife.bind(this, v);

        updateTitles();
        return v;
    }

    private void updateTitles() {
        // The {day} placeholder is expected in the layout's own title and subtitle text and is
        // replaced once, when the view is created.
        dialogSubTitle.setText(dialogSubTitle.getText().toString().replace("{day}"
                , date));
        dialogTitle.setText(dialogTitle.getText().toString().replace("{day}"
                , date));
        repeatingDay.setText(date);
    }

    @OnClick(R.id.save)
    public void onSavePressed(View view) {

        // Both checks run before any request is built, so a missing choice only shows a toast and
        // nothing is sent.
        if (selectedDays.isEmpty()) {
            MessageUtils.showToast(getContext(),
                    getString(R.string.selectDays));
            return;
        }

        // The tag stays null until an option is actually tapped in the weeks picker; just opening
        // and closing that picker leaves it null.
        if (weeks.getTag() == null) {
            MessageUtils.showToast(getContext(),
                    getString(R.string.selectWeeks));
            return;
        }

        // the weeks view's tag holds the selected number of weeks
        int weeksCount = (int) weeks.getTag();

        ArrayList<RepeatTimeSlotsRequest> requests = new ArrayList<>();
        for (TimeSlot timeSlot : timeSlots) {
            String time = timeSlot.getSlotTime();
            // Each slot's time is read as h:mm a and written as HH:mm:ss, so 9:05 AM becomes
            // 09:05:00, and it is paired with that slot's service id.
            time = DateUtils.convertTime(time, "h:mm a", "HH:mm:ss"
                    , Locale.US, Locale.US);
            requests.add(new RepeatTimeSlotsRequest(time, timeSlot.getServId()));
        }

        getResultDialog().showLoading(getContext());
        // The loading state stays until onRepeatSaved shows either an error or success.
        new BookingManager(getContext()).repeatTimeSlots(requests, selectedDays, weeksCount, this);
    }

    @Override
    public void onRepeatSaved(boolean success, String message) {
        if (!success) {
            getResultDialog().showError(getContext(), getString(R.string.errorFailed)
                    , message);
            return;
        }

        getResultDialog().hideLoading();
        getResultDialog().showSuccess(getContext(), getString(R.string.success)
                , message, new ResultDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ResultDialog dialog) {
                        dialog.close();
                        // The event is posted only after the user confirms success, just before
                        // the dialog closes.
                        EventBus.getDefault().post(new MessageEvent(3));
                        dismissDialog();
                    }
                });
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismissDialog();
    }

    @OnClick(R.id.daysLayout)
    public void onSelectDaysPressed(View view) {

        final String[] weekDays = getResources().getStringArray(R.array.weekDays);
        // Each checkbox starts from selectedDays, so opening the picker again shows the days
        // chosen before.
        boolean[] selections = new boolean[weekDays.length];
        for (int i = 0; i < weekDays.length; i++) {
            selections[i] = selectedDays.contains(i);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.selectDays));
        // No per-item listener is set; the checked items are read only when Done is pressed, so
        // backing out of the picker changes nothing.
        builder.setMultiChoiceItems(weekDays, selections,
                null);
        builder.setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                    SparseBooleanArray sp = ((AlertDialog) dialog).getListView().getCheckedItemPositions();
                    selectedDays.clear();
                    for (int i = 0; i < sp.size(); i++) {
                        // The checked-position array can also hold unchecked positions with false
                        // values, so only true entries are kept.
                        if (sp.valueAt(i))
                            selectedDays.add(sp.keyAt(i));
                    }

                    // Each name gets a leading ", " and the first one is then removed, so picking
                    // the first and third entries gives "A, C"; with nothing picked the text is
                    // empty.
                    String ds = "";
                    for (int d : selectedDays) {
                        ds+=", "+weekDays[d];
                    }
                    days.setText(ds.replaceFirst(", ", ""));

            }
        });
        builder.show();
    }

    @OnClick(R.id.weeksLayout)
    public void onSelectWeeksPressed(View view) {
        // Twelve options: index 0 is this week and index i reads as i+1 weeks, so index 2 shows 3
        // in place of {weeks}.
        final String[] weekOptions = new String[12];
        for (int i=0; i<12; i++) {
            if (i == 0)
                weekOptions[i] = getString(R.string.thisWeek);
            else
                weekOptions[i] = getString(R.string.nextXWeeks)
                        .replace("{weeks}", String.valueOf(i+1));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.selectWeeks));
        // Item 0 is pre-checked only in the list; no week count is stored until an item is tapped.
        builder.setSingleChoiceItems(weekOptions, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                weeks.setText(weekOptions[which]);
                // The tag stores which+1, a count from 1 to 12 that save reads as the number of
                // weeks.
                weeks.setTag(which+1);
            }
        });
        builder.show();
    }

    public RepeatDayTimeSlotsDialog setDate(String date) {
        this.date = date;
        return this;
    }

    public RepeatDayTimeSlotsDialog setTimeSlots(ArrayList<TimeSlot> timeSlots) {
        this.timeSlots = timeSlots;
        return this;
    }
}
