/*
 * Per-currency totals for earnings and deductions, all kept as strings, so no arithmetic happens
 * here; SessionPaymentDeductionsRetrieved delivers a list of them.
 */
package networking.beans;

public class TotalEarningsAndDeductions {
    private String currency;
    private String total;
    private String totalSessionDeductions;
    private String totalSessionEarnings;

    public String getCurrency() {
        return currency;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalSessionDeductions() {
        return totalSessionDeductions;
    }

    public String getTotalSessionEarnings() {
        return totalSessionEarnings;
    }
}
