/*
 * Invoice report parsed from JSON, holding the invoice list, session count, a from/to range, a
 * localized month name and therapist totals per currency.
 */
package networking.beans;

import helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

public class InvoiceReport extends Observable implements Serializable {

    private ArrayList<Invoice> invoices;
    private int sessionsCount;
    /**
     * The initializer supplies a TherapistAmount holding "0" for both currencies, so
     * getTherapistAmount returns a non-null object when the response omits the key.
     */
    private TherapistAmount therapistAmount = new TherapistAmount();
    private String monthNameEn;
    private String monthNameAr;

    private String from;
    private String to;

    public String getFrom() {
        return from;
    }

    public ArrayList<Invoice> getInvoices() {
        return invoices;
    }

    public String getMonthName() {
        return StringHelper.getLocalizedString(monthNameEn, monthNameAr);
    }

    public int getSessionsCount() {
        return sessionsCount;
    }

    public TherapistAmount getTherapistAmount() {
        return therapistAmount;
    }

    public String getTo() {
        return to;
    }

    public class TherapistAmount implements Serializable {
        private String EGP = "0";
        private String USD = "0";

        public String getEGP() {
            // Returns "0" if the field holds null, so callers always receive a string; the USD
            // getter below does the same.
            return EGP == null ? "0" : EGP;
        }

        public String getUSD() {
            return USD == null ? "0" : USD;
        }
    }


}
