/*
 * Callback after MFA verification passing its type, email and mobile values with the outcome.
 */
package networking.interfaces;

public interface MFAVerified {
    void onMFAVerified(String type, String email, String mobile, boolean successful, String message);
}
