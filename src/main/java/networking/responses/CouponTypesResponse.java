/*
 * Holds a list of type strings in the public types field.
 */
package networking.responses;

import java.util.ArrayList;

public class CouponTypesResponse {

    public ArrayList<String> types;

}
