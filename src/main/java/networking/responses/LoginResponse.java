/*
 * Carries login tokens, a device id and MFA data, plus the inherited Meta status.
 */
package networking.responses;

import networking.beans.MFA;
import networking.responses.Base.BaseResponse;

public class LoginResponse extends BaseResponse {

    public String deviceId;
    public String refreshToken;
    public String token;
    public MFA mfa;

}
