/*
 * Gson maps the JSON key basicInfo onto the single BasicInfo field.
 */
package networking.responses;

import com.google.gson.annotations.SerializedName;

import networking.beans.BasicInfo;

public class BasicInfoResponse {
    @SerializedName("basicInfo")
    public BasicInfo basicInfo;
}
