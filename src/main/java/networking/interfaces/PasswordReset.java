/*
 * Callback passing back the email and password used for the reset, plus the outcome.
 */
package networking.interfaces;

public interface PasswordReset {
    void onPasswordReset(String email, String password, boolean successful, String message);
}
