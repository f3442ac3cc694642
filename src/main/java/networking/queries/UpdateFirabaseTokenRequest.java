/*
 * Request body carrying an FCM token; deviceType and os both start as "android" unless their
 * setters replace them.
 */
package networking.queries;

public class UpdateFirabaseTokenRequest {

    public String fcmToken;
    public String deviceType = "android";
    public String os = "android";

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
