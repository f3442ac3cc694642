/*
 * Supplies a ViewPager with one month per page, each page a RecyclerView grid of 42 Day cells
 * built by populateMonth and shown through its own CellAdapter. A page position becomes a month by
 * adding (position - START_INDEX) months to startCalendar, so the start month sits at page 50 by
 * default, or at page 0 after setMinimumCalendar. Each CellAdapter reports binds and clicks back
 * to this adapter. This adapter tracks either one selected day and cell or parallel lists of
 * selected days and cells, then forwards the events to the outer listeners. Selection visuals go
 * through OnCellSelectListener and are re-applied whenever pages rebind.
 */
package com.cyrotor.customizablecalendar.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.cyrotor.customizablecalendar.SpanningGridLayoutManager;
import com.cyrotor.customizablecalendar.interfaces.OnCellSelectListener;
import com.cyrotor.customizablecalendar.interfaces.OnDayClickListener;
import com.cyrotor.customizablecalendar.interfaces.OnDayRenderListener;
import com.cyrotor.customizablecalendar.interfaces.OnSelectionChangeListener;
import com.cyrotor.customizablecalendar.models.Day;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class CalendarAdapter extends PagerAdapter implements OnDayClickListener, OnDayRenderListener {

    private static final String TAG = "CalendarAdapter";
    private Calendar startCalendar;
    /**
     * Page that shows startCalendar's own month; with 100 pages the default reaches 50 months back
     * and 49 forward. setMinimumCalendar sets it to 0.
     */
    private int START_INDEX = 50;
    private static final int MAX_PAGES = 100;
    private static final int ROWS = 7, COLS = 6;

    private OnDayClickListener onDayClickListener;
    private OnCellSelectListener onCellSelectListener;
    private OnDayRenderListener onDayRenderListener;
    private OnSelectionChangeListener onSelectionChangeListener;
    private Context context;

    /**
     * Used only for its leap-year test in daysInMonth.
     */
    GregorianCalendar gregorianCalendar = (GregorianCalendar) GregorianCalendar.getInstance();
    private int cellLayoutResource = 0;
    private Day selectedDay = null;
    private View selectedCell;

    /**
     * selectedDays and selectedDaysCells are parallel: the cell at index i was clicked for the day
     * at index i, which onDayClick relies on when removing.
     */
    private ArrayList<Day> selectedDays = new ArrayList<>();
    private ArrayList<View> selectedDaysCells = new ArrayList<>();

    private boolean multipleSelection = false;

    private final int[] DAYS_IN_MONTHS = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    int weekStart = 0;

    /**
     * Adapters of the pages currently instantiated; added in instantiateItem and removed in
     * destroyItem.
     */
    ArrayList<CellAdapter> cellAdapters = new ArrayList<>();
    /**
     * Day lists keyed by pager position and filled in instantiateItem; destroyItem leaves these
     * entries and those of cellAdaptersByPage in place.
     */
    HashMap<Integer, ArrayList<Day>> pageDays = new HashMap<>();
    HashMap<Integer, CellAdapter> cellAdaptersByPage = new HashMap<>();
    boolean forceRefresh = false;

    /**
     * Month is zero-based, and February gains a day in leap years, e.g. daysInMonth(1, 2024) gives
     * 28 + 1 = 29.
     */
    private int daysInMonth(int month, int year) {
        int daysInMonth = DAYS_IN_MONTHS[month];
        if (month == 1 && gregorianCalendar.isLeapYear(year))
            daysInMonth++;
        return daysInMonth;
    }


    // region Constructor

    public CalendarAdapter(Context context, Calendar startCalendar, int cellLayoutResource, int weekStart) {
        this.context = context;
        this.startCalendar = startCalendar;
        this.cellLayoutResource = cellLayoutResource;
        this.weekStart = weekStart;
    }

    // endregion

    // region Getters
    private int getDay(int day) {
        // Returns the grid column of a weekday, which is also the number of leading cells before
        // day 1. weekStart 0 puts Monday in column 0 and Sunday in column 6; weekStart 1 puts
        // Sunday in column 0 and Monday in column 1.
        switch (day) {
            case Calendar.SUNDAY:
                return (weekStart + 6) % 7;
            case Calendar.MONDAY:
                return weekStart % 7;
            case Calendar.TUESDAY:
                return (weekStart + 1) % 7;
            case Calendar.WEDNESDAY:
                return (weekStart + 2) % 7;
            case Calendar.THURSDAY:
                return (weekStart + 3) % 7;
            case Calendar.FRIDAY:
                return (weekStart + 4) % 7;
            case Calendar.SATURDAY:
                return (weekStart + 5) % 7;
            default:
                return 0;
        }
    }

    /**
     * Builds 42 cells (six rows of seven): trailing days of the previous month, every day of cal's
     * month, then next-month days counting up from 1. It moves cal to the first of its month, so
     * callers pass a clone. Example with weekStart 0 and March 2024: the 1st is a Friday, so
     * daySkip is 4; February 2024 has 29 days, so firstDay is 29 - 4 + 1 = 26. That gives Feb 26
     * to 29, then March 1 to 31 (c = 35), then April 1 to 7.
     */
    private ArrayList<Day> populateMonth(Calendar cal) {
        cal.set(Calendar.DAY_OF_MONTH, 1);
        ArrayList<Day> days = new ArrayList<>();
        int daySkip = getDay(cal.get(Calendar.DAY_OF_WEEK));
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        int previousMonth;
        int lastDay;
        int previousYear;
        // January's previous month is December of the year before.
        if (month == 0) {
            previousMonth = 11;
            previousYear = year - 1;
            lastDay = daysInMonth(previousMonth, previousYear);
        } else {
            previousMonth = month - 1;
            previousYear = year;
            lastDay = daysInMonth(previousMonth, year);
        }
        int firstDay = (lastDay - daySkip) + 1;
        int c = 0;
        // previous month view
        for (int i = 0; i < daySkip; i++) {
            days.add(new Day(firstDay + i, previousMonth, previousYear, Day.DayType.PREVIOUS_MONTH));
            c++;
        }
        lastDay = daysInMonth(month, year);
        //  calendar days
        for (int i = 1; i <= lastDay; i++) {
            Day day = new Day(i, month, year, Day.DayType.CURRENT_MONTH);
            days.add(day);
            c++;
        }
        // next month view, filling the grid up to six weeks (42 cells)
        boolean needNext = c < 42;
        int nextMonth;
        int nextYear;
        int nextDay = 1;
        // daySkip is at most 6 and a month has at most 31 days, so c is below 42 here and the fill
        // always runs.
        if (needNext) {
            // December rolls over to January of the next year.
            if (month == 11) {
                nextMonth = 0;
                nextYear = year + 1;
            } else {
                nextMonth = month + 1;
                nextYear = year;
            }
            while (c < 42) {
                days.add(new Day(nextDay, nextMonth, nextYear, Day.DayType.NEXT_MONTH));
                nextDay++;
                c++;
            }
        }
        return days;
    }
    // endregion

    // region Control
    public void clearSelection() {
        // Both fields are reset after the listener, if any, has been told about the old cell.
        if (onCellSelectListener != null && selectedCell != null) {
            onCellSelectListener.onCellUnselected(selectedCell);
        }
        selectedDay = null;
        selectedCell = null;
    }

    public void forceRefresh() {
    }
    // endregion

    // region Overrides
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Each page object is the RecyclerView returned by instantiateItem, so its adapter is that
        // page's CellAdapter.
        RecyclerView recyclerView = (RecyclerView) object;
        RecyclerView.Adapter cellAdapter = recyclerView.getAdapter();
        cellAdapters.remove(cellAdapter);
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Fixed page count; positions 0 to 99 map to month offsets relative to START_INDEX.
        return MAX_PAGES;
    }

    /**
     * Get the calendar at "position" index. The minimum calendar (start calendar) is in {@link #START_INDEX}
     *
     * @param position page index
     * @return the start calendar shifted by the page's month offset
     */
    public Calendar getCalendarAt(int position) {
        Calendar calendar = (Calendar) startCalendar.clone();
        calendar.add(Calendar.MONTH, (position - START_INDEX));
        return calendar;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Rebinding the page's cells runs onDayRendered for every visible day, so selection
        // highlighting is re-applied without recreating the page.
        if (object != null && object instanceof ViewGroup) {
            ((RecyclerView) object).getAdapter().notifyDataSetChanged();
        }
        // With forceRefresh set, POSITION_NONE makes the ViewPager destroy and re-instantiate each
        // page, rebuilding its days; otherwise the default keeps pages as they are.
        if (!forceRefresh)
            return super.getItemPosition(object);
        else
            return POSITION_NONE;
    }

    /**
     * Returns the list cached when the page was instantiated, which is the same list its
     * CellAdapter shows. For a page not yet built, or one with an empty cache, it computes a fresh
     * list without caching it.
     */
    public ArrayList<Day> getPageDays(int pos) {
        ArrayList<Day> days = pageDays.get(pos);
        if (days == null || days.isEmpty()) {
            Calendar cal = (Calendar) startCalendar.clone();
            cal.add(Calendar.MONTH, (pos - START_INDEX));
            return populateMonth(cal);
        }
        return days;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter the multiple
     * selection.
     */
    public ArrayList<Day> getSelectedDays() {
        return selectedDays;
    }

    public int getStartIndex() {
        return START_INDEX;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Page position becomes a month offset, e.g. with START_INDEX 50, page 52 shows the month
        // two months after startCalendar.
        Calendar calendar = (Calendar) startCalendar.clone();
        calendar.add(Calendar.MONTH, (position - START_INDEX));
        // Create grid dynamically
        RecyclerView recyclerView = new RecyclerView(context);
        // Seven columns over 42 cells give six week rows.
        recyclerView.setLayoutManager(new SpanningGridLayoutManager(context, 7));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        CellAdapter adapter = new CellAdapter(this.context, cellLayoutResource);
        // This adapter sits between each CellAdapter and the outer listeners, so binds and clicks
        // pass through onDayRendered and onDayClick here first.
        adapter.setOnDayRenderListener(this);
        adapter.setOnDayClickListener(this);
        cellAdapters.add(adapter);
        cellAdaptersByPage.put(position, adapter);
        ArrayList<Day> days = populateMonth(calendar);
        adapter.setList(days);
        // Stores the list reference held by the adapter, so getPageDays sees later edits made
        // through the CellAdapter.
        pageDays.put(position, adapter.getList());

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        container.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Before pages update, the outer render listener is told that the remembered cell is
        // selected.
        if (onDayRenderListener != null && selectedDay != null && selectedCell != null) {
            onDayRenderListener.onDayRendered(selectedDay, selectedCell, true);
        }
        super.notifyDataSetChanged();
        // After the update, the current single selection is replayed to the outer click listener;
        // selectedCell may be null at this point.
        if (onDayClickListener != null && selectedDay != null) {
            onDayClickListener.onDayClick(selectedDay, selectedCell);
        }
    }

    @Override
    public void onDayClick(Day day, View view) {
        // Multiple mode toggles: a day not yet selected is added with its cell, and a day already
        // selected is removed; contains and indexOf compare days with equals.
        if (multipleSelection) {
            if (!selectedDays.contains(day)) {
                if (onCellSelectListener != null) {
                    onCellSelectListener.onCellSelected(view);
                }
                selectedDaysCells.add(view);
                selectedDays.add(day);
            } else {
                if (onCellSelectListener != null) {
                    onCellSelectListener.onCellUnselected(view);
                }
                // The cell index is looked up before the day is removed; in the other order,
                // indexOf would no longer find the day.
                selectedDaysCells.remove(selectedDays.indexOf(day));
                selectedDays.remove(selectedDays.indexOf(day));
            }
            if (onSelectionChangeListener != null) {
                onSelectionChangeListener.onSelectionChanged(selectedDays);
            }
        } else {
            // Single mode: the outer click listener runs first, then the new cell is selected and
            // the previous cell is unselected unless the same view was clicked again.
            if (onDayClickListener != null) {
                onDayClickListener.onDayClick(day, view);
            }
            if (onCellSelectListener != null) {
                onCellSelectListener.onCellSelected(view);
                if (selectedCell != null && selectedCell != view)
                    onCellSelectListener.onCellUnselected(selectedCell);
            }
            selectedDay = day;
            selectedCell = view;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void onDayRendered(Day day, View view, boolean selected) {
        // CellAdapter always passes selected as false, so the real state is recomputed here from
        // the single selection and the multiple list. Cells are recycled, so in single mode the
        // view now showing the selected day becomes selectedCell.
        boolean sel = day.equals(selectedDay) || this.selectedDays.contains(day);
        if (sel && !multipleSelection) {
            selectedCell = view;
        }
        if (onDayRenderListener != null) {
            onDayRenderListener.onDayRendered(day, view, sel);
        }
    }
    // endregion

    //region Setters
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * Makes calendarMin page 0, so no earlier month can be reached and the pager spans 100 months
     * forward. Pages and cached day lists built before this call used the old start and index.
     */
    public void setMinimumCalendar(Calendar calendarMin) {
        this.startCalendar = calendarMin;
        this.START_INDEX = 0;
    }

    public void setMultipleSelection(boolean multipleSelection) {
        // Changing mode drops every selection of both modes and unselects each multiple-mode cell;
        // setting the same mode again changes nothing.
        if (multipleSelection != this.multipleSelection) {
            this.clearSelection();
            for (int i = 0; i < selectedDaysCells.size(); i++) {
                if (onCellSelectListener != null) {
                    onCellSelectListener.onCellUnselected(selectedDaysCells.get(i));
                }
            }
            selectedDaysCells.clear();
            selectedDays.clear();
        }
        this.multipleSelection = multipleSelection;
    }

    public void setOnCellSelectListener(OnCellSelectListener onCellSelectListener) {
        this.onCellSelectListener = onCellSelectListener;
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    public void setOnDayRenderListener(OnDayRenderListener onDayRenderListener) {
        this.onDayRenderListener = onDayRenderListener;
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener onSelectionChangeListener) {
        this.onSelectionChangeListener = onSelectionChangeListener;
    }
    // endregion Setters

}
