/*
 * Gson maps the JSON key therapistInvoicesReport to invoiceReport, which starts explicitly null.
 */
package networking.responses;

import com.google.gson.annotations.SerializedName;

import networking.beans.InvoiceReport;

public class InvoicesResponse {
    @SerializedName("therapistInvoicesReport") public InvoiceReport invoiceReport = null;
}
