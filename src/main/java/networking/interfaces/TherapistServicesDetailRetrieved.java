/*
 * Callback delivering the therapist's ServicesDetails, plus a success flag and message.
 */
package networking.interfaces;

import networking.beans.ServicesDetails;

public interface TherapistServicesDetailRetrieved {
    void onTherapistServicesDetailRetrieved(ServicesDetails servicesDetails, boolean successful, String message);
}
