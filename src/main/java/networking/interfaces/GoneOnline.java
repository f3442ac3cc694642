/*
 * Callback with a success flag and message once going online completes.
 */
package networking.interfaces;

public interface GoneOnline {
    void onGoneOnline(boolean successful, String message);
}
