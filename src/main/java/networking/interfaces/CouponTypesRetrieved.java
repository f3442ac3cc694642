/*
 * Callback delivering coupon types as plain strings, plus a success flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

public interface CouponTypesRetrieved {
    void onCouponTypesRetrieved(ArrayList<String> couponTypes, boolean successful, String message);
}
