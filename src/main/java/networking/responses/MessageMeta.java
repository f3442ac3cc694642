/*
 * Serializable message text in English and Arabic; getMessage passes en, then ar, to StringHelper.
 */
package networking.responses;

import helpers.StringHelper;

import java.io.Serializable;

public class MessageMeta implements Serializable {

    public String ar;
    public String en;

    public String getMessage() {
        return StringHelper.getLocalizedString(en, ar);
    }
}
