/*
 * Callback delivering currencies as plain strings, plus a success flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

public interface CurrenciesRetrieved {
    void onCurrenciesRetrieved(ArrayList<String> currencies, boolean successful, String message);
}
