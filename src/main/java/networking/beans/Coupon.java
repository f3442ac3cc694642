/*
 * Coupon record parsed from JSON and compared by id only. It exposes the amount, code, validity
 * dates, usage limits, assignment flags and two promo amount fields.
 */
package networking.beans;

public class Coupon {
    /**
     * The amount and both promo fields are primitive floats, so a missing value reads as 0.
     */
    private float amount;
    private String code;
    private int createdBy;
    /**
     * Dates are kept as the raw strings from the response; nothing here parses them.
     */
    private String fromDate;
    private int id;
    private boolean isAssignedToClient;
    private boolean isAssignedToTherapist;
    /**
     * Both usage limits read 0 when their keys are absent.
     */
    private int maxTotalUsage;
    private int maxUsagePerUser;
    private float promoAlvelorAmount;
    private float promoTherapistAmount;
    private String status;
    private String toDate;
    private String type;

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Coupon && ((Coupon)obj).getId() == id;
    }

    public float getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getFromDate() {
        return fromDate;
    }

    public int getId() {
        return id;
    }

    public boolean isAssignedToClient() {
        return isAssignedToClient;
    }

    public boolean isAssignedToTherapist() {
        return isAssignedToTherapist;
    }

    public int getMaxTotalUsage() {
        return maxTotalUsage;
    }

    public int getMaxUsagePerUser() {
        return maxUsagePerUser;
    }

    public float getPromoAlvelorAmount() {
        return promoAlvelorAmount;
    }

    public float getPromoTherapistAmount() {
        return promoTherapistAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getToDate() {
        return toDate;
    }

    public String getType() {
        return type;
    }
}
