/*
 * Callback with a success flag and message after a qualification is added.
 */
package networking.interfaces;

public interface QualificationAdded {
    void onQualificationAdded(boolean successful, String message);
}
