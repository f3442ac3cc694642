/*
 * Holds a list of OnlineDuration entries in the durations field.
 */
package networking.responses;

import java.util.ArrayList;

import networking.beans.OnlineDuration;

public class OnlineDurationsResponse {

    public ArrayList<OnlineDuration> durations;

}
