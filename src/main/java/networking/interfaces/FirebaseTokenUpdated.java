/*
 * Callback with a success flag and message after the Firebase token is updated.
 */
package networking.interfaces;

public interface FirebaseTokenUpdated {
    void onFirebaseTokenUpdated(boolean successful, String message);
}
