/*
 * Callback delivering a list of timezones, with a success flag and a message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Timezone;

public interface TimezonesRetrieved {
    void onTimezonesRetrieved(ArrayList<Timezone> timezones, boolean success, String message);
}
