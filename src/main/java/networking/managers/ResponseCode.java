/*
 * Groups named integer codes as constants, implicitly public, static and final in an interface.
 */
package networking.managers;

public interface ResponseCode {
    int SUCCESS = 200;
    int BAD_REQUEST = 400;
    int UNAUTHORIZED=401;
    int MFA_REQUIRED = 101;
}
