/*
 * Shows a calendar in range-selection mode so the user can pick a date filter, then reports the
 * picked days to a listener and closes. A caller configures it before it is shown, through the
 * chained setters setListener, setDateRange and setFutureOnly. onCreateView binds the calendar,
 * and updateCalendar copies the preset range and the future-only limit into it. Apply sends the
 * calendar's selected days. Reset sends an empty list, which a listener can read as clearing the
 * filter.
 */
package com.alvelor.therapist.Sessions.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.alvelor.therapist.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import java.time.LocalDate;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.alvelor.therapist.Base.BaseDialogFragment;

public class FilterDateDialog extends BaseDialogFragment {

    @BindView(R.id.calendarView)
    public MaterialCalendarView calendarView;

    /**
     * Preset bounds, copied into the calendar only once, when the view is created. A null start
     * means nothing is preselected, even if end is set.
     */
    public Date startDate, endDate;
    /**
     * When true, days before today cannot be picked.
     */
    public boolean futureOnly = true;

    public FilterDateDialog() {
    }

    /**
     * Calendar months count from zero and LocalDate months from one, hence the +1: a date in March
     * gives MONTH 2 and LocalDate month 3. A null date passes through as null.
     */
    private LocalDate toCalendarDay(Date date) {
        if (date == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    private void updateCalendar() {
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
        if (startDate != null && endDate == null) {
            calendarView.setSelectedDate(toCalendarDay(startDate));
        } else if (startDate != null && endDate != null) {
            calendarView.selectRange(CalendarDay.from(toCalendarDay(this.startDate)), CalendarDay.from(toCalendarDay(endDate)));
        }
        // Both branches commit the state edit; the else path commits without a minimum date.
        if (futureOnly) {
            calendarView.state().edit().setMinimumDate(CalendarDay.today()).commit();
        } else {
            calendarView.state().edit().commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1: no title
        setStyle(1, R.style.Theme_MaterialComponents_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_filter_date, container, false);
        ButterKnife.bind(this, v);

        updateCalendar();
        return v;
    }

    @OnClick(R.id.apply)
    public void onApplyPressed(View view) {
        // The dialog dismisses even when no listener is set, so in that case the selection is
        // dropped.
        if (listener != null) {
            listener.onDatesSelected(calendarView.getSelectedDates());
        }
        dismiss();
    }

    @OnClick(R.id.reset)
    public void onResetPressed(View view) {
        if (listener != null) {
            listener.onDatesSelected(new ArrayList<>());
        }
        dismiss();
    }

    // region Listener
    public DateSelectionListener listener;

    public FilterDateDialog setListener(DateSelectionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface DateSelectionListener {
        void onDatesSelected(List<CalendarDay> dates);
    }
    // endregion

    // region setter
    public FilterDateDialog setDateRange(Date start, Date end) {
        this.startDate = start;
        this.endDate = end;
        return this;
    }

    public FilterDateDialog setFutureOnly(boolean futureOnly) {
        this.futureOnly = futureOnly;
        return this;
    }
    // endregion
}
