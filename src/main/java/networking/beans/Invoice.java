/*
 * Invoice line parsed from JSON, with the tSlotDate and tSlotDuration keys mapped onto slotDate
 * and slotDuration. The amounts use boxed Float, so paidAmount and therapistAmount are null rather
 * than 0 when missing, while the int and boolean fields default to 0 and false.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Observable;

@SuppressWarnings("unused")
public class Invoice extends Observable implements Serializable {

    private int id;
    private int csId;
    private Float paidAmount;
    private Float therapistAmount;
    private String clientUsername;
    private boolean isPaid;
    private String currency;
    /**
     * Null when the response carries no promo code.
     */
    private String promocode;
    private String invoiceNum;

    @SerializedName("tSlotDate")
    private String slotDate;

    @SerializedName("tSlotDuration")
    private int slotDuration;

    public String getClientUsername() {
        return clientUsername;
    }

    public int getCsId() {
        return csId;
    }

    public String getCurrency() {
        return currency;
    }

    public int getId() {
        return id;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public Float getPaidAmount() {
        return paidAmount;
    }

    public String getPromocode() {
        return promocode;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public int getSlotDuration() {
        return slotDuration;
    }

    public Float getTherapistAmount() {
        return therapistAmount;
    }

    public boolean isPaid() {
        return isPaid;
    }


}
