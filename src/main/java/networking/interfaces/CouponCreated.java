/*
 * Callback returning the newly created Coupon, plus a success flag and message.
 */
package networking.interfaces;

import networking.beans.Coupon;

public interface CouponCreated {
    void onCouponCreated(Coupon coupon, boolean successful, String message);
}
