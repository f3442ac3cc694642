package tests.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvelor.therapist.R;

import CustomViews.ShadowButton;
import CustomViews.WeekCalendar;

import backend.Calendar;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tests.AppDriver;
import tests.SignIn;

/** Home's calendar tab as the tests reach it: its weekly (0) and monthly (1) pages, their views and slots. */
class Cal {
    /** Signed in, on the calendar tab. */
    static AppDriver open() {
        return SignIn.home().click("tab2");
    }

    static String text(Fragment f, int id) {
        return ((TextView) AppDriver.view(f, id)).getText().toString();
    }

    /** Selects the day of the shown week that has this date. */
    static void day(AppDriver app, Fragment weekly, LocalDate date) {
        WeekCalendar week = AppDriver.view(weekly, R.id.weekCalendar);
        List<java.util.Date> dates = week.getActiveDates();
        for (int i = 0; i < dates.size(); i++)
            if (new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(dates.get(i)).equals(date.toString())) {
                app.tap(((ViewGroup) week.findViewById(R.id.weekDays)).getChildAt(i));
                return;
            }
        throw new AssertionError(date + " is not in the shown week");
    }

    /** Taps the service filter's choice at that index (0 = all). */
    static void service(AppDriver app, Fragment page, int index) {
        ViewGroup group = AppDriver.view(page, R.id.durationRadioGroup);
        List<View> buttons = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++)
            for (int j = 0; j < ((ViewGroup) group.getChildAt(i)).getChildCount(); j++) buttons.add(((ViewGroup) group.getChildAt(i)).getChildAt(j));
        app.tap(buttons.get(index));
    }

    /** The shown slot buttons of a calendar page, in order. */
    static List<ShadowButton> slots(Fragment page) {
        RecyclerView list = AppDriver.view(page, R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        List<ShadowButton> buttons = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++)
                if (row.getChildAt(j).getVisibility() == View.VISIBLE) buttons.add((ShadowButton) row.getChildAt(j));
        }
        return buttons;
    }

    static String label(ShadowButton b) {
        return b.getButton().getText().toString();
    }

    /** The therapist's slots in the stand-in on that day (in their timezone), by time. */
    static List<Calendar.Slot> stored(LocalDate date) {
        List<Calendar.Slot> l = new ArrayList<>();
        synchronized (AppDriver.backend().calendar.slots) {
            for (Calendar.Slot s : AppDriver.backend().calendar.slots)
                if (s.therapistId == 1042 && s.start.atZone(SignIn.zone()).toLocalDate().equals(date)) l.add(s);
        }
        l.sort((x, y) -> x.start.compareTo(y.start));
        return l;
    }

    /** A stored slot as its button reads. */
    static String label(Calendar.Slot s) {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
        return s.start.atZone(SignIn.zone()).format(f) + " — " + s.start.plusSeconds(s.duration * 60L).atZone(SignIn.zone()).format(f);
    }

    /** The stored slots of the day (of one service, or 0 for all) by status: available, reserved, cancelled, requested, suggested, not available. */
    static List<String> counts(LocalDate date, int servId) {
        List<String> order = List.of("available", "reserved", "cancelled", "requested", "suggested", "discarded");
        int[] c = new int[6];
        for (Calendar.Slot s : stored(date))
            if ((servId == 0 || s.servId == servId) && order.contains(s.status.replace("canceled", "cancelled"))) c[order.indexOf(s.status.replace("canceled", "cancelled"))]++;
        return java.util.Arrays.stream(c).mapToObj(String::valueOf).toList();
    }
}
