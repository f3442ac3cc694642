/*
 * Callback echoing the validated mobile string, plus a success flag and message.
 */
package networking.interfaces;

public interface MobileValidated {
    void onMobileValidated(String mobile, boolean successful, String message);
}
