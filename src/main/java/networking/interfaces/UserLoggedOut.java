/*
 * Callback reporting only whether logging out succeeded, with a message.
 */
package networking.interfaces;

public interface UserLoggedOut {
    void onUserLoggedOut(boolean success, String message);
}
