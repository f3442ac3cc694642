/*
 * Callback delivering login tokens, user id, MFA details and the login outcome.
 */
package networking.interfaces;

import networking.beans.MFA;

public interface UserLoggedIn {
    void onUserLoggedIn(String accessToken, String refreshToken, String userId, boolean isMfaApp, MFA mfa, boolean success, String message);
}
