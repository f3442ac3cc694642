/*
 * Carries one slot's date-time and service id, sent under the keys tSlotDateTime and servId
 * through Gson's @SerializedName.
 */
package networking.queries;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddSingleTimeSlotRequest implements Serializable {

    @SerializedName("tSlotDateTime")
    String slotDateTime;

    @SerializedName("servId")
    int serviceId;

    public AddSingleTimeSlotRequest(String slotDateTime, int serviceId) {
        this.slotDateTime = slotDateTime;
        this.serviceId = serviceId;
    }
}
