/*
 * Holds two independent lists, SessionPaymentDeduction log entries and TotalEarningsAndDeductions
 * entries, each null until assigned.
 */
package networking.responses;

import java.util.ArrayList;

import networking.beans.SessionPaymentDeduction;
import networking.beans.TotalEarningsAndDeductions;

public class SessionPaymentDeductionsResponse {
    public ArrayList<SessionPaymentDeduction> sessionPaymentsDeductionsLog;
    public ArrayList<TotalEarningsAndDeductions> totalEarningsAndDeductions;
}
