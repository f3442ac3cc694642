/*
 * Gson deserialization target that maps the JSON field prefix onto the plural prefixes list.
 */
package networking.responses;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import networking.beans.Prefix;

public class PrefixesResponse {

    @SerializedName("prefix")
    public ArrayList<Prefix> prefixes;
}
