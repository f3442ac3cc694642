/*
 * Holds currency entries as a plain list of strings.
 */
package networking.responses;

import java.util.ArrayList;

public class CurrenciesResponse {

    public ArrayList<String> currencies;

}
