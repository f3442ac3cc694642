/*
 * Dispute record parsed from JSON and compared by id only. getColor maps the status string to a
 * resource color, and getReply picks the localized reply. Several fields are package-private, so
 * other classes in networking.beans can read them directly.
 */
package networking.beans;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.alvelor.global.R;
import com.alvelor.therapist.CApp;

import helpers.StringHelper;

@SuppressWarnings("unused")
public class Dispute {

    int id;
    String createdAt;
    String fldLastUpdatedAt;
    String therapistReason;
    private String replyAr;
    private String replyEn;
    int csId;
    String status;
    int therapistId;

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Dispute && ((Dispute)obj).getId() == id;
    }

    /**
     * For example, open yields colorSchema60, rejected colorSchema33 and closed colorSchema8. A
     * null status, or any other string such as pending, returns Color.DKGRAY. Colors resolve
     * against the CApp application context.
     */
    public int getColor(){
        if (status != null) {
            switch (status) {
                case Dispute.Status.OPEN:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema60);
                case Dispute.Status.REJECTED:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema33);
                case Dispute.Status.CLOSED:
                    return ContextCompat.getColor(CApp.getInstance(), R.color.colorSchema8);
                }
            }

        return Color.DKGRAY;

    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCsId() {
        return csId;
    }

    public String getFldLastUpdatedAt() {
        return fldLastUpdatedAt;
    }

    public int getId() {
        return id;
    }

    public String getReply() {
        return StringHelper.getLocalizedString(replyEn, replyAr);
    }

    public String getStatus() {
        return status;
    }

    public int getTherapistId() {
        return therapistId;
    }

    public String getTherapistReason() {
        return therapistReason;
    }

    /**
     * The case labels in getColor depend on these being compile-time constant strings.
     */
    public interface Status{
        String OPEN = "open";
        String REJECTED = "rejected";
        String CLOSED = "closed";
    }
}
