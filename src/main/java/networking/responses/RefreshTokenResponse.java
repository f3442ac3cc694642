/*
 * Holds a token and a refresh token as two plain strings.
 */
package networking.responses;

public class RefreshTokenResponse {
    public String refreshToken;
    public String token;
}
