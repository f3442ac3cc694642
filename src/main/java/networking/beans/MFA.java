/*
 * Record holding a session id and a Channels object with email and sms strings. Channels is an
 * inner class, so serializing it also writes the enclosing MFA.
 */
package networking.beans;

import java.io.Serializable;

@SuppressWarnings("unused")
public class MFA implements Serializable {
    private String sessionId;
    private Channels channels;

    public Channels getChannels() {
        return channels;
    }

    public String getSessionId() {
        return sessionId;
    }

    public class Channels implements Serializable {

        private String email;
        private String sms;

        public String getEmail() {
            return email;
        }

        public String getSms() {
            return sms;
        }
    }
}
