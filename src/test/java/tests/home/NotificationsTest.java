/*
 * Checks that the notifications screen lists the therapist's notifications newest first, ten per
 * page. The test grows the backend's array with eight dated copies of its first entry, and finally
 * puts a copy of the original array back so later tests see it unchanged.
 */
package tests.home;

import static org.junit.Assert.assertEquals;

import com.alvelor.therapist.Home.Notifications.NotificationsActivity;
import com.google.gson.JsonArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Test
    public void theTherapistsNotificationsNewestFirstPageByPage() {
        JsonArray held = AppDriver.backend().home.st(SignIn.me()).getAsJsonArray("notifications");
        // The copy is deep because held itself is changed in place below.
        JsonArray saved = held.deepCopy();
        for (int i = 0; i < 8; i++) {
            JsonObject n = held.get(0).getAsJsonObject().deepCopy();
            n.addProperty("notificationId", 400 + i);
            // The copies get ids 400 to 407 and dates one month apart, so 407 is the newest of
            // them.
            n.addProperty("createdAt", "2023-0" + (i + 1) + "-01 10:00:00");
            held.add(n);
        }
        try {
            AppDriver app = SignIn.home().click("tab4").click("profile").click("notifications");
            NotificationsActivity list = app.activity(NotificationsActivity.class);
            assertEquals(10, list.adapter.getItemCount());
            assertEquals("A client asked for a session on 9 March at 7 PM.", list.adapter.getItem(0).getBody());
            // Twelve entries in all means four originals, which sort ahead of the copies; 407 down
            // to 402 fill positions 4 to 9, leaving 401 and 400 for the second page.
            assertEquals(402, list.adapter.getItem(9).getNotificationId());
            ((XRecyclerView) app.view("recyclerView")).loadMore();
            app.settle();
            assertEquals(12, list.adapter.getItemCount());
            assertEquals(400, list.adapter.getItem(11).getNotificationId());
        } finally {
            AppDriver.backend().home.st(SignIn.me()).add("notifications", saved);
        }
    }
}
