/*
 * Paged callback: a page count and total count accompany a single InvoiceReport rather than a
 * list.
 */
package networking.interfaces;

import networking.beans.InvoiceReport;

public interface InvoicesRetrieved {
    void onInvoicesRetrieved(int pageCount, int totalCount, InvoiceReport invoiceReport, boolean successful, String message);
}
