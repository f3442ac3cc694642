/*
 * Paged callback: a page number and total count accompany the deductions list and a separate list
 * of TotalEarningsAndDeductions totals, followed by a success flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.SessionPaymentDeduction;
import networking.beans.TotalEarningsAndDeductions;

public interface SessionPaymentDeductionsRetrieved {
    void onSessionPaymentDeductionsRetrieved(int page, int totalCount, ArrayList<SessionPaymentDeduction> deductions, ArrayList<TotalEarningsAndDeductions> totalEarningsAndDeductions, boolean successful, String message);
}
