package networking.beans;

import android.os.Handler;

import com.google.gson.annotations.SerializedName;

import helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

/**
 * Observable: each countdown tick notifies observers. Equality is by csId only.
 */
public class Session extends Observable implements Serializable {
	private int csId;
	private String statusAr, statusEn;
	private String detailsAr, detailsEn;
	@SerializedName("clntName")
	private String clientName;
	private String durationAr, durationEn;
	private String shortDateAr, shortDateEn;
	private String dayAr, dayEn;

	/**
	 * The JSON keys carry a tSlot prefix that the field names drop.
	 */
	@SerializedName("tSlotDate")
	private String slotDate;
	@SerializedName("tSlotEndTime")
	private String slotEndTime;
	@SerializedName("tSlotTime")
	private String slotTime;
	private ArrayList<String> availableActions;
	/**
	 * Seconds left. Null means there is no countdown, and startTimer then does nothing.
	 */
	private Integer countdownFrom;
	private String color;
	private boolean medicalRecordAvailable;

	// drive the per-second countdown ticks
	transient Handler handler;
	transient Runnable runnable;

	@Override
	public boolean equals(Object o) {
		return o instanceof Session && ((Session) o).getCsId() == csId;
	}

	public ArrayList<String> getAvailableActions() {
		return availableActions;
	}

	public String getClientName() {
		return clientName;
	}

	public String getColor() {
		return color;
	}

	public Integer getCountdownFrom() {
		return countdownFrom;
	}

	public int getCsId() {
		return csId;
	}

	public String getDay() {
		return StringHelper.getLocalizedString(dayEn, dayAr);
	}

	public String getDetails() {
		return StringHelper.getLocalizedString(detailsEn, detailsAr);
	}

	public String getDuration() {
		return StringHelper.getLocalizedString(durationEn, durationAr);
	}

	public String getShortDate() {
		return StringHelper.getLocalizedString(shortDateEn, shortDateAr);
	}

	public String getSlotDate() {
		return slotDate;
	}

	public String getSlotEndTime() {
		return slotEndTime;
	}

	public String getSlotTime() {
		return slotTime;
	}

	public String getStatus() {
		return StringHelper.getLocalizedString(statusEn, statusAr);
	}

	public boolean isMedicalRecordAvailable() {
		return medicalRecordAvailable;
	}

	public void startTimer() {
		Integer seconds = getCountdownFrom();
		if (seconds == null)
			return;
		// The no-argument Handler binds to the calling thread's Looper, so startTimer must run on
		// a thread that has one.
		handler = new Handler();
		runnable = new Runnable() {
			@Override
			public void run() {
				// countdown already at or below zero: clamp to zero and stop ticking
				if (countdownFrom <= 0)
					countdownFrom = 0;
				else {
					// keep ticking normally
					countdownFrom--;
					// notify observers of the new value
					setChanged();
					notifyObservers();
					// set the next ticking
					handler.postDelayed(runnable, 1000);
				}
			}
		};
		// The first tick comes one second after start. Each tick decrements by one and posts the
		// next, until a tick finds the value at or below zero.
		handler.postDelayed(runnable, 1000);
	}

	public void stopTimer() {
		if (handler != null)
			handler.removeCallbacks(runnable);
		// runnable is the key that removeCallbacks matches on, so it is cleared only after the
		// pending tick is removed.
		runnable = null;
	}
}
