/*
 * Offers one slot, sent as tSlotId, to a client with an expiry in hours. All three values are
 * boxed and may be passed as null.
 */
package networking.queries;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SuggestTimeSlotRequest implements Serializable {

    private Integer clientId;

    @SerializedName("tSlotId")
    private Integer slotId;

    private Integer expiresInHrs;

    public SuggestTimeSlotRequest(Integer clientId, Integer slotId, Integer expiresInHrs) {
        this.clientId = clientId;
        this.slotId = slotId;
        this.expiresInHrs = expiresInHrs;
    }
}
