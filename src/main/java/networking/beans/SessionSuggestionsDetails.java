/*
 * Combines a client name, a SessionInfo with the session's date phrase and slot times, and a list
 * of Week entries, each with a name and an int param.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionSuggestionsDetails implements Serializable {
	private String clientName;
	private SessionInfo sessionInfo;
	private ArrayList<Week> weeks;

	public String getClientName() {
		return clientName;
	}

	public SessionInfo getSessionInfo() {
		return sessionInfo;
	}

	public ArrayList<Week> getWeeks() {
		return weeks;
	}

	/**
	 * The slot time fields read JSON keys that start with tSlot, and each getter picks the English
	 * or Arabic variant through StringHelper.
	 */
	public class SessionInfo implements Serializable {
		private String datePhraseAr, datePhraseEn;
		@SerializedName("tSlotStartTimeAr")
		private String slotStartTimeAr;
		@SerializedName("tSlotStartTimeEn")
		private String slotStartTimeEn;
		@SerializedName("tSlotEndTimeAr")
		private String slotEndTimeAr;
		@SerializedName("tSlotEndTimeEn")
		private String slotEndTimeEn;

		public String getDatePhrase() {
			return StringHelper.getLocalizedString(datePhraseEn, datePhraseAr);
		}

		public String getSlotEndTime() {
			return StringHelper.getLocalizedString(slotEndTimeEn, slotEndTimeAr);
		}

		public String getSlotStartTime() {
			return StringHelper.getLocalizedString(slotStartTimeEn, slotStartTimeAr);
		}
	}

	/**
	 * A week with a localized name and an int param that is returned as stored.
	 */
	public class Week implements Serializable {
		private String nameAr, nameEn;
		private int param;

		public String getName() {
			return StringHelper.getLocalizedString(nameEn, nameAr);
		}

		public int getParam() {
			return param;
		}
	}
}
