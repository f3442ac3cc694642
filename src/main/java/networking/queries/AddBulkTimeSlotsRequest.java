/*
 * Carries a bulk time-slot creation: one slot time for one service over a date range, serialized
 * with the keys given in @SerializedName.
 */
package networking.queries;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddBulkTimeSlotsRequest implements Serializable {

    @SerializedName("dateRange")
    ArrayList<String> dateRange;

    @SerializedName("tSlotTime")
    String slotTime;

    @SerializedName("servId")
    int serviceId;

    public AddBulkTimeSlotsRequest(String startDate, String endDate, String slotTime, int serviceId) {
        // dateRange always holds exactly two entries in argument order, e.g. [startDate, endDate];
        // swapping the arguments swaps the order sent.
        dateRange = new ArrayList<>();
        dateRange.add(startDate);
        dateRange.add(endDate);

        this.slotTime = slotTime;
        this.serviceId = serviceId;
    }
}
