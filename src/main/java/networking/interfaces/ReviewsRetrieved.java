/*
 * Paged callback: a page number and total count accompany a ReviewsInfo summary and the list of
 * reviews.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Review;
import networking.beans.ReviewsInfo;

public interface ReviewsRetrieved {
    void onReviewsRetrieved(int page, int totalCount, ReviewsInfo reviewsInfo, ArrayList<Review> reviews, boolean successful, String message);
}
