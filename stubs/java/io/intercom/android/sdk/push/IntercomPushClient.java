// Stand-in for io.intercom.android.sdk.push.IntercomPushClient of intercom-sdk-base (see
// Intercom): recognises Intercom's pushes by their "receiver" field and records the push token and
// the last push handed over; no notification is shown.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.Map;

public class IntercomPushClient {

    private static String pushToken;
    private static Map<String, String> lastPush;

    public boolean isIntercomPush(Map<String, String> data) {
        return data != null && "intercom_sdk".equals(data.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> data) {
        lastPush = data;
    }

    public void sendTokenToIntercom(Application application, String token) {
        pushToken = token;
    }

    public static String getPushToken() {
        return pushToken;
    }

    public static Map<String, String> getLastPush() {
        return lastPush;
    }
}
