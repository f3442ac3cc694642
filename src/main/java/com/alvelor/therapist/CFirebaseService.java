/*
 * Receives Firebase Cloud Messaging tokens and messages. Each message goes to one handler in turn:
 * Intercom if the data is an Intercom payload, otherwise CleverTap, otherwise this class's own
 * notification, and the last only if the message carries a notification payload. The own
 * notification opens WelcomeActivity with the message data plus the sender id. A new token goes to
 * Intercom and CleverTap, and to the app server only when the user is logged in. A preferences
 * flag records whether the server has confirmed the token.
 */
package com.alvelor.therapist;

import Helpers.CLog;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alvelor.therapist.Startup.WelcomeActivity;

import helpers.SharedPreferencesManager;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import networking.interfaces.FirebaseTokenUpdated;
import networking.managers.UserManager;

public class CFirebaseService extends FirebaseMessagingService {

    public String logTag = com.alvelor.therapist.CFirebaseService.class.getSimpleName();
    /**
     * One client serves both routing: forwarding tokens and recognising and handling Intercom
     * pushes.
     */
    public final IntercomPushClient intercomPushClient = new IntercomPushClient();

    /**
     * Data-only messages return at once. Otherwise it builds a notification from the title and
     * body, and tapping it opens WelcomeActivity.
     */
    public final void showNotification(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();

        Map<String, String> data = remoteMessage.getData();

        if (notification == null)
            return;


        //Random id for the posted notification.
        int requestID = (new Random()).nextInt(8999) + 1000;
        // The same channel id is used by the builder and by the channel created for Android O and
        // later.
        String id = getString(R.string.default_notification_channel_id);

        Intent intent = new Intent(this, WelcomeActivity.class);
        Map<String, String> notificationData;

        // The data is copied so that adding "from" does not change the message's own map. The cast
        // below holds because both branches create a HashMap, which is Serializable as an Intent
        // extra needs.
        if (data != null)
            notificationData = new HashMap<>(data);
        else
            notificationData = new HashMap<>();

        notificationData.put("from", remoteMessage.getSenderId());
        // The opened activity gets the message data, together with the sender id under "from",
        // through the "NOTIFICATION_DATA" extra.
        intent.putExtra("NOTIFICATION_DATA", (HashMap<String, String>) notificationData);

        // FLAG_ACTIVITY_SINGLE_TOP makes a WelcomeActivity already on top receive the intent
        // instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        //Opens WelcomeActivity when the user taps the notification.
        int pendingIntentFlag = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        // Used below to decide whether a channel must be created; channels exist only from Android
        // O.
        int sdkVersion = Build.VERSION.SDK_INT;
        // FLAG_ONE_SHOT lets the intent fire once. Each notification has its own request code, so
        // its tap carries its own data.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestID, intent, pendingIntentFlag | PendingIntent.FLAG_UPDATE_CURRENT);

        // May be null. Then the builder gets PRIORITY_HIGH instead of a sound, and the channel is
        // created with IMPORTANCE_LOW and no sound.
        Uri ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        //Build the notification.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, id)
                        .setSmallIcon(2131231325)
                        .setContentTitle(notification.getTitle())
                        .setContentText(notification.getBody())
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

        //Set notification's ringtone
        if (ringtone != null)
            notificationBuilder.setSound(ringtone);
        else
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //Create notification channel for OREO devices.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel;
            notificationChannel = new NotificationChannel(id,
                    "Notification Channel",
                    ringtone != null ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
            if (ringtone != null) {
                // The default vibration and the channel sound are set only when a notification
                // sound exists.
                notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                notificationChannel.setSound(ringtone, new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build());
            }
            // Called for every notification. Creating a channel whose id already exists does not
            // create a second one.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // requestID comes from nextInt(8999) + 1000, so it lies between 1000 and 9998. It is also
        // the notification id, and posting again with an id already shown replaces that
        // notification.
        notificationManager.notify(requestID, notificationBuilder.build());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        //this is for Intercom push notification to work
        intercomPushClient.sendTokenToIntercom(getApplication(), token);

        try {
            // Uses CApp.getInstance(), which CApp.onCreate sets. Any exception here is swallowed,
            // so the Intercom and server steps still run.
            CleverTapAPI.getDefaultInstance(CApp.getInstance()).pushFcmRegistrationId(token, true);
        } catch (Exception e){}

        SharedPreferencesManager sharedPrefs = SharedPreferencesManager.getInstance(this);

        // Reset before any attempt, so the flag stays false if the user is logged out or the
        // server update fails. It becomes true only inside the success callback.
        sharedPrefs.setFirebaseTokenSentToServer(false);

        //User is not logged in.
        if (!sharedPrefs.isLoggedIn())
            return;

        UserManager userManager = new UserManager(this);
        // The callback runs asynchronously and captures sharedPrefs. It ignores the token it is
        // given back.
        userManager.updateFirebaseToken(token, new FirebaseTokenUpdated() {
            @Override
            public void onFirebaseTokenUpdated(boolean successful, String token) {
                if (!successful)
                    return;
                sharedPrefs.setFirebaseTokenSentToServer(true);
            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        CLog.e(logTag, "onMessageReceived");
        CLog.e(logTag, remoteMessage.getData());

        Map<String, String> data = remoteMessage.getData();

        // Check if message contains an Intercom data payload.
        if (intercomPushClient.isIntercomPush(data)) {
            // Intercom payloads go only to Intercom; CleverTap and the app's own notification
            // never see them.
            intercomPushClient.handlePush(getApplication(), data);
        }
        else {

            // createNotification reports whether CleverTap built a notification itself. A
            // data-only message that neither Intercom nor CleverTap handles shows nothing.
            boolean isHandled = new CTFcmMessageHandler().createNotification(getApplicationContext(), remoteMessage);

            //Not handled by CleverTap and carries a notification payload
            if (!isHandled && remoteMessage.getNotification() != null) {
                //Show push notification
                showNotification(remoteMessage);
            }
        }
    }
}
