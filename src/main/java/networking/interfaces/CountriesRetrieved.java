/*
 * Callback delivering the list of countries, plus a success flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Country;

public interface CountriesRetrieved {
    void onCountriesRetrieved(ArrayList<Country> countries, boolean successful, String message);
}
