/*
 * Pairs client info with its medical record list and a total session count.
 */
package networking.responses;

import java.util.ArrayList;

import networking.beans.ClientInfo;
import networking.beans.MedicalRecord;

public class MedicalRecordsResponse {
    public ClientInfo client;
    public ArrayList<MedicalRecord> data;
    public int totalNumberOfSessionsCount;
}
