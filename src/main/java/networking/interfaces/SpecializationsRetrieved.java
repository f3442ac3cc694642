/*
 * Callback delivering the list of specializations, plus a success flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Specialization;

public interface SpecializationsRetrieved {
    void onSpecializationsRetrieved(ArrayList<Specialization> specializations, boolean successful, String message);
}
