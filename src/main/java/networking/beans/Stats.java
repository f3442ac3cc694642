/*
 * One statistic with a type, a localized title, period and total phrase, a boxed total that may be
 * null, and a list of records. Each record holds a localized name and an int value.
 */
package networking.beans;

import helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class Stats implements Serializable {
	/**
	 * Unlike the record in StackedStats, this one holds a single int per name rather than a float
	 * array.
	 */
	public class StatsRecord implements Serializable {
		private String nameEn, nameAr;
		private int value;

		public String getName() {
			return StringHelper.getLocalizedString(nameEn, nameAr);
		}

		public int getValue() {
			return value;
		}
	}

	private String type, periodEn, periodAr, titleEn, titleAr, totalPhraseEn, totalPhraseAr;
	private Integer totalNumber;
	private ArrayList<StatsRecord> data;

	public ArrayList<StatsRecord> getData() {
		return data;
	}

	public String getPeriod() {
		return StringHelper.getLocalizedString(periodEn, periodAr);
	}

	public String getTitle() {
		return StringHelper.getLocalizedString(titleEn, titleAr);
	}

	public Integer getTotalNumber() {
		return totalNumber;
	}

	public String getTotalPhrase() {
		return StringHelper.getLocalizedString(totalPhraseEn, totalPhraseAr);
	}

	public String getType() {
		return type;
	}
}
