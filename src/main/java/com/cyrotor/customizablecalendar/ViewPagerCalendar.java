/*
 * Shows a calendar as horizontally swiped pages, one per month, backed by a CalendarAdapter that
 * holds the days, the selection and the day listeners. Construction reads optional XML attributes
 * for cell layout, start month, year and week start, builds the adapter and jumps to its start
 * page. Page changes, whether from swiping, nextMonth, previousMonth or setMinimumCalendar, become
 * month and year callbacks through the stored OnMonthChangeListener, while selection and rendering
 * calls pass straight to the adapter. The adapter exists only after init runs, so most public
 * methods depend on construction having finished.
 */
package com.cyrotor.customizablecalendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.cyrotor.customizablecalendar.adapters.CalendarAdapter;
import com.cyrotor.customizablecalendar.interfaces.OnCellSelectListener;
import com.cyrotor.customizablecalendar.interfaces.OnDayClickListener;
import com.cyrotor.customizablecalendar.interfaces.OnDayRenderListener;
import com.cyrotor.customizablecalendar.interfaces.OnMonthChangeListener;
import com.cyrotor.customizablecalendar.interfaces.OnSelectionChangeListener;
import com.cyrotor.customizablecalendar.models.Day;

import java.util.ArrayList;
import java.util.Calendar;

public class ViewPagerCalendar extends ViewPager {
    private static final String TAG = "ViewPagerCalendar";
    CalendarAdapter adapter;
    OnMonthChangeListener onMonthChangeListener;

    public ViewPagerCalendar(@NonNull Context context) {
        super(context);
        // Without attributes the calendar keeps today's date, cell layout 0 and week start 0.
        init(null);
    }

    public ViewPagerCalendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init recycles this styled array once its values are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerCalendar);
        init(a);
    }

    private void init(TypedArray a) {
        int cellLayout = 0;
        int startMonth;
        int startYear;
        int weekStart = 0;

        // Starts at the current date; any attribute left unset falls back to the current month or
        // year.
        Calendar c = Calendar.getInstance();

        if (a != null) {
            // Layout used to paint cells
            // ID must be layout resource (layout-res...)
            cellLayout = a.getResourceId(R.styleable.ViewPagerCalendar_cellLayout, 0);
            // Initial year and month
            startMonth = a.getInt(R.styleable.ViewPagerCalendar_month, c.get(Calendar.MONTH));
            startYear = a.getInt(R.styleable.ViewPagerCalendar_year, c.get(Calendar.YEAR));
            weekStart = a.getInt(R.styleable.ViewPagerCalendar_weekStart, 0);

            // Day is forced to 1 so the chosen month and year resolve to a valid date; a current
            // day of 31 with month set to February would otherwise roll into March.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.MONTH, startMonth);
            c.set(Calendar.YEAR, startYear);
            a.recycle();
        }

        adapter = new CalendarAdapter(getContext(), c, cellLayout, weekStart);
        this.setAdapter(adapter);

        // ViewPager raises limits below 1 to its default of 1, so neighbouring months stay built.
        setOffscreenPageLimit(0);

        // The adapter decides which page index holds the starting month.
        setCurrentItem(adapter.getStartIndex());

        addOnPageChangeListener(new OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Reports the month (zero-based) and year of the page just selected, if a listener is
            // set.
            public void onPageSelected(int position) {
                Calendar c = adapter.getCalendarAt(position);
                if (onMonthChangeListener != null) {
                    onMonthChangeListener.onMonthChanged(c.get(Calendar.MONTH), c.get(Calendar.YEAR));
                }
            }
        });
    }

    /**
     * Clear all selected dates
     */
    public void clearSelection() {
        adapter.clearSelection();
    }

    /**
     * @return List of Selected days
     */
    public ArrayList<Day> getSelectedDays() {
        return adapter.getSelectedDays();
    }

    public ArrayList<Day> getVisibleDays() {
        // Returns only the days laid out on the page currently shown.
        return adapter.getPageDays(getCurrentItem());
    }

    /**
     * Go to next month page
     */
    public void nextMonth() {
        // Bounds check stops paging past the last month the adapter offers.
        if (getCurrentItem() + 1 < adapter.getCount()) {
            setCurrentItem(getCurrentItem() + 1);
        }
    }

    public void notifyDataSetChanged() {
        // forceRefresh runs before the notify so pages are rebuilt with fresh data.
        adapter.forceRefresh();
        adapter.notifyDataSetChanged();
    }

    /**
     * Notify updated month to the Listener
     */
    public void notifyMonthChanged() {
        Calendar c = adapter.getCalendarAt(getCurrentItem());
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChanged(c.get(Calendar.MONTH), c.get(Calendar.YEAR));
        }
    }

    /**
     * Go to previous month page
     */
    public void previousMonth() {
        if (getCurrentItem() > 0) {
            setCurrentItem(getCurrentItem() - 1);
        }
    }

    /**
     * Set the minimum calendar for views cycling
     * @param c      new minimum Calendar
     */
    public void setMinimumCalendar(Calendar c) {
        // Both dates are moved to day 1 so the comparison below reflects only year and month; note
        // the caller's Calendar is changed.
        c.set(Calendar.DAY_OF_MONTH, 1);
        Calendar cc = adapter.getCalendarAt(getCurrentItem());
        cc.set(Calendar.DAY_OF_MONTH, 1);

        int pos = 0;
        if (cc.get(Calendar.YEAR) != c.get(Calendar.YEAR) || cc.get(Calendar.MONTH) != c.get(Calendar.MONTH)) {
            if (cc.compareTo(c) > 0) {
                // Counts months from the new minimum to the shown month, e.g. shown March 2024 and
                // minimum November 2023 give 12 + (2 - 10) = 4.
                int months = (cc.get(Calendar.YEAR) - c.get(Calendar.YEAR)) * 12;
                months += cc.get(Calendar.MONTH) - c.get(Calendar.MONTH);
                pos = months;
            }
        }

        adapter.setMinimumCalendar(c);
        // Page 0 is now the minimum month, so pos keeps the same month on screen; when the shown
        // month is equal to or before the minimum, pos stays 0 and the view jumps to the minimum.
        setCurrentItem(pos);
    }

    /**
     * Set the minimum Calendar for cycling views
     *
     * @param year      New minimum year
     * @param month New minimum month
     */
    public void setMinimumMonth(int year, int month) {
        // The day is left as today here because setMinimumCalendar resets it to 1.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, month);
        c.set(Calendar.YEAR, year);
        setMinimumCalendar(c);
    }

    /**
     * Allow/disallow multiple selection
     */
    public void setMultipleSelection(boolean multipleSelection) {
        adapter.setMultipleSelection(multipleSelection);
    }

    public void setOnCellSelectListener(OnCellSelectListener listener) {
        adapter.setOnCellSelectListener(listener);
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        adapter.setOnDayClickListener(listener);
    }

    public void setOnDayRenderListener(OnDayRenderListener listener) {
        adapter.setOnDayRenderListener(listener);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        // Stored here rather than on the adapter because month changes come from this pager's page
        // events.
        this.onMonthChangeListener = listener;
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        adapter.setOnSelectionChangeListener(listener);
    }
}
