/*
 * Holds the old password and the new one typed twice; the setters store values as given without
 * comparing them.
 */
package networking.queries;

public class ChangePasswordRequest {
    String oldPassword;
    String newPassword;
    String confirmPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
