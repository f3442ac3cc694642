/*
 * Callback reporting the resulting MFA enabled state, plus a success flag and message.
 */
package networking.interfaces;

public interface MFAStatusChanged {
    void onMFAStatusChanged(boolean enabled, boolean successful, String message);
}
