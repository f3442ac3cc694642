/*
 * A deduction on one session's payment. The amounts and currency are kept as strings, the notes
 * are localized, and the slot date-time comes from the tSlotDateTime key.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import helpers.StringHelper;

import java.io.Serializable;

public class SessionPaymentDeduction implements Serializable {
	private String deductionNotesAr;

	private String deductionNotesEn;

	@SerializedName("tSlotDateTime")
	String slotDateTime;
	int csId;
	String therapistAmountAfterDeduction;
	String currency;
	String deductionAmount;
	String couponCode;

	/**
	 * Two deductions are equal when they share a csId, whatever amounts or notes they hold.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SessionPaymentDeduction that = (SessionPaymentDeduction) o;

		return csId == that.csId;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public int getCsId() {
		return csId;
	}

	public String getCurrency() {
		return currency;
	}

	public String getDeductionAmount() {
		return deductionAmount;
	}

	public String getDeductionNotes() {
		return StringHelper.getLocalizedString(deductionNotesEn, deductionNotesAr);
	}

	public String getSlotDateTime() {
		return slotDateTime;
	}

	public String getTherapistAmountAfterDeduction() {
		return therapistAmountAfterDeduction;
	}
}
