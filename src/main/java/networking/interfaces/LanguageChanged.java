/*
 * Callback echoing the chosen language string, plus a success flag and message.
 */
package networking.interfaces;

public interface LanguageChanged {
    void onLanguageChanged(String language, boolean successful, String message);
}
