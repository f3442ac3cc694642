/*
 * Callback reporting only whether sending a verification code succeeded, with a message.
 */
package networking.interfaces;

public interface VerificationCodeSent {
    void onVerificationCodeSent(boolean success, String message);
}
