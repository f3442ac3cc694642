// Stand-in for com.microsoft.clarity.Clarity (Microsoft Clarity SDK, not served by any registry):
// records the configuration and the custom user id; nothing is captured or sent.
package com.microsoft.clarity;

import android.content.Context;

public class Clarity {

    private static ClarityConfig config;
    private static String customUserId;

    public static Boolean initialize(Context context, ClarityConfig clarityConfig) {
        config = clarityConfig;
        return true;
    }

    public static Boolean setCustomUserId(String userId) {
        customUserId = userId;
        return config != null;
    }

    public static ClarityConfig getConfig() {
        return config;
    }

    public static String getCustomUserId() {
        return customUserId;
    }
}
