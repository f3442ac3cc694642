/*
 * Serializable holder of a therapist's profile parts (client categories, links, main spec, old
 * profile and qualifications) kept in private fields exposed only through getters.
 */
package networking.responses;

import java.io.Serializable;
import java.util.ArrayList;

import networking.beans.ClientCat;
import networking.beans.Link;
import networking.beans.MainSpec;
import networking.beans.OldProfile;
import networking.beans.Qualifications;

public class TherapistProfile implements Serializable {
    private ArrayList<ClientCat> clientCats;
    private ArrayList<Link> links;
    private MainSpec mainSpec;
    private OldProfile oldProfile;
    private Qualifications qualifications;

    /**
     * Returns the stored list reference directly, so a caller that changes the list changes this
     * object's state.
     */
    public ArrayList<ClientCat> getClientCats() {
        return clientCats;
    }

    public ArrayList<Link> getLinks() {
        return links;
    }

    public MainSpec getMainSpec() {
        return mainSpec;
    }

    public OldProfile getOldProfile() {
        return oldProfile;
    }

    public Qualifications getQualifications() {
        return qualifications;
    }
}
