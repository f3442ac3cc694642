/*
 * Connects to the Play Store install referrer service and, when setup finishes, logs an install
 * event with whatever referrer details it could read, then closes the connection. The work is
 * asynchronous: logInstallReferrer returns at once, and the callback does the reading and logging
 * later.
 */
package helpers;

import android.content.Context;
import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import Helpers.CLog;
import helpers.EventLoggers.EventLogger;

/**
 * Reads the Play Store install referrer and logs the app install with it. When the referrer can't
 * be read (no Play Store, an old one, an error) the install is logged without it.
 */
public class InstallReferrerHelper {
    private static final String TAG = "InstallReferrerHelper";

    /**
     * These are the bundle keys for the event. The two times are stored in seconds, as the
     * referrer service reports them.
     */
    public static final String INSTALL_REFERRER = "sz_install_referrer";
    public static final String REFERRER_CLICK_TIME = "sz_referrer_click_time";
    public static final String INSTALL_BEGIN_TIME = "sz_install_begin_time";

    public static void logInstallReferrer(Context context) {
        // The application context lives as long as the app, so the pending callback keeps no
        // activity alive.
        final Context appContext = context.getApplicationContext();
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(appContext).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                Bundle bundle = new Bundle();
                // Any other response code leaves the bundle empty, and the install event is still
                // logged.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ReferrerDetails details = client.getInstallReferrer();
                        bundle.putString(INSTALL_REFERRER, details.getInstallReferrer());
                        bundle.putLong(REFERRER_CLICK_TIME, details.getReferrerClickTimestampSeconds());
                        bundle.putLong(INSTALL_BEGIN_TIME, details.getInstallBeginTimestampSeconds());
                    } catch (Exception e) {
                        // If reading fails partway, the event keeps only the keys written before
                        // the failure.
                        CLog.e(TAG, e.getMessage(), e);
                    }
                }
                EventLogger.appInstall(appContext, bundle);
                client.endConnection();
            }

            // A disconnect does nothing here, and no reconnect is attempted.
            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
