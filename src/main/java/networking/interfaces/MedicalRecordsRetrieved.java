/*
 * Paged callback: a page number and total count accompany the medical records, followed by the
 * ClientInfo and the client id, then a success flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.ClientInfo;
import networking.beans.MedicalRecord;

public interface MedicalRecordsRetrieved {
    void onMedicalRecordsRetrieved(int page, int totalCount, ArrayList<MedicalRecord> medicalRecords, ClientInfo clientInfo, int clientId, boolean successful, String message);
}
