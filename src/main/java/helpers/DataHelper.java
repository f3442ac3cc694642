package helpers;

/**
 * Session data held by CApp beside the profile. Nothing in the app keeps data in it yet, so
 * clear() has nothing to drop.
 */
public class DataHelper {

    public void clear() {
    }
}
