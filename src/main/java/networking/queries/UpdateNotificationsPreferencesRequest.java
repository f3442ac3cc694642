/*
 * Notification preference update for one category: which channels to use and reminder offsets in
 * minutes.
 */
package networking.queries;

import java.io.Serializable;

public class UpdateNotificationsPreferencesRequest implements Serializable
{
    /**
     * Every field is boxed and null until its setter is called; with Gson's default settings, null
     * fields are left out of the JSON, so only the values that were set are sent.
     */
    private String category;
    private Boolean sendEmail;
    private Boolean sendSms;
    private Boolean sendPushNotification;
    private Boolean sendInAppNotification;

    /**
     * Offsets are whole minutes, e.g. 90 for an hour and a half; null means no value was given.
     */
    private Integer timeAfterInMinutes;
    private Integer timeBeforeInMinutes;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSendEmail(Boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public void setSendInAppNotification(Boolean sendInAppNotification) {
        this.sendInAppNotification = sendInAppNotification;
    }

    public void setSendPushNotification(Boolean sendPushNotification) {
        this.sendPushNotification = sendPushNotification;
    }

    public void setSendSms(Boolean sendSms) {
        this.sendSms = sendSms;
    }

    public void setTimeAfterInMinutes(Integer timeAfterInMinutes) {
        this.timeAfterInMinutes = timeAfterInMinutes;
    }

    public void setTimeBeforeInMinutes(Integer timeBeforeInMinutes) {
        this.timeBeforeInMinutes = timeBeforeInMinutes;
    }
}
