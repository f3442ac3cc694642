/*
 * Callback with a success flag and message after a forgot-password request is sent.
 */
package networking.interfaces;

public interface ForgotPasswordSent {
    void onForgotPasswordSent(boolean successful, String message);
}
