/*
 * Callback with a success flag and message after a service-fee change request is sent.
 */
package networking.interfaces;

public interface ChangeServiceFeesRequestSent {
    void onChangeServiceFeesRequestSent(boolean successful, String message);
}
