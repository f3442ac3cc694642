/*
 * Holds a Review list plus a ReviewsInfo object that Gson reads from the JSON key info.
 */
package networking.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import networking.beans.Review;
import networking.beans.ReviewsInfo;

public class ReviewsResponse {
    public ArrayList<Review> reviews;
    @SerializedName("info")
    public ReviewsInfo reviewsInfo;
}
