/*
 * Mutable holder for a time-slot request preference: an on/off value, a new-clients flag and a
 * from/to time window, each filled through a setter.
 */
package networking.queries;

import java.io.Serializable;

public class ChangeRequestTimeSlotPreferencesRequest implements Serializable {

    /**
     * Primitive booleans default to false, so flags that are never set are still sent as false,
     * while unset times stay null.
     */
    boolean value;
    boolean newClients;
    String fromTime;
    String toTime;

    public void setValue(boolean value) {
        this.value = value;
    }

    public void setNewClients(boolean newClients) {
        this.newClients = newClients;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
}
