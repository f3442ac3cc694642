/*
 * A client's review. Rating, comment, dates and the finished-session count are returned as stored,
 * and only the relative feedback date is chosen between English and Arabic.
 */
package networking.beans;

import helpers.StringHelper;

public class Review {
	private int clientId;

	private String clientUsername, comment, feedbackDate, lastSessionDateTime, feedbackRelativeDateAr, feedbackRelativeDateEn;
	private int finishedSessionsCount;

	/**
	 * Stored as a float, so a rate can be fractional.
	 */
	private float rate;

	public int getClientId() {
		return clientId;
	}

	public String getClientUsername() {
		return clientUsername;
	}

	public String getComment() {
		return comment;
	}

	public String getFeedbackDate() {
		return feedbackDate;
	}

	public String getFeedbackRelativeDate() {
		return StringHelper.getLocalizedString(feedbackRelativeDateEn, feedbackRelativeDateAr);
	}

	public int getFinishedSessionsCount() {
		return finishedSessionsCount;
	}

	public String getLastSessionDateTime() {
		return lastSessionDateTime;
	}

	public float getRate() {
		return rate;
	}
}
