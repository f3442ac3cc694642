/*
 * Drives the Firebase messaging service directly. A new token must be registered on the backend
 * for user 1042. Two notifications are then posted for different sessions, and tapping the second
 * must open the suggestions screen with that session's CS_ID.
 */
package tests.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.alvelor.therapist.CFirebaseService;
import com.alvelor.therapist.Home.NextSessionSuggestions.NextSessionSuggestionsActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Builds a notification message whose title names the session and whose CS_ID data field
     * carries its id, so each message can be told apart by title.
     */
    static RemoteMessage message(String sessionId) {
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.notification.title", "Session " + sessionId);
        b.putString("gcm.notification.body", "Suggest the next session");
        b.putString("google.c.sender.id", "123456789012");
        b.putString("CS_ID", sessionId);
        return new RemoteMessage(b);
    }

    @Test
    public void tokenIsRegisteredAndEachTapOpensItsOwnMessage() {
        AppDriver app = SignIn.home();
        CFirebaseService service = Robolectric.buildService(CFirebaseService.class).create().get();
        service.onNewToken("push-token-1");
        // settle lets the token upload reach the backend before the device list is checked.
        app.settle();
        assertTrue(AppDriver.backend().auth.devices.stream().anyMatch(d -> d.userId() == 1042 && d.fcmToken().equals("push-token-1")));

        service.onMessageReceived(message("11"));
        service.onMessageReceived(message("22"));
        Notification second = null;
        // Picks the notification by its title rather than its position, so the test does not
        // depend on posting order.
        for (Notification n : shadowOf((NotificationManager) app.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            if ("Session 22".equals(n.extras.getString(Notification.EXTRA_TITLE))) second = n;
        app.start(shadowOf(second.contentIntent).getSavedIntent());
        assertEquals(22, app.activity(NextSessionSuggestionsActivity.class).getIntent().getIntExtra("CS_ID", 0));
    }
}
