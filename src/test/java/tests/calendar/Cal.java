package tests.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvelor.therapist.Home.Calendar.fragments.CalendarFragment;
import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.R;

import CustomViews.ShadowButton;
import CustomViews.WeekCalendar;

import backend.Calendar;
import backend.User;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.shadows.ShadowDialog;

import tests.AppDriver;
import tests.SignIn;

/** Home's calendar tab as the tests reach it: its weekly (0) and monthly (1) pages, their views and slots. */
class Cal {
    static User me() {
        return AppDriver.backend().users.get(1042);
    }

    static LocalDate today() {
        return LocalDate.now(ZoneId.of(me().timezone));
    }

    /** Signed in, on the calendar tab, with the page shown. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(AppDriver app, int index) {
        CalendarFragment calendar = (CalendarFragment) app.activity(HomeActivity.class).pagerAdapter.getItem(2);
        ((com.google.android.material.tabs.TabLayout) calendar.getView().findViewById(R.id.tabLayout)).getTabAt(index).select();
        app.settle();
        return (T) calendar.pagerAdapter.getItem(index);
    }

    static AppDriver open() {
        return SignIn.home().click("tab2");
    }

    static <V extends View> V view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    static AppDriver tap(AppDriver app, View v) {
        v.performClick();
        app.settle();
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    /** Selects the day of the shown week that has this date. */
    static void day(AppDriver app, Fragment weekly, LocalDate date) {
        WeekCalendar week = view(weekly, R.id.weekCalendar);
        List<java.util.Date> dates = week.getActiveDates();
        for (int i = 0; i < dates.size(); i++)
            if (new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(dates.get(i)).equals(date.toString())) {
                tap(app, ((ViewGroup) week.findViewById(R.id.weekDays)).getChildAt(i));
                return;
            }
        throw new AssertionError(date + " is not in the shown week");
    }

    /** Taps the service filter's choice at that index (0 = all). */
    static void service(AppDriver app, Fragment page, int index) {
        ViewGroup group = view(page, R.id.durationRadioGroup);
        List<View> buttons = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++)
            for (int j = 0; j < ((ViewGroup) group.getChildAt(i)).getChildCount(); j++) buttons.add(((ViewGroup) group.getChildAt(i)).getChildAt(j));
        tap(app, buttons.get(index));
    }

    /** The shown slot buttons of a calendar page, in order. */
    static List<ShadowButton> slots(Fragment page) {
        RecyclerView list = view(page, R.id.recyclerView);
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
                if (s.therapistId == 1042 && s.start.atZone(ZoneId.of(me().timezone)).toLocalDate().equals(date)) l.add(s);
        }
        l.sort((x, y) -> x.start.compareTo(y.start));
        return l;
    }

    /** A stored slot as its button reads. */
    static String label(Calendar.Slot s) {
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
        return s.start.atZone(ZoneId.of(me().timezone)).format(f) + " — " + s.start.plusSeconds(s.duration * 60L).atZone(ZoneId.of(me().timezone)).format(f);
    }

    /** The stored slots of the day (of one service, or 0 for all) by status: available, reserved, cancelled, requested, suggested, not available. */
    static List<String> counts(LocalDate date, int servId) {
        List<String> order = List.of("available", "reserved", "cancelled", "requested", "suggested", "discarded");
        int[] c = new int[6];
        for (Calendar.Slot s : stored(date))
            if ((servId == 0 || s.servId == servId) && order.contains(s.status.replace("canceled", "cancelled"))) c[order.indexOf(s.status.replace("canceled", "cancelled"))]++;
        return java.util.Arrays.stream(c).mapToObj(String::valueOf).toList();
    }

    /** Sets the date picker on top to the date and presses OK. */
    static void pickDate(AppDriver app, LocalDate date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }
}
