/*
 * Callback with a success flag and message after a password change.
 */
package networking.interfaces;

public interface PasswordChanged {
    void onPasswordChanged(boolean successful, String message);
}
