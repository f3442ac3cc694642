/*
 * Callback echoing the password string that was validated, plus a success flag and message.
 */
package networking.interfaces;

public interface PasswordValidated {
    void onPasswordValidated(String password, boolean successful, String message);
}
