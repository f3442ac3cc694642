/*
 * Groups a list of notification categories and four delivery channels into one serializable
 * settings object.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationsSettings implements Serializable {
	public class NotificationsCategories implements Serializable {
		/**
		 * The JSON key is spelled exactly as written here. Renaming it to match the field would
		 * stop the list from being filled.
		 */
		@SerializedName("categoreis")
		ArrayList<NotificationCategory> categories;

		public ArrayList<NotificationCategory> getCategories() {
			return categories;
		}
	}

	public class NotificationsChannels implements Serializable {
		private NotificationChannel email, sms, pushNotifications, inApp;
	}

	private NotificationsCategories categories;
	private NotificationsChannels channels;

	public NotificationsCategories getCategories() {
		return categories;
	}

	public NotificationsChannels getChannels() {
		return channels;
	}
}
