/*
 * A channel's enabled flag together with the reason string that comes with it.
 */
package networking.beans;

import java.io.Serializable;

public class NotificationChannel implements Serializable {
	private boolean enabled;
	private String reason;

	public String getReason() {
		return reason;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
