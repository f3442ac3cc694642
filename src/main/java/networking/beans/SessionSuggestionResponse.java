/*
 * A result holding two flags, one for submitted suggestion details and one for redirecting to add
 * time slots, plus a week range given as two strings.
 */
package networking.beans;

import java.io.Serializable;

public class SessionSuggestionResponse implements Serializable {
	private boolean submittedSuggestionDetails;
	private boolean redirectToAddTimeslots;
	private String weekFrom, weekTo;

	public String getWeekFrom() {
		return weekFrom;
	}

	public String getWeekTo() {
		return weekTo;
	}

	public boolean isRedirectToAddTimeslots() {
		return redirectToAddTimeslots;
	}

	public boolean isSubmittedSuggestionDetails() {
		return submittedSuggestionDetails;
	}
}
