// Stand-in for prolificinteractive material-calendarview 2.x's MaterialCalendarView (2.x is not served
// by any registry), written from this app's calls: a month grid with previous/next buttons. In range
// mode a first tap picks one day, a second tap the days between it and the first, and a third starts
// over; days before the minimum date (state().edit().setMinimumDate(..).commit()) can't be picked.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_NONE = 0, SELECTION_MODE_SINGLE = 1, SELECTION_MODE_MULTIPLE = 2, SELECTION_MODE_RANGE = 3;
    private static final int ACCENT = 0xFF3F51B5;

    private int selectionMode = SELECTION_MODE_SINGLE;
    private final TreeSet<CalendarDay> selected = new TreeSet<>();
    private CalendarDay rangeStart, minimumDate;
    private YearMonth month = YearMonth.now();
    private final TextView title;
    private final LinearLayout grid;
    private final DayOfWeek firstDay = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.addView(button("<", -1));
        title = cell("");
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(button(">", 1));
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    private View button(String text, final int step) {
        TextView b = cell(text);
        b.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month = month.plusMonths(step);
                render();
            }
        });
        return b;
    }

    private void render() {
        title.setText(month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        grid.removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < 7; i++)
            row.addView(cell(firstDay.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault())), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        grid.addView(row);
        int lead = (month.atDay(1).getDayOfWeek().getValue() - firstDay.getValue() + 7) % 7;
        for (int i = 0; i < 42; i++) {
            if (i % 7 == 0) grid.addView(row = new LinearLayout(getContext()));
            int d = i - lead + 1;
            TextView tv = cell(d >= 1 && d <= month.lengthOfMonth() ? String.valueOf(d) : "");
            row.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (tv.length() == 0) continue;
            final CalendarDay day = CalendarDay.from(month.atDay(d));
            boolean on = selected.contains(day), enabled = inRange(day);
            if (on) {
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(ACCENT);
                tv.setBackground(bg);
            }
            tv.setTextColor(on ? Color.WHITE : enabled ? 0xFF212121 : 0xFFBDBDBD);
            tv.setEnabled(enabled);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClicked(day);
                }
            });
        }
    }

    private boolean inRange(CalendarDay day) {
        return minimumDate == null || !day.isBefore(minimumDate);
    }

    private void onDayClicked(CalendarDay day) {
        switch (selectionMode) {
            case SELECTION_MODE_NONE:
                return;
            case SELECTION_MODE_MULTIPLE:
                if (!selected.remove(day)) selected.add(day);
                break;
            case SELECTION_MODE_RANGE:
                if (rangeStart != null && selected.size() == 1 && !day.equals(rangeStart)) {
                    selectRange(rangeStart, day);
                    rangeStart = null;
                    return;
                }
                // falls through: a first tap, or a tap after a range, selects one day
            default:
                selected.clear();
                selected.add(day);
                rangeStart = day;
        }
        render();
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE) clearSelection();
    }

    public void clearSelection() {
        selected.clear();
        rangeStart = null;
        render();
    }

    public void setSelectedDate(LocalDate date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void setSelectedDate(CalendarDay day) {
        selected.clear();
        rangeStart = day;
        if (day != null) selected.add(day);
        render();
    }

    /** Selects every day from first to last, both included (in either order). */
    public void selectRange(CalendarDay first, CalendarDay last) {
        selected.clear();
        if (first != null && last != null) {
            LocalDate a = first.isAfter(last) ? last.getDate() : first.getDate(), b = first.isAfter(last) ? first.getDate() : last.getDate();
            for (LocalDate d = a; !d.isAfter(b); d = d.plusDays(1)) selected.add(CalendarDay.from(d));
        }
        render();
    }

    /** The selected days, earliest first. */
    public List<CalendarDay> getSelectedDates() {
        return Collections.unmodifiableList(new ArrayList<>(selected));
    }

    public State state() {
        return new State(minimumDate);
    }

    /** The calendar's lower limit; edit() starts a change that commit() applies. */
    public class State {
        public final CalendarDay minDate;

        State(CalendarDay minDate) {
            this.minDate = minDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {
        private CalendarDay minDate;

        StateBuilder(State state) {
            minDate = state.minDate;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minDate = day;
            return this;
        }

        /** Applies the limit; selected days before it are dropped. */
        public void commit() {
            minimumDate = minDate;
            for (CalendarDay d : new ArrayList<>(selected)) if (!inRange(d)) selected.remove(d);
            render();
        }
    }
}
