package tests.clients;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alvelor.therapist.Home.Home.HomeActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import tests.AppDriver;
import tests.SignIn;

/** What the clients and invoices tests share: Home's tab fragments, their lists and the date dialogs. */
public class Pick {
    /**
     * SignIn.home(), except that an earlier test's sign-in may still be held (SharedPreferencesManager's
     * static instance outlives a test), in which case Welcome goes straight to Home.
     */
    public static AppDriver home() {
        AppDriver app = new AppDriver().launch();
        if (!(app.activity() instanceof HomeActivity))
            app.type("email", SignIn.EMAIL).type("password", SignIn.PASSWORD).check("agreementCheckBox", true).click("login");
        app.activity(HomeActivity.class);
        return app;
    }

    /** The fragment of that type among Home's tabs (or their pages), after opening the tab. */
    public static <T extends Fragment> T tab(AppDriver app, String tab, Class<T> type) {
        app.click(tab);
        T found = find(app.activity(HomeActivity.class).getSupportFragmentManager().getFragments(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + "\n" + app.screen());
        return found;
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Opens the first client's actions menu and taps the item at that index. */
    public static AppDriver action(AppDriver app, int item) {
        app.click("takeActionsButton");
        ListView menu = AppDriver.first(shadowOf(app.app).getLatestPopupWindow().getContentView(), ListView.class);
        menu.performItemClick(null, item, item);
        return app.settle();
    }

    /** A page's list. */
    public static XRecyclerView list(Fragment page) {
        return page.getView().findViewById(com.alvelor.therapist.R.id.recyclerView);
    }

    /** Sets the date dialog on top to that day and presses OK (null: the negative "clear" button). */
    public static AppDriver date(AppDriver app, LocalDate day) {
        List<Dialog> dialogs = app.dialogs();
        DatePickerDialog picker = (DatePickerDialog) dialogs.get(dialogs.size() - 1);
        if (day == null) {
            picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        } else {
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return app.settle();
    }

    /** The seeded therapist's today (the stand-in counts the seeded days in her timezone). */
    public static LocalDate today() {
        return LocalDate.now(ZoneId.of("Africa/Cairo"));
    }
}
