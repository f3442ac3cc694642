/*
 * Holds a csId and a dispute reason, both set once in the constructor.
 */
package networking.queries;

import java.io.Serializable;

public class DisputeRequest implements Serializable
{
    private Integer csId;
    private String reason;

    public DisputeRequest(Integer csId, String reason)
    {
        this.csId = csId;
        this.reason = reason;
    }
}
