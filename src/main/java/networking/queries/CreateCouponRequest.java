/*
 * Describes a coupon for one client: validity dates as strings, an optional usage limit and target
 * service, a currency, a type, an amount and a code.
 */
package networking.queries;

public class CreateCouponRequest {
    int clientId;
    String fromDate, toDate;
    /**
     * This and servId and amount are boxed Integers, so they stay null when never set, while
     * clientId is a primitive that defaults to 0.
     */
    Integer maxTotalUsage;
    Integer servId;
    String currency;
    String type;
    Integer amount;
    String code;

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setMaxTotalUsage(Integer maxTotalUsage) {
        this.maxTotalUsage = maxTotalUsage;
    }

    public void setServId(Integer servId) {
        this.servId = servId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
