/*
 * Callback with a success flag and message once going offline completes.
 */
package networking.interfaces;

public interface GoneOffline {
    void onGoneOffline(boolean successful, String message);
}
