/*
 * Holds one medical record of a session, identified by csId, with its medicines, notes, homework
 * and duration. The date and time phrases each pass their English and Arabic fields to
 * StringHelper.getLocalizedString.
 */
package networking.beans;

import helpers.StringHelper;

import java.util.ArrayList;

public class MedicalRecord {
	private int csId;
	private String sessionDate, timePhraseAr, timePhraseEn, datePhraseAr, datePhraseEn;
	private ArrayList<Medicine> medicine;
	private MedicalNotes notes;
	/**
	 * Boxed, so it may be null, and unboxing it without a check throws.
	 */
	private Integer sessionDuration;
	private String homework;

	/**
	 * Two records are equal exactly when their csId values match, whatever their other fields
	 * hold.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		MedicalRecord that = (MedicalRecord) o;

		return csId == that.csId;
	}

	public int getCsId() {
		return csId;
	}

	public String getDatePhrase() {
		return StringHelper.getLocalizedString(datePhraseEn, datePhraseAr);
	}

	public ArrayList<Medicine> getMedicine() {
		return medicine;
	}

	public MedicalNotes getNotes() {
		return notes;
	}

	public String getSessionDate() {
		return sessionDate;
	}

	public String getHomework() {
		return homework;
	}

	public Integer getSessionDuration() {
		return sessionDuration;
	}

	public String getTimePhrase() {
		return StringHelper.getLocalizedString(timePhraseEn, timePhraseAr);
	}
}
