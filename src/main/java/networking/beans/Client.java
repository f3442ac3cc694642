/*
 * Client summary parsed from JSON. SerializedName maps the clntName and clntId keys onto
 * clientName and id, and equality compares only that id.
 */
package networking.beans;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Client {
    @SerializedName("clntName")
    private String clientName;
    private int csId;
    @SerializedName("clntId")
    private int id;
    private String latestSessionDate;
    private int numberOfSessions;
    /**
     * Arrives as a String, so any numeric use needs parsing by the caller.
     */
    private String ratingAvg;
    /**
     * Reads false when the key is missing.
     */
    private boolean showSuggestSessionButton;

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Client && ((Client)obj).getId() == id;
    }

    public String getClientName() {
        return clientName;
    }

    public int getCsId() {
        return csId;
    }

    public int getId() {
        return id;
    }

    public String getLatestSessionDate() {
        return latestSessionDate;
    }

    public int getNumberOfSessions() {
        return numberOfSessions;
    }

    public String getRatingAvg() {
        return ratingAvg;
    }

    public boolean isShowSuggestSessionButton() {
        return showSuggestSessionButton;
    }
}
