/*
 * Superclass that adds a shared Meta field of status and pagination data.
 */
package networking.responses.Base;

import networking.responses.Meta;

public class BaseResponse {

    public Meta meta;

}
