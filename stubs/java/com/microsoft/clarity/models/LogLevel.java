// Stand-in for com.microsoft.clarity.models.LogLevel (Microsoft Clarity SDK, not served by any registry).
package com.microsoft.clarity.models;

public enum LogLevel { None }
