/*
 * A single-method callback interface taking no arguments and returning nothing.
 */
package networking.interfaces;

public interface HandleResponse {
    void onHandleResponse();
}
