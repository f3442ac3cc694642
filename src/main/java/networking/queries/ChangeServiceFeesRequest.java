/*
 * Describes a fee change for one service in one country, either a new price or a disable flag,
 * chosen by which constructor is called.
 */
package networking.queries;

import java.io.Serializable;

public class ChangeServiceFeesRequest implements Serializable {

    int countryId;
    int serviceId;
    float price;
    /**
     * Boxed, so the price constructor leaves it null; price is primitive and stays 0.0 when the
     * disable constructor is used.
     */
    Boolean disable;

    public ChangeServiceFeesRequest(int countryId, int serviceId, float price) {
        this.countryId = countryId;
        this.serviceId = serviceId;
        this.price = price;
    }

    public ChangeServiceFeesRequest(int countryId, int serviceId, boolean disable) {
        this.countryId = countryId;
        this.serviceId = serviceId;
        this.disable = disable;
    }
}
