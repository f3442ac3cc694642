/*
 * Statistics in which each StatsRecord holds a localized name and an array of floats. Alongside
 * the records sit localized variable names, title, period and total phrase, a type string and a
 * boxed total that may be null.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class StackedStats implements Serializable {
	public class StatsRecord {
		private String nameEn, nameAr;
		/**
		 * The JSON key is the singular "value", although the field holds an array.
		 */
		@SerializedName("value")
		private float values[];

		public String getName() {
			return StringHelper.getLocalizedString(nameEn, nameAr);
		}

		public float[] getValues() {
			return values;
		}
	}

	private String type, periodEn, periodAr, titleEn, titleAr, totalPhraseEn, totalPhraseAr;
	private Integer totalNumber;
	private String[] variableNamesEn, variableNamesAr;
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

	/**
	 * Passes the English and Arabic name arrays as a pair to StringHelper.getLocalizedArray.
	 */
	public String[] getVariableNames() {
		return StringHelper.getLocalizedArray(variableNamesEn, variableNamesAr);
	}
}
