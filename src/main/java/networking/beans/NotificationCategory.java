/*
 * A notification category with a localized name and a raw value string.
 */
package networking.beans;

import helpers.StringHelper;

import java.io.Serializable;

public class NotificationCategory implements Serializable {
	private String nameAr, nameEn, value;

	public String getName() {
		return StringHelper.getLocalizedString(nameEn, nameAr);
	}

	public String getValue() {
		return value;
	}

	/**
	 * Two known category value strings, kept as constants.
	 */
	public interface Value {
		public static final String SESSION_REMINDERS = "sessionReminders";
		public static final String PAYMENTS = "payments";
	}
}
