/*
 * Delivery switches for in-app, push, email and SMS notifications, plus a last-updated time and a
 * minutes-before offset.
 */
package networking.beans;

public class NotificationPreference {

	private String lastUpdatedAt;
	private boolean sendInAppNotification, sendPushNotification, sendEmail, sendSms;
	/**
	 * Boxed, so it may be null, and unboxing it without a check throws.
	 */
	private Integer timeBeforeInMinutes;

	public String getLastUpdatedAt() {
		return lastUpdatedAt;
	}

	public Integer getTimeBeforeInMinutes() {
		return timeBeforeInMinutes;
	}

	public boolean isSendEmail() {
		return sendEmail;
	}

	public boolean isSendInAppNotification() {
		return sendInAppNotification;
	}

	public boolean isSendPushNotification() {
		return sendPushNotification;
	}

	public boolean isSendSms() {
		return sendSms;
	}
}
