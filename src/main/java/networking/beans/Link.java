/*
 * Serializable link record compared by id only, holding the URL, title, type, and added and
 * updated timestamps as raw strings.
 */
package networking.beans;

import java.io.Serializable;

public class Link implements Serializable {
    private int id;
    private String dateTimeAdded;
    private String dateTimeUpdated;
    private String link;
    private String title;
    private String type;

    /**
     * Two links with the same id are equal even if their title or URL differ.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Link && ((Link)obj).getId() == id;
    }

    public String getDateTimeAdded() {
        return dateTimeAdded;
    }

    public String getDateTimeUpdated() {
        return dateTimeUpdated;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
