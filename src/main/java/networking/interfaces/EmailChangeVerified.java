/*
 * Callback with a success flag and message after an email change is verified.
 */
package networking.interfaces;

public interface EmailChangeVerified {
    void onEmailChangeVerified(boolean successful, String message);
}
