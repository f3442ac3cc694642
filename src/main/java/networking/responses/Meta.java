/*
 * Serializable status block with codes, a success flag, message text and pagination.
 */
package networking.responses;

import java.io.Serializable;

public class Meta implements Serializable {

    public int code;
    public int errorCode;
    public boolean success;
    public MessageMeta message;
    public PaginationMeta pagination;

}
