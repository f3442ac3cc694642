/*
 * Summary profile record parsed from JSON. Counts, rating, ranks and status are returned as
 * stored, while the combined prefix and name is chosen per language through
 * StringHelper.getLocalizedString.
 */
package networking.beans;

import helpers.StringHelper;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class BasicProfile {

    private int finishedSessionsCount;
    private String permaLink;
    private String prefixAndNameAr;
    private String prefixAndNameEn;
    private String profilePicFile;
    private ArrayList<Rank> ranks;
    /**
     * A primitive float, so a missing rating reads as 0 and cannot be told apart from a real zero.
     */
    private float rating;
    private int reviewsCount;
    private String userStatus;

    public int getFinishedSessionsCount() {
        return finishedSessionsCount;
    }

    public String getPermaLink() {
        return permaLink;
    }

    public String getPrefixAndName() {
        return StringHelper.getLocalizedString(prefixAndNameEn, prefixAndNameAr);
    }

    public String getProfilePicFile() {
        return profilePicFile;
    }

    public ArrayList<Rank> getRanks() {
        return ranks;
    }

    public float getRating() {
        return rating;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public String getUserStatus() {
        return userStatus;
    }
}
