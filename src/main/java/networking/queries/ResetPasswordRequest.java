/*
 * Holds a new password and its confirmation, stored as given with no comparison between them.
 */
package networking.queries;

public class ResetPasswordRequest {
    String newPassword;
    String confirmPassword;

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
