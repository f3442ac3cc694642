/*
 * Describes an offer-settings update made of two client flags plus lists of bundle ids to enable
 * and to disable.
 */
package networking.queries;

import java.io.Serializable;
import java.util.ArrayList;

public class OffersSettingsRequest implements Serializable {

    /**
     * Boxed Booleans stay null until set, so a flag that is never set carries no value.
     */
    private Boolean newClients;
    private Boolean retainedClients;
    /**
     * Lists start empty, so an unset list is sent as [] rather than null; the setters store the
     * caller's list by reference.
     */
    private ArrayList<Integer> enabledBundleIds = new ArrayList<>();
    private ArrayList<Integer> disabledBundleIds = new ArrayList<>();

    public void setDisabledBundleIds(ArrayList<Integer> disabledBundleIds) {
        this.disabledBundleIds = disabledBundleIds;
    }

    public void setEnabledBundleIds(ArrayList<Integer> enabledBundleIds) {
        this.enabledBundleIds = enabledBundleIds;
    }

    public void setNewClients(Boolean newClients) {
        this.newClients = newClients;
    }

    public void setRetainedClients(Boolean retainedClients) {
        this.retainedClients = retainedClients;
    }
}
