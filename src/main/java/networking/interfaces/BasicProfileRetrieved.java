/*
 * Callback delivering the basic profile and the therapist's TherapistConfig flags in one call,
 * plus a success flag and message.
 */
package networking.interfaces;

import networking.beans.BasicProfile;
import networking.beans.TherapistConfig;

public interface BasicProfileRetrieved {
    void onBasicProfileRetrieved(BasicProfile basicProfile, TherapistConfig therapistConfig, boolean successful, String message);
}
