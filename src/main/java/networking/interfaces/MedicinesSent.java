/*
 * Callback returning the sent medicines list and a separate medicine to favorite, plus the
 * outcome.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Medicine;

public interface MedicinesSent {
    void onMedicinesSent(ArrayList<Medicine> medicines, Medicine medicineToFavorite, boolean successful, String message);
}
