// Stand-in for com.microsoft.clarity.ClarityConfig (Microsoft Clarity SDK, not served by any
// registry): holds the values CApp passes.
package com.microsoft.clarity;

import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import java.util.List;

public class ClarityConfig {

    public final String projectId;
    public final String userId;
    public final LogLevel logLevel;
    public final ApplicationFramework applicationFramework;
    public final List<String> allowedActivities;

    public ClarityConfig(String projectId, String userId, LogLevel logLevel, ApplicationFramework applicationFramework, List<String> allowedActivities) {
        this.projectId = projectId;
        this.userId = userId;
        this.logLevel = logLevel;
        this.applicationFramework = applicationFramework;
        this.allowedActivities = allowedActivities;
    }
}
