/*
 * Note record that ties together a therapist, client, service and session, with body text and
 * created and updated timestamps as strings. The therapist name is localized through
 * StringHelper.getLocalizedString.
 */
package networking.beans;

import helpers.StringHelper;

public class MedicalNotes {

    /**
     * The identity equals relies on; the other fields can differ between two copies of the same
     * note.
     */
    private int noteId;
    private int therapistId;
    private String therapistNameEn;
    private String therapistNameAr;
    private int clientId;
    private String clientName;
    private String serviceType;
    private int serviceId;
    private String sessionDateTime;
    private int csId;
    private String body;
    private String noteCreatedAt;
    private String noteUpdatedAt;

    /**
     * Equality uses only noteId and requires exactly the same class, so a subclass instance never
     * equals a MedicalNotes, unlike the instanceof checks in the other beans.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MedicalNotes notes = (MedicalNotes) o;

        return noteId == notes.noteId;
    }

    public String getBody() {
        return body;
    }

    public int getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public int getCsId() {
        return csId;
    }

    public String getNoteCreatedAt() {
        return noteCreatedAt;
    }

    public int getNoteId() {
        return noteId;
    }

    public String getNoteUpdatedAt() {
        return noteUpdatedAt;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSessionDateTime() {
        return sessionDateTime;
    }

    public int getTherapistId() {
        return therapistId;
    }

    public String getTherapistName(){
        return StringHelper.getLocalizedString(therapistNameEn, therapistNameAr);
    }
}
