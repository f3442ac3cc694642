/*
 * Read-only holder of a therapist's configuration flags, delivered together with a basic profile
 * through BasicProfileRetrieved. Every field is private and has only a getter, so nothing in this
 * class assigns values; whatever fills the object sets them directly. The nested preferences type
 * carries the time window and new-client choice that go with the time-slot request flags.
 */
package networking.beans;

import java.io.Serializable;

public class TherapistConfig {
    private boolean acceptsTimeSlotRequests;
    /**
     * Companion details for acceptsTimeSlotRequests; the flag and this object are read through
     * separate getters and are not checked against each other here.
     */
    private AcceptsTimeSlotRequestsPreferences acceptsTimeSlotRequestsPreferences;
    /**
     * Kept apart from acceptsTimeSlotRequests; this class does not tie the two flags together, so
     * callers read each one on its own.
     */
    private boolean canAcceptTimeSlotRequests;
    private boolean displayAdminWarning;
    /**
     * Same content type that SessionRoomMethodRetrieved passes to its callback; read here
     * alongside the displayAdminWarning flag.
     */
    private DisplayAdminWarningContent displayAdminWarningContent;
    private boolean goOnlineEnabled;
    private boolean hideInvoicesTab;
    private boolean promoAnswer;

    public AcceptsTimeSlotRequestsPreferences getAcceptsTimeSlotRequestsPreferences() {
        return acceptsTimeSlotRequestsPreferences;
    }

    public DisplayAdminWarningContent getDisplayAdminWarningContent() {
        return displayAdminWarningContent;
    }

    public boolean isAcceptsTimeSlotRequests() {
        return acceptsTimeSlotRequests;
    }

    public boolean isCanAcceptTimeSlotRequests() {
        return canAcceptTimeSlotRequests;
    }

    public boolean isDisplayAdminWarning() {
        return displayAdminWarning;
    }

    public boolean isGoOnlineEnabled() {
        return goOnlineEnabled;
    }

    public boolean isHideInvoicesTab() {
        return hideInvoicesTab;
    }

    public boolean isPromoAnswer() {
        return promoAnswer;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing TherapistConfig. fromTime
     * and toTime stay raw strings, with no parsing or order check between them.
     */
    public class AcceptsTimeSlotRequestsPreferences implements Serializable {
        private String fromTime;
        private boolean newClients;
        private String toTime;

        public String getFromTime() {
            return fromTime;
        }

        public String getToTime() {
            return toTime;
        }

        public boolean isNewClients() {
            return newClients;
        }
    }
}
