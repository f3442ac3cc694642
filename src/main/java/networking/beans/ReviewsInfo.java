/*
 * An average rating, stored as a float, together with the number of reviews.
 */
package networking.beans;

public class ReviewsInfo {
	private float rating;
	private int reviewsCount;

	public float getRating() {
		return rating;
	}

	public int getReviewsCount() {
		return reviewsCount;
	}
}
