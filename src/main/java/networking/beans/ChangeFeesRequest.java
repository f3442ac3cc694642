/*
 * Fee change request parsed from JSON and compared by id only. getColor maps the status string to
 * a color from the app resources, and Status lists the strings that mapping recognizes.
 */
package networking.beans;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.alvelor.global.R;
import com.alvelor.therapist.CApp;

public class ChangeFeesRequest {
    private int id;
    private boolean isDisabled;
    private ServiceFees.Country country;
    private String status;
    private String newPrice;
    private String requestDatetime;
    private Service service;

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof ChangeFeesRequest && ((ChangeFeesRequest)obj).getId() == id;
    }

    /**
     * Colors resolve against the CApp application context, so no view is needed. For example,
     * pending yields colorSchema60, while rejected and cancelled share colorSchema33. A null
     * status or any unlisted string falls through to Color.DKGRAY.
     */
    public int getColor(){
        if (status != null) {
            switch (status) {
                // String matching is exact and case-sensitive, so Approved would not match
                // approved.
                case ChangeFeesRequest.Status.APPROVED:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema25);
                case ChangeFeesRequest.Status.REJECTED:
                case ChangeFeesRequest.Status.CANCELLED:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema33);
                case ChangeFeesRequest.Status.EXPIRED:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema8);
                case ChangeFeesRequest.Status.PENDING:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema60);
            }
        }

        return Color.DKGRAY;

    }

    public ServiceFees.Country getCountry() {
        return country;
    }

    public int getId() {
        return id;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getRequestDatetime() {
        return requestDatetime;
    }

    public Service getService() {
        return service;
    }

    public String getStatus() {
        return status;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    /**
     * These are compile-time constant strings, which is what lets them serve as the case labels in
     * getColor.
     */
    public interface Status {
        String CANCELLED = "cancelled";
        String APPROVED = "approved";
        String REJECTED = "rejected";
        String PENDING = "pending";
        String EXPIRED = "expired";
    }
}
