/*
 * Login payload whose deviceType and type are fixed defaults with no setters; only firebaseToken
 * is supplied by the caller.
 */
package networking.queries;

public class LoginRequest {

    String firebaseToken;
    String deviceType = "android";
    String type = "therapist";

    public String getDeviceType() {
        return deviceType;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getType() {
        return type;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }
}
