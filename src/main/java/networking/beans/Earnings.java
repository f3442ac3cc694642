/*
 * Earnings summary parsed from JSON. The avg key becomes an Average of EGP and USD integers, and
 * earningsData becomes a list of monthly Earning entries whose month names are localized through
 * StringHelper.getLocalizedString.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

import helpers.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class Earnings implements Serializable {

    @SerializedName("avg")
    private Average average;

    @SerializedName("earningsData")
    private ArrayList<Earning> earnings;

    public Average getAverage() {
        return average;
    }

    public ArrayList<Earning> getEarnings() {
        return earnings;
    }

    /**
     * Average and Earning are inner, non-static classes, so Java serialization of either one also
     * writes the enclosing Earnings instance.
     */
    public class Average implements Serializable {
        private int EGP;
        private int USD;

        public int getEGP() {
            return EGP;
        }

        public int getUSD() {
            return USD;
        }
    }

    public class Earning implements Serializable {
        private int EGP;
        private String monthNameAr;
        private String monthNameEn;
        private int USD;

        public int getEGP() {
            return EGP;
        }

        public String getMonthName() {
            return StringHelper.getLocalizedString(monthNameEn, monthNameAr);
        }

        public int getUSD() {
            return USD;
        }
    }
}
