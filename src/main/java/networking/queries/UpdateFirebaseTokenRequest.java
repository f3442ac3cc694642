/*
 * Token update payload; deviceType and os default to android but, unlike in LoginRequest, can be
 * overridden through setters.
 */
package networking.queries;

public class UpdateFirebaseTokenRequest {
    String deviceType = "android";
    String fcmToken;
    String os = "android";

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
