/*
 * Gson maps allTimezones to the timezone list, while userTimezone holds one Timezone separately.
 */
package networking.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import networking.beans.Timezone;

public class TimezonesResponse {
    @SerializedName("allTimezones")
    public ArrayList<Timezone> timezones ;

    public Timezone userTimezone;
}
