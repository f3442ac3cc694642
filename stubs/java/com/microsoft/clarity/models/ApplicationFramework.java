// Stand-in for com.microsoft.clarity.models.ApplicationFramework (Microsoft Clarity SDK, not served
// by any registry).
package com.microsoft.clarity.models;

public enum ApplicationFramework { Native }
