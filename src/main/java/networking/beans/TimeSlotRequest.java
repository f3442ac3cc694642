/*
 * Client's request for a time slot. Equality is by id, and getColor maps the request's status
 * string to a display color. The colors are resolved through CApp.getInstance(), so getColor needs
 * the application object to exist.
 */
package networking.beans;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.alvelor.global.R;
import com.alvelor.therapist.CApp;

public class TimeSlotRequest {
    private int clientId;
    private String clientUserName;
    private String createdAt;
    private String date;
    private int duration;
    private String expiresAt;
    private int id;
    private String status;
    private int therapistId;
    private String time;
    private int timeSlotId;
    /**
     * Stored flag read as-is; nothing here compares expiresAt with the current time to derive it.
     */
    private boolean isRequestExpired;

    /**
     * Requests are equal whenever their ids match, regardless of status or times.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof TimeSlotRequest && ((TimeSlotRequest) obj).getId() == id;
    }

    public int getClientId() {
        return clientId;
    }

    public String getClientUserName() {
        return clientUserName;
    }

    /**
     * Maps the status string to a color resource resolved against the app context; CANCELLED and
     * REJECTED share colorSchema33. Matching is exact and case-sensitive. For example, "approved"
     * gives colorSchema25, while "Approved" or the TimeSlot spelling "canceled" matches no case
     * and falls through to Color.DKGRAY.
     */
    public int getColor() {
        // Needed because switching on a null String throws NullPointerException; a null status
        // instead ends at the DKGRAY fallback.
        if (status != null) {
            switch (status) {
                case Status.PENDING:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema60);
                case Status.APPROVED:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema25);
                case Status.CANCELLED:
                case Status.REJECTED:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema33);
                case Status.RESCHEDULED:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema40);
                case Status.RESERVED:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema1);
                case Status.EXPIRED:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema8);
            }
        }
        return Color.DKGRAY;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getTherapistId() {
        return therapistId;
    }

    public String getTime() {
        return time;
    }

    public int getTimeSlotId() {
        return timeSlotId;
    }

    public boolean isRequestExpired() {
        return isRequestExpired;
    }

    /**
     * Status strings matched in getColor. RESERVED and CANCELLED use the same text as the matching
     * TimeSlot.Status constants, but the two sets are separate.
     */
    public interface Status {
        String PENDING = "pending";
        String APPROVED = "approved";
        String REJECTED = "rejected";
        String CANCELLED = "cancelled";
        String RESCHEDULED = "rescheduled";
        String RESERVED = "reserved";
        String EXPIRED = "expired";
    }
}
