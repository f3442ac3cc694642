/*
 * Callback with a success flag and message after a reset-password check.
 */
package networking.interfaces;

public interface ResetPasswordChecked {
    void onResetPasswordChecked(boolean successful, String message);
}
