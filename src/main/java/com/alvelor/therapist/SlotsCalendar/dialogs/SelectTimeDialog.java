/*
 * Shows a time picker, optionally preset from a given time, and hands the chosen time back to a
 * listener in both the picker's own text form and 24-hour HH:mm:ss form. The caller sets the time
 * and listener with the chained setters before the view is created; Done reports and closes, and
 * Cancel only closes.
 */
package com.alvelor.therapist.SlotsCalendar.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinotia.pickerview.TimePickerView;
import com.alvelor.therapist.R;

import java.util.Locale;

import com.alvelor.therapist.Base.BaseDialogFragment;

import utils.DateUtils;

public class SelectTimeDialog extends BaseDialogFragment {

    @BindView(R.id.timePickerView) public TimePickerView timePickerView;

    /**
     * Starting time in hh:mm a form, used only to preset the picker when the view is created.
     */
    public String date;

    /**
     * Optional receiver of the chosen time; when it is null, Done just closes the dialog.
     */
    public TimeSelectedListener listener;


    public SelectTimeDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_select_time, container, false);
        setupDialog();
        ButterKnife.bind(this, v);

        initTimePicker();
        return v;
    }

    private void initTimePicker() {
        // With no preset the picker keeps its own default time.
        if (date != null) {
            timePickerView.setSelectedTime(DateUtils.parseTime(date, "hh:mm a", Locale.US));
        }
    }

    @OnClick(R.id.done)
    public void onDonePressed(View view) {

        // The display text is kept as the picker gives it, and a 24-hour copy is made alongside,
        // so 07:15 PM is passed as 07:15 PM and 19:15:00.
        String displayTime = timePickerView.getSelectedTime().toString();

        String time = timePickerView.getSelectedTime().toString();
        time = DateUtils.convertTime(time, "hh:mm a", "HH:mm:ss", Locale.US, Locale.US);

        // The listener runs before the dialog is dismissed.
        if (listener != null)
            listener.onTimeSelected(displayTime, time);
        dismissDialog();
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismissDialog();
    }

    public SelectTimeDialog setDate(String date) {
        this.date = date;
        return this;
    }

    public SelectTimeDialog setListener(TimeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface TimeSelectedListener {
        /**
         * displayTime is the picker's text; time is the same value in HH:mm:ss.
         */
        void onTimeSelected(String displayTime, String time);
    }
}
