/*
 * Gson maps the JSON key therapistInfo to basicProfile, while config has no SerializedName
 * override.
 */
package networking.responses;

import com.google.gson.annotations.SerializedName;

import networking.beans.BasicProfile;
import networking.beans.TherapistConfig;

public class BasicProfileResponse {
    @SerializedName("therapistInfo")
    public BasicProfile basicProfile;

    public TherapistConfig config;
}
