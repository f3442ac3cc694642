/*
 * Tests the bundles and offers screen: switches for coupons, new and returning clients, and a
 * per-service list of bundle switches. Settings are checked against the fake backend's offers
 * object and the user's config, and service picks a service from the dropdown by its name.
 * Changing service with unsaved bundle changes must ask before dropping them.
 */
package tests.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.alvelor.therapist.Home.Offers.BundlesAndOffersActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    static boolean on(AppDriver app, String id) {
        return ((CompoundButton) app.view(id)).isChecked();
    }

    static ViewGroup bundles(AppDriver app) {
        return (ViewGroup) app.view("serviceBundlesView");
    }

    /** Picks the service by its shown name. */
    static void service(AppDriver app, String name) {
        BundlesAndOffersActivity offers = app.activity(BundlesAndOffersActivity.class);
        app.click("serviceView");
        // Picks each position whose service name equals name, in list order; with no match nothing
        // is picked.
        for (int i = 0; i < offers.servicesDetails.getServices().size(); i++)
            if (offers.servicesDetails.getServices().get(i).getServiceName().equals(name)) app.pick("serviceSpinner", i);
    }

    @Test
    public void bundlesAndClientOffersAreSavedAndShownAgain() {
        AppDriver app = SignIn.home().click("tab4").click("bundlesAndCoupons");
        JsonObject saved = AppDriver.backend().home.offers(SignIn.me());
        // The coupons switch follows promoAnswer in the user's config, while the new-clients
        // switch follows the offers object.
        assertEquals(SignIn.me().config.get("promoAnswer").getAsBoolean(), on(app, "acceptsCouponsSwitch"));
        assertEquals(saved.get("newClients").getAsBoolean(), on(app, "newClientsSwitch"));
        service(app, "Video session (60 min)");
        BundlesAndOffersActivity offers = app.activity(BundlesAndOffersActivity.class);
        assertEquals("Video session (60 min)", app.text("selectedServiceLabel"));
        assertEquals(3, bundles(app).getChildCount());
        // Turning on all bundles must save them with their service id, as the check for bundle 103
        // under service 12 shows.
        app.check("activateAllBundlesSwitch", true);
        app.check("returningClientsSwitch", true).check("acceptsCouponsSwitch", false).click("saveChanges");
        saved = AppDriver.backend().home.offers(SignIn.me());
        assertTrue(saved.get("retainedClients").getAsBoolean());
        assertFalse(SignIn.me().config.get("promoAnswer").getAsBoolean());
        assertTrue(saved.get("bundles").toString(), saved.get("bundles").toString().contains("{\"id\":103,\"servId\":12}"));
        // After leaving and reopening, the saved switches come back, and the all-bundles switch
        // returns once the service is picked again.
        app.click("gotIt").back().click("bundlesAndCoupons");
        assertTrue(on(app, "returningClientsSwitch"));
        assertFalse(on(app, "acceptsCouponsSwitch"));
        service(app, "Video session (60 min)");
        assertTrue(on(app, "activateAllBundlesSwitch"));
    }

    @Test
    public void switchingServiceWithUnsavedBundlesAsksFirst() {
        AppDriver app = SignIn.home().click("tab4").click("bundlesAndCoupons");
        service(app, "Video session (60 min)");
        BundlesAndOffersActivity offers = app.activity(BundlesAndOffersActivity.class);
        ((CompoundButton) ((ViewGroup) bundles(app).getChildAt(2)).getChildAt(0)).performClick();
        assertEquals(1, offers.enabledBundles.size() + offers.disabledBundles.size());
        service(app, "Video session (30 min)");
        app.click("discard");
        assertEquals("Video session (30 min)", app.text("selectedServiceLabel"));
        // The pending changes are cleared, and the 30 min service's two bundles replace the three.
        assertEquals(2, bundles(app).getChildCount());
        assertTrue(offers.enabledBundles.isEmpty() && offers.disabledBundles.isEmpty());
    }
}
