/*
 * Read-only notification data. Ids, type, read state and creation time are returned as stored,
 * while title and body each pass their English and Arabic fields to
 * StringHelper.getLocalizedString.
 */
package networking.beans;

import helpers.StringHelper;

import java.io.Serializable;

public class Notification implements Serializable {
	private String createdAt, titleAr, titleEn, bodyAr, bodyEn, type;
	private int notificationId, referenceId, userId;
	private boolean isRead;

	public String getBody() {
		return StringHelper.getLocalizedString(bodyEn, bodyAr);
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public int getReferenceId() {
		return referenceId;
	}

	public String getTitle() {
		return StringHelper.getLocalizedString(titleEn, titleAr);
	}

	public String getType() {
		return type;
	}

	public int getUserId() {
		return userId;
	}

	public boolean isRead() {
		return isRead;
	}
}
