/*
 * Shows a seven-day strip of dates with a title, previous and next arrows, and tappable day cells
 * from layout_week_calendar. loadInfo is the single render path. It builds the seven dates from
 * currentStartDate, labels each cell, picks the selected cell, writes the range title, and greys
 * out or enables the arrows. Finally it notifies the range listener. The arrows move
 * currentStartDate by seven days and call loadInfo again. Day taps go through selectDayAtIndex,
 * which repaints every card and notifies the day listener.
 */
package CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;
import com.alvelor.therapist.Base.BaseCompoundView;
import com.alvelor.therapist.R;

import helpers.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WeekCalendar extends BaseCompoundView {
    /**
     * dates holds the days shown and is replaced on each render. currentStartDate is the first day
     * shown. startDate anchors the bounds that init sets on minDate and maxDate.
     */
    private ArrayList<Date> dates = new ArrayList<>();
    private Date startDate = Calendar.getInstance().getTime();
    private Date currentStartDate = Calendar.getInstance().getTime();
    private Date selectedDate = Calendar.getInstance().getTime();
    private Date minDate = Calendar.getInstance().getTime();
    private Date maxDate = null;

    DateRangeChanged dateRangeChanged;
    DaySelected daySelected;

    @BindView(R.id.previous)
    ImageView previous;
    @BindView(R.id.next)
    ImageView next;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.weekDays)
    LinearLayout weekDays;

    public interface DateRangeChanged {
        void onDateRangeChanged(ArrayList<Date> dates);
    }

    public interface DaySelected {
        void onDaySelected(Date date);
    }

    public WeekCalendar(Context context) {
        super(context);
        init(context);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated into this view and bound before loadInfo runs, because loadInfo
        // reads the bound weekDays, title and arrow views.
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_week_calendar, this);
        ButterKnife.bind(this, v);

        // The bounds span 11 months on either side of startDate. For example, a start in June
        // gives a minDate in July of the year before and a maxDate in May of the year after.
        Calendar hMinDate = Calendar.getInstance();
        hMinDate.setTime(startDate);
        hMinDate.add(Calendar.MONTH, -11);
        minDate = hMinDate.getTime();

        Calendar hMaxDate = Calendar.getInstance();
        hMaxDate.setTime(startDate);
        hMaxDate.add(Calendar.MONTH, 11);
        maxDate = hMaxDate.getTime();

        loadInfo();
    }

    private void loadInfo() {

        // A fresh list each time, so a list passed earlier to the range listener or returned by
        // getActiveDates keeps the old week. Each day adds i days to currentStartDate, so the time
        // of day carries over.
        dates = new ArrayList<>();
        dates.add(currentStartDate);
        for (int i = 1; i < 7; i++) {
            Calendar c = Calendar.getInstance();
            c.setTime(currentStartDate);
            c.add(Calendar.DAY_OF_MONTH, i);
            dates.add(c.getTime());
        }

        for (int i = 0; i < weekDays.getChildCount(); i++) {
            // Each weekDays child must wrap a card whose first child is a LinearLayout holding the
            // weekday text, then the day-number text. Each child is paired with dates.get(i).
            LinearLayout layout = (LinearLayout) ((ViewGroup) ((ViewGroup) weekDays.getChildAt(i)).getChildAt(0)).getChildAt(0);
            TextView dayWeek = (TextView) layout.getChildAt(0);
            TextView dayNum = (TextView) layout.getChildAt(1);

            dayWeek.setText(DateHelper.formatDate(dates.get(i), "EEE"));
            dayNum.setText(DateHelper.formatDate(dates.get(i), "dd"));

            final int index = i;

            // Click listeners are replaced on every render, each capturing its own cell index.
            weekDays.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDayAtIndex(index);
                }
            });
        }

        // Keeps the selected day when it falls in this week, otherwise selects the first day of
        // the week.
        int selectedIndex = 0;

        for (int i = 0; i < dates.size(); i++) {
            if (DateHelper.isSameDay(selectedDate, dates.get(i))) {
                selectedIndex = i;
                break;
            }
        }

        String t = "";

        // The title shows the month and year once when both ends share a month. It repeats the
        // month when only the year is shared, and repeats both otherwise.
        if (DateHelper.isSameMonth(dates.get(0), dates.get(this.dates.size() - 1))) {
            // Same Month
            t = DateHelper.formatDate(dates.get(0), "dd") + "-" + DateHelper.formatDate(dates.get(this.dates.size() - 1), "dd") + " " + DateHelper.formatDate(dates.get(0), "MMM yyyy");
        } else if (DateHelper.isSameYear(dates.get(0), dates.get(dates.size() - 1))) {
            // Same year but different month
            t = DateHelper.formatDate(dates.get(0), "dd") + " " + DateHelper.formatDate(dates.get(0), "MMM") + " - " +
                    DateHelper.formatDate(dates.get(dates.size() - 1), "dd") + " " + DateHelper.formatDate(dates.get(dates.size() - 1), "MMM yyyy");
        } else {
            // Completely different dates
            t = DateHelper.formatDate(dates.get(0), "dd") + " " + DateHelper.formatDate(dates.get(0), "MMM yyyy") + " - " +
                    DateHelper.formatDate(dates.get(dates.size() - 1), "dd") + " " + DateHelper.formatDate(dates.get(dates.size() - 1), "MMM yyyy");
        }

        title.setText(t);

        // Every render selects a day, so the day listener fires before the range listener, page
        // turns included.
        selectDayAtIndex(selectedIndex);

        Calendar cPrev = Calendar.getInstance();
        cPrev.setTime(currentStartDate);
        cPrev.add(Calendar.DAY_OF_MONTH, -7);
        Date prev = cPrev.getTime();

        // The previous arrow is greyed out and stops taking clicks when the day seven days back is
        // in minDate's month, as judged by DateHelper.isSameMonth. A null minDate always leaves it
        // enabled.
        if (this.minDate != null && DateHelper.isSameMonth(prev, this.minDate)) {
            previous.setColorFilter(ContextCompat.getColor(getContext(), com.alvelor.global.R.color.colorSchema27));
            previous.setClickable(false);
        } else {
            previous.setColorFilter(ContextCompat.getColor(getContext(), com.alvelor.global.R.color.colorSchema1));
            previous.setClickable(true);
        }

        Calendar cNext = Calendar.getInstance();
        cNext.setTime(currentStartDate);
        // The next arrow is checked against a day 8 days after currentStartDate, compared with
        // maxDate's month the same way. A null maxDate always leaves it enabled.
        cNext.add(Calendar.DAY_OF_MONTH, 8);
        Date next = cNext.getTime();

        if (this.maxDate != null && DateHelper.isSameMonth(next, this.maxDate)) {
            this.next.setColorFilter(ContextCompat.getColor(getContext(), com.alvelor.global.R.color.colorSchema27));
            this.next.setClickable(false);
        } else {
            this.next.setColorFilter(ContextCompat.getColor(getContext(), com.alvelor.global.R.color.colorSchema1));
            this.next.setClickable(true);
        }

        triggerDateRangeChange();
    }

    /**
     * Highlights one card with a colorSchema1 background and colorSchema15 text. unselectedDay
     * reverses this with a transparent background and colorSchema27 text.
     */
    private void selectedDay(MaterialCardView materialCardView) {
        LinearLayout layout = (LinearLayout) materialCardView.getChildAt(0);
        TextView dayWeek = (TextView) layout.getChildAt(0);
        TextView dayNum = (TextView) layout.getChildAt(1);

        dayWeek.setTextColor(ContextCompat.getColor(getContext(), com.alvelor.global.R.color.colorSchema15));
        dayNum.setTextColor(ContextCompat.getColor(getContext(), com.alvelor.global.R.color.colorSchema15));
        materialCardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), com.alvelor.global.R.color.colorSchema1));
    }

    private void unselectedDay(MaterialCardView materialCardView) {
        LinearLayout layout = (LinearLayout) materialCardView.getChildAt(0);
        TextView dayWeek = (TextView) layout.getChildAt(0);
        TextView dayNum = (TextView) layout.getChildAt(1);

        dayWeek.setTextColor(ContextCompat.getColor(getContext(), com.alvelor.global.R.color.colorSchema27));
        dayNum.setTextColor(ContextCompat.getColor(getContext(), com.alvelor.global.R.color.colorSchema27));
        materialCardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), com.alvelor.global.R.color.transparent));
    }

    /**
     * Returns the current week's list itself. The next render replaces this list instead of
     * modifying it.
     */
    public ArrayList<Date> getActiveDates() {
        return dates;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    @OnClick(R.id.next)
    public void onNextPressed(View v) {
        Calendar c = Calendar.getInstance();
        c.setTime(currentStartDate);
        c.add(Calendar.DAY_OF_MONTH, 7);
        currentStartDate = c.getTime();
        loadInfo();
    }

    @OnClick(R.id.previous)
    public void onPreviousPressed(View v) {
        // Ignores the tap when loadInfo has made the arrow unclickable.
        if (!v.isClickable()) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(currentStartDate);
        c.add(Calendar.DAY_OF_MONTH, -7);
        currentStartDate = c.getTime();
        loadInfo();
    }

    /**
     * Indexes at or beyond the cell count are ignored, and index must not be negative.
     * Re-selecting the current day still repaints every card and fires the day listener.
     */
    public void selectDayAtIndex(int index) {
        if (index >= weekDays.getChildCount()) {
            return;
        }
        for (int i = 0; i < weekDays.getChildCount(); i++) {
            unselectedDay((MaterialCardView) ((ViewGroup) weekDays.getChildAt(i)).getChildAt(0));
        }

        selectedDay((MaterialCardView) ((ViewGroup) weekDays.getChildAt(index)).getChildAt(0));

        selectedDate = dates.get(index);
        triggerDaySelection();
    }

    public void setDateRangeChanged(DateRangeChanged dateRangeChanged) {
        this.dateRangeChanged = dateRangeChanged;
    }

    public void setDaySelected(DaySelected daySelected) {
        this.daySelected = daySelected;
    }

    /**
     * Each setter re-renders at once, which fires both listeners.
     */
    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        loadInfo();
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        loadInfo();
    }

    /**
     * Moves the strip to begin on this date. The bounds that init derived from startDate are not
     * recalculated.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
        this.currentStartDate = startDate;
        loadInfo();
    }

    /**
     * A no-op without a listener. Being public, it lets callers re-send the current week.
     */
    public void triggerDateRangeChange() {
        if (dateRangeChanged != null) {
            dateRangeChanged.onDateRangeChanged(dates);
        }
    }

    public void triggerDaySelection() {
        if (daySelected != null) {
            daySelected.onDaySelected(selectedDate);
        }
    }
}
