/*
 * Serializable timezone entry holding its name, a list of country strings, and its UTC offset both
 * as an int and as a display string.
 */
package networking.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class Timezone implements Serializable {
    private ArrayList<String> countries;
    private String name;
    /**
     * The int offset and utcOffsetStr are stored separately, and neither is derived from the other
     * here.
     */
    private int utcOffset;
    private String utcOffsetStr;

    public ArrayList<String> getCountries() {
        return countries;
    }

    public String getName() {
        return name;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public String getUtcOffsetStr() {
        return utcOffsetStr;
    }
}
