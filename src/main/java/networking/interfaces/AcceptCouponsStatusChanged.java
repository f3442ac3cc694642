/*
 * Single callback delivering the resulting coupon-acceptance state, plus a success flag and
 * message.
 */
package networking.interfaces;

public interface AcceptCouponsStatusChanged {
    void onAcceptCouponsStatusChanged(boolean acceptCoupons, boolean successful, String message);
}
