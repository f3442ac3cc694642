/*
 * Callback with a success flag and message after a qualification is removed.
 */
package networking.interfaces;

public interface QualificationRemoved {
    void onQualificationRemoved(boolean successful, String message);
}
