package networking.beans;

/**
 * A therapist's rank, shown beside the flag image at the given URL.
 */
public class Rank {
    private int rank;
    private String flag;

    public int getRank() {
        return rank;
    }

    public String getFlag() {
        return flag;
    }
}
