/*
 * Tests a fee change from the profile's services-fees tab. The new price becomes a pending request
 * in the fake backend and shows on the change-requests screen.
 */
package tests.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvelor.therapist.Home.Profile.ChangeFeesRequestsActivity;
import com.alvelor.therapist.Home.Profile.fragments.ServicesFeesFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class FeesTest {
    @Test
    public void aNewFeeBecomesAPendingRequestListedWithTheOthers() {
        AppDriver app = SignIn.home().click("tab4").click("profile");
        ServicesFeesFragment fees = app.selectTab(2).fragment(ServicesFeesFragment.class);
        assertEquals(4, fees.adapter.getItemCount());
        // The list shows the fee with its currency; the edit field below shows the bare number.
        assertEquals("450 EGP", app.text("fees"));
        app.click("editFees");
        assertEquals("450", app.text("fees"));
        app.type("fees", "520").click("saveChanges");
        // Entry 0 of the backend's requests for this user must be the one just made.
        JsonObject request = AppDriver.backend().home.requests(SignIn.me()).get(0).getAsJsonObject();
        assertEquals("pending", request.get("status").getAsString());
        assertEquals("520", request.get("newPrice").getAsString());
        // Service 12 is the one whose fee was edited.
        assertEquals(12, request.getAsJsonObject("service").get("id").getAsInt());
        assertTrue(app.screen().contains("waiting for approval"));
        app.click("gotIt").click("checkChangeFeesRequests");
        ChangeFeesRequestsActivity requests = app.activity(ChangeFeesRequestsActivity.class);
        // The requests screen lists every request the backend holds for this user, with the new
        // pending one in the first row.
        assertEquals(AppDriver.backend().home.requests(SignIn.me()).size(), requests.adapter.getItemCount());
        assertEquals("Pending", app.text("status"));
        assertEquals("520 EGP", app.text("requestedFees"));
    }
}
