/*
 * Callback carrying only a success flag and message after a dispute is submitted.
 */
package networking.interfaces;

public interface DisputeSubmitted {

    void onDisputeSubmitted(boolean successful, String message);
}
