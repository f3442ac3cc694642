/*
 * Exercises the three invoice pages under the home's third tab: payment sheet, earnings and
 * disputes. Expected results are rebuilt from the backend's invoice rows and dispute list. Pages
 * are loaded further with loadMore before whole lists are compared. Some tests switch the default
 * locale to Arabic before picking dates, so the locale is restored after each test to keep it from
 * leaking into later tests.
 */
package tests.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvelor.therapist.Home.Invoices.DisputesFragment;
import com.alvelor.therapist.Home.Invoices.EarningsFragment;
import com.alvelor.therapist.Home.Invoices.PaymentSheetFragment;
import com.alvelor.therapist.R;

import backend.Invoices;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import networking.beans.Dispute;
import networking.beans.Invoice;
import networking.beans.SessionPaymentDeduction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {
    /**
     * Read when the test instance is created, which is before any test changes the default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** The csIds of the seeded therapist's finished sessions from..to, newest first. */
    private static List<Integer> finished(LocalDate from, LocalDate to) {
        List<Integer> l = new ArrayList<>();
        for (Invoices.Row r : AppDriver.backend().invoices.rows(SignIn.me())) {
            // Each start instant becomes a date in the signed-in user's zone, so a session near
            // midnight falls on its local day. Both ends of the range are inclusive, and rows keep
            // the order the backend returns them in.
            LocalDate d = r.s().start.atZone(SignIn.zone()).toLocalDate();
            if (r.s().status.equals("finished") && !d.isBefore(from) && !d.isAfter(to)) l.add(r.s().csId);
        }
        return l;
    }

    private static void loadAll(AppDriver app, Fragment page) {
        // This makes exactly four rounds, each settled so a page arrives before the next request.
        // Any list compared after this must fit in the first page plus four more loads.
        for (int i = 0; i < 4; i++) {
            AppDriver.list(page).loadMore();
            app.settle();
        }
    }

    private static List<Integer> invoiceIds(PaymentSheetFragment f) {
        List<Integer> ids = new ArrayList<>();
        for (Invoice i : f.invoicesAdapter.getList()) ids.add(i.getCsId());
        return ids;
    }

    private static View row(Fragment page, int id) {
        // Always the row at adapter position 0, so the action applies to the first listed item.
        return AppDriver.list(page).findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void paymentSheetShowsTheMonthThenThePickedRangePageByPage() {
        AppDriver app = SignIn.home();
        PaymentSheetFragment f = app.click("tab3").fragment(PaymentSheetFragment.class);
        LocalDate today = SignIn.today(), first = today.withDayOfMonth(1);
        List<Integer> month = finished(first, first.withDayOfMonth(first.lengthOfMonth()));
        // The page opens on the current month with only its first page loaded. For example, eight
        // finished sessions this month show just the first five.
        assertEquals(month.subList(0, Math.min(5, month.size())), invoiceIds(f));

        // The date pickers below run under an Arabic locale, while the results are still checked
        // by csId.
        Locale.setDefault(new Locale("ar"));
        app.tap(AppDriver.view(f, R.id.fromDateFilterView));
        app.date(today.minusDays(50));
        app.tap(AppDriver.view(f, R.id.toDateFilterView));
        app.date(today.minusDays(5));
        // After both ends are picked, only the first page of five has loaded.
        assertEquals(5, f.invoicesAdapter.getItemCount());
        loadAll(app, f);
        // Once fully loaded, the list equals every finished session from 50 to 5 days ago,
        // inclusive.
        assertEquals(finished(today.minusDays(50), today.minusDays(5)), invoiceIds(f));

        app.tap(AppDriver.view(f, R.id.fromDateFilterView));
        // A range entirely in the future has no finished sessions, so the adapter is empty and
        // noData is shown.
        app.date(today.plusDays(100));
        app.tap(AppDriver.view(f, R.id.toDateFilterView));
        app.date(today.plusDays(120));
        assertTrue(f.invoicesAdapter.isEmpty());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void earningsTotalsPerCurrencyAreTheSumsOfTheRows() {
        AppDriver app = SignIn.home();
        EarningsFragment f = app.click("tab3").fragment(EarningsFragment.class);
        Locale.setDefault(new Locale("ar"));
        app.tap(AppDriver.view(f, R.id.fromDateFilterView));
        // Only the from date changes; the to date keeps its default.
        app.date(SignIn.today().minusDays(40));
        loadAll(app, f);
        // A TreeMap keeps currencies in sorted order, which is the order the strip is expected to
        // show them in.
        Map<String, BigDecimal> sums = new TreeMap<>();
        for (SessionPaymentDeduction d : f.adapter.getList())
            sums.merge(d.getCurrency(), new BigDecimal(d.getTherapistAmountAfterDeduction()), BigDecimal::add);
        // Requiring both currencies keeps the strip comparison from passing on a single total.
        assertTrue(sums.keySet().containsAll(List.of("EGP", "USD")));
        List<String> shown = new ArrayList<>(), expected = new ArrayList<>();
        ViewGroup strip = f.getView().findViewById(R.id.totalEarnings).findViewById(R.id.container);
        for (int i = 0; i < strip.getChildCount(); i++)
            if (strip.getChildAt(i) instanceof TextView t && !t.getText().toString().equals("|")) shown.add(t.getText().toString());
        // Each total drops trailing zeros. For example, 150.50 plus 49.50 gives 200.00, which is
        // expected as "200 EGP".
        sums.forEach((c, v) -> expected.add(v.stripTrailingZeros().toPlainString() + " " + c));
        assertEquals(expected, shown);
    }

    @Test
    public void aDisputeNeedsAReasonAsksBeforeDiscardingAndIsListedOnceSent() {
        AppDriver app = SignIn.home();
        EarningsFragment f = app.click("tab3").fragment(EarningsFragment.class);
        // The dispute is raised on the first earnings row, and its csId is kept to match against
        // the backend record.
        int csId = f.adapter.getItem(0).getCsId();
        // A reason of only spaces counts as blank and leaves submit disabled.
        app.tap(row(f, R.id.makeDisputeButton)).type("problemInput", "   ");
        assertFalse("blank reason", app.view("submit").isEnabled());
        // Discard asks for confirmation; keepIt returns to the form with the typed reason still
        // there.
        app.type("problemInput", "The deduction is wrong.").click("discard").click("keepIt");
        assertEquals("The deduction is wrong.", app.text("problemInput"));
        app.click("submit");
        assertTrue(app.screen().contains("Your dispute has been submitted"));
        List<Invoices.Dispute> all = AppDriver.backend().invoices.disputes;
        // The new dispute is the last one added to the backend list.
        Invoices.Dispute d = all.get(all.size() - 1);
        assertEquals(csId, d.csId);
        assertEquals("open", d.status);
        app.click("gotIt");

        DisputesFragment disputes = app.click("tab3").fragment(DisputesFragment.class);
        // The disputes list is refreshed before checking that the new dispute is at position 0.
        AppDriver.list(disputes).refresh();
        app.settle();
        assertEquals(d.id, disputes.adapter.getItem(0).getId());

        // With a reason typed, the second discard confirms dropping it, and then no dialog is left
        // open.
        app.tap(row(f, R.id.makeDisputeButton)).type("problemInput", "x").click("discard").click("discard");
        assertTrue(app.dialogs().isEmpty());
    }

    @Test
    public void disputesFilterByStatusAndAnOpenOneCanBeClosed() {
        AppDriver app = SignIn.home();
        DisputesFragment f = app.click("tab3").fragment(DisputesFragment.class);
        // Tapping the filter view opens the status spinner, and index 1 selects open disputes, as
        // the loop below checks.
        app.tap(AppDriver.view(f, R.id.statusFilterView));
        ((Spinner) f.getView().findViewById(R.id.statusFilterSpinner)).setSelection(1);
        app.settle();
        assertFalse(f.adapter.isEmpty());
        for (Dispute d : f.adapter.getList()) assertEquals("open", d.getStatus());
        int id = f.adapter.getItem(0).getId();
        // In the close confirmation, negativeButton is the confirming action.
        app.tap(row(f, R.id.closeDisputeButton)).click("negativeButton");
        assertTrue(app.screen().contains("The dispute has been closed"));
        app.click("gotIt");
        // The backend record of the closed dispute now reads closed.
        for (Invoices.Dispute d : AppDriver.backend().invoices.disputes) if (d.id == id) assertEquals("closed", d.status);
        // The list, still filtered to open disputes, no longer holds it.
        for (Dispute d : f.adapter.getList()) assertFalse(d.getId() == id);
    }
}
