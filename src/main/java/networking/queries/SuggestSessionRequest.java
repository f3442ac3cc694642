/*
 * Suggestion payload for a csId and a week, both fixed at construction and readable through
 * getters, with an optional reason and free text set later.
 */
package networking.queries;

public class SuggestSessionRequest
{

    private int csId;
    private int week;
    /**
     * The reason and text stay null unless their setters are called.
     */
    private String notSeeingClientReason;
    private String notSeeingClientText;

    public SuggestSessionRequest(int csId, int week)
    {
        this.csId = csId;
        this.week = week;
    }

    public int getCsId() {
        return csId;
    }

    public int getWeek() {
        return week;
    }

    public void setNotSeeingClientReason(String notSeeingClientReason) {
        this.notSeeingClientReason = notSeeingClientReason;
    }

    public void setNotSeeingClientText(String notSeeingClientText) {
        this.notSeeingClientText = notSeeingClientText;
    }
}
