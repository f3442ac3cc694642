/*
 * Bundles eight statistics sets. Five are Stats with integer records: finished sessions, slot
 * counts, and clients by session count. Three are StackedStats with float arrays: duration,
 * currency and retention.
 */
package networking.beans;

import java.io.Serializable;

public class Statistics implements Serializable {
	private Stats finishedSessions, tSlotCount, numOfClientsOneSession, numOfClientsTwoSessions, numOfClientsThreePlusSessions;
	private StackedStats durationDistrib, currencyDistrib, retentionRate;

	public StackedStats getCurrencyDistrib() {
		return currencyDistrib;
	}

	public StackedStats getDurationDistrib() {
		return durationDistrib;
	}

	public Stats getFinishedSessions() {
		return finishedSessions;
	}

	public Stats getNumOfClientsOneSession() {
		return numOfClientsOneSession;
	}

	public Stats getNumOfClientsThreePlusSessions() {
		return numOfClientsThreePlusSessions;
	}

	public Stats getNumOfClientsTwoSessions() {
		return numOfClientsTwoSessions;
	}

	public StackedStats getRetentionRate() {
		return retentionRate;
	}

	/**
	 * The getter keeps the field's lowercase t, so it is spelled gettSlotCount.
	 */
	public Stats gettSlotCount() {
		return tSlotCount;
	}
}
