/*
 * Callback delivering a TherapistProfile, typed from the responses package rather than beans.
 */
package networking.interfaces;

import networking.responses.TherapistProfile;

public interface TherapistProfileRetrieved {
    void onTherapistProfileRetrieved(TherapistProfile therapistProfile, boolean successful, String message);
}
