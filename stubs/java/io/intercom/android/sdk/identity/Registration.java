// Stand-in for io.intercom.android.sdk.identity.Registration of intercom-sdk-base (see
// io.intercom.android.sdk.Intercom): the identity of a logged-in user.
package io.intercom.android.sdk.identity;

public class Registration {

    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
