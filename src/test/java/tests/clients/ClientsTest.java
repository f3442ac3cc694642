/*
 * Tests the clients tab and the actions reached from it: the paged and searchable client list,
 * coupon creation for one client, the medical-records screen and the dialog that suggests a time
 * slot to a client. Each test drives the UI through AppDriver and then checks the fake backend's
 * lists, usually their last entry, to see what the app sent. suggest and lastSuggestion are shared
 * by the two suggestion tests.
 */
package tests.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alvelor.therapist.Home.Calendar.AddTimeSlotsActivity;
import com.alvelor.therapist.Home.Clients.CreateClientCouponActivity;
import com.alvelor.therapist.Home.Clients.MedicalRecordsActivity;
import com.alvelor.therapist.Home.Clients.dialogs.SuggestTimeSlotDialog;
import com.alvelor.therapist.Home.Clients.fragments.ClientsFragment;
import com.alvelor.therapist.Home.Home.HomeActivity;

import backend.Backend;
import backend.Calendar;
import backend.Clients;
import backend.Sessions;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import networking.beans.Client;
import networking.beans.TimeSlot;
import networking.managers.BookingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class ClientsTest {
    private static List<String> names(ClientsFragment f) {
        List<String> l = new ArrayList<>();
        for (Client c : f.adapter.getList()) l.add(c.getClientName());
        return l;
    }

    @Test
    public void clientsListPagesSearchesAfterASecondAndFiltersByDate() {
        AppDriver app = SignIn.home();
        ClientsFragment f = app.click("tab1").fragment(ClientsFragment.class);
        assertEquals(Clients.PER_PAGE, f.adapter.getItemCount());
        AppDriver.list(f).loadMore();
        app.settle();
        assertEquals(9, f.adapter.getItemCount());
        assertTrue(names(f).containsAll(List.of("sara.m", "omar.h", "dina.f")));

        // Half a second after typing, the list is still unfiltered. Only once more than a second
        // has passed (500 + 600 ms) does the search apply, and "OMAR" matches "omar.h" regardless
        // of case.
        app.type("searchBar", "OMAR").waitFor(500);
        assertEquals(9, f.adapter.getItemCount());
        app.waitFor(600);
        assertEquals(List.of("omar.h"), names(f));

        // Clearing the search and waiting 1100 ms restores the full list before the date filter is
        // tried.
        app.type("searchBar", "").waitFor(1100).click("dateFilterView");
        // Filtering by the local date of session 7010's start leaves omar.h alone in the list.
        Sessions.Session s = AppDriver.backend().sessions.all.stream().filter(x -> x.csId == 7010).findFirst().get();
        app.date(s.start.atZone(SignIn.zone()).toLocalDate());
        assertEquals(List.of("omar.h"), names(f));
        assertFalse(app.text("dateFilter").isEmpty());

        app.click("dateFilterView");
        // Forty days ahead no client has a session, so the list empties and the empty view shows.
        app.date(SignIn.today().plusDays(40));
        assertEquals(0, f.adapter.getItemCount());
        assertEquals(View.VISIBLE, app.view("noData").getVisibility());
    }

    @Test
    public void createsACouponForTheClientAndShowsTheServersRefusal() {
        AppDriver app = SignIn.home();
        int client = app.click("tab1").fragment(ClientsFragment.class).adapter.getItem(0).getId();
        CreateClientCouponActivity screen = app.click("takeActionsButton").menu(0).activity(CreateClientCouponActivity.class);
        app.click("startDateView");
        app.date(SignIn.today().plusDays(1)).click("expiryDateView");
        // Duration position 1, currency position 1 and type position 0 are expected to come back
        // as service 12, USD and percentage.
        app.date(SignIn.today().plusDays(30)).click("sessionDurationView").pick("sessionDurationSpinner", 1)
                .click("currencyView").pick("currencySpinner", 1).click("couponTypeView").pick("couponTypeSpinner", 0)
                .type("maximumUsageInput", "3").type("couponAmountInput", "0").type("couponCodeInput", "sara15");
        // The create button stays disabled for an amount of 0 and, further on, for a code of only
        // spaces.
        assertFalse("amount 0", app.view("createCoupon").isEnabled());
        app.type("couponAmountInput", "15");
        assertTrue(app.view("createCoupon").isEnabled());
        app.type("couponCodeInput", "  ");
        assertFalse("blank code", app.view("createCoupon").isEnabled());
        app.type("couponCodeInput", "sara15").click("createCoupon");

        List<Clients.Coupon> coupons = AppDriver.backend().clients.coupons;
        Clients.Coupon c = coupons.get(coupons.size() - 1);
        // The code typed as "sara15" is stored upper-cased.
        assertEquals("SARA15", c.code);
        assertEquals(client, c.clientId);
        assertEquals(12, c.servId);
        assertEquals("USD", c.currency);
        assertEquals("percentage", c.type);
        assertEquals(15f, c.amount, 0);
        // Of the two dates, only the expiry is checked, as the ISO text of the date 30 days ahead.
        assertEquals(SignIn.today().plusDays(30).toString(), c.toDate);
        assertTrue(app.screen().contains("The coupon SARA15 has been created"));
        app.click("gotIt");
        assertTrue(screen.isDestroyed());

        // The second attempt opens the screen for client 501 directly and opens each dropdown
        // without picking from it.
        app.start(CreateClientCouponActivity.newIntent(app.app, 501)).click("startDateView");
        app.date(SignIn.today().plusDays(1)).click("expiryDateView");
        app.date(SignIn.today().plusDays(2)).click("sessionDurationView").click("currencyView").click("couponTypeView")
                .type("maximumUsageInput", "1").type("couponAmountInput", "5").type("couponCodeInput", "Sara15").click("createCoupon");
        // "Sara15" differs from the stored "SARA15" only in case and is still refused as a used
        // code.
        assertTrue(app.screen().contains("This coupon code is already used"));
        app.activity(CreateClientCouponActivity.class);
    }

    @Test
    public void medicalRecordsShowNotesHomeworkAndMedicinesFromTheSessionRoom() {
        AppDriver app = SignIn.home();
        // Homework for session 7011 is sent first, so the records of client 503 include it.
        new BookingManager(app.activity()).sendHomework(7011, "Read the first chapter.", null);
        app.settle().start(MedicalRecordsActivity.createIntent(app.app, 503));
        String screen = app.screen();
        assertEquals("laila.k", app.text("clientName"));
        assertTrue(screen, screen.contains("Read the first chapter."));
        assertTrue(screen, screen.contains("Low mood since moving abroad."));
        assertTrue(screen, screen.contains("Sertraline 50 mg"));
        assertEquals(2, app.activity(MedicalRecordsActivity.class).adapter.getItemCount());
    }

    /** The dialog for sara.m with the available slots of the day that many days ahead loaded. */
    private static SuggestTimeSlotDialog suggest(AppDriver app, int day) {
        // The dialog is built directly for client 501, not reached through the clients list. The
        // date is picked after showing it so that day's slots load.
        SuggestTimeSlotDialog d = new SuggestTimeSlotDialog(501);
        d.show(app.activity());
        app.settle().click("dateView");
        app.date(SignIn.today().plusDays(day));
        return d;
    }

    private static Clients.Suggestion lastSuggestion() {
        List<Clients.Suggestion> l = AppDriver.backend().clients.suggestions;
        return l.get(l.size() - 1);
    }

    @Test
    public void suggestsThePickedSlotForTheChosenPeriod() {
        AppDriver app = SignIn.home();
        app.click("tab1").fragment(ClientsFragment.class);
        app.click("takeActionsButton").menu(1).click("dateView");
        app.date(SignIn.today().plusDays(1));
        // The dialog opened from the menu is found among the home screen's fragments so its slot
        // list can be read.
        SuggestTimeSlotDialog d = (SuggestTimeSlotDialog) app.activity(HomeActivity.class).getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof SuggestTimeSlotDialog).findFirst().get();
        // The last slot's id is kept; picking that position in the spinner must send this id.
        int last = d.timeSlots.size() - 1, id = d.timeSlots.get(last).getId();
        // Period type position 1 is hours, as the 5 × 3600 second check shows. The type view is
        // opened again and closed with back before submitting.
        app.click("timeSlotView").pick("timeSlotSpinner", last).type("dedicationPeriodInput", "5")
                .click("dedicationPeriodTypeView").pick("dedicationPeriodTypeSpinner", 1)
                .click("dedicationPeriodTypeView").back().click("submit");
        assertEquals(id, lastSuggestion().slotId);
        // The expiry lies five hours from now, within 60 seconds.
        assertEquals(5 * 3600, lastSuggestion().expiresAt.getEpochSecond() - Instant.now().getEpochSecond(), 60);
        for (Calendar.Slot t : AppDriver.backend().calendar.slots) if (t.id == id) assertEquals("suggested", t.status);
        app.click("gotIt");
        assertTrue(app.dialogs().isEmpty());

        suggest(app, 1);
        // The dialog's add-time-slots action leads to the screen for adding slots.
        app.click("addTimeSlots").activity(AddTimeSlotsActivity.class);
    }

    @Test
    public void theSuggestedSlotIsThePickedOneWhenEarlierSlotsHaveNoTime() {
        AppDriver app = SignIn.home();
        SuggestTimeSlotDialog d = suggest(app, 2);
        int first = d.timeSlots.get(0).getId();
        // A slot parsed from JSON with only an id, and so no times, is put in front of the list.
        d.timeSlots.add(0, Backend.GSON.fromJson("{\"id\": 1}", TimeSlot.class));
        app.click("timeSlotView").pick("timeSlotSpinner", 0).type("dedicationPeriodInput", "1").click("submit");
        // Picking spinner position 0 must still suggest the slot that was first before the insert,
        // so the entry without times does not take position 0.
        assertEquals(first, lastSuggestion().slotId);
    }
}
