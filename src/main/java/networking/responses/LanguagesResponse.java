/*
 * Holds a list of Language entries read from the JSON key languages.
 */
package networking.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import networking.beans.Language;

public class LanguagesResponse {

    @SerializedName("languages")
    public ArrayList<Language> languages;

}
