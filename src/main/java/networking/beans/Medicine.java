/*
 * Describes one medicine in one of two forms: a prescription built from name, daily dose, period
 * and notes, or a name paired with an image Uri.
 */
package networking.beans;

import android.net.Uri;

import java.io.Serializable;

public class Medicine implements Serializable {
	private String name;
	private String period, notes;
	private int dailyDose;
	/**
	 * Both transient fields are left out when the object is serialized, so they come back as null
	 * and false.
	 */
	private transient Uri imageUrl;
	private transient boolean sent;

	public Medicine(String name, int dailyDose, String period, String notes) {
		this.name = name;
		this.dailyDose = dailyDose;
		this.notes = notes;
		this.period = period;
	}

	public int getDailyDose() {
		return dailyDose;
	}

	public Uri getImageUri() {
		return imageUrl;
	}

	public String getName() {
		return name;
	}

	public String getNotes() {
		return notes;
	}

	public String getPeriod() {
		return period;
	}

	public boolean isSent() {
		return sent;
	}

	public void setSent(boolean sent) {
		this.sent = sent;
	}

	public Medicine(String name, Uri imageUrl) {
		this.name = name;
		this.imageUrl = imageUrl;
	}
}
