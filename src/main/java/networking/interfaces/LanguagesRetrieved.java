/*
 * Callback delivering the list of Language entries, plus a success flag and message.
 */
package networking.interfaces;

import java.util.ArrayList;

import networking.beans.Language;

public interface LanguagesRetrieved {
    void onLanguagesRetrieved(ArrayList<Language> languages, boolean successful, String message);
}
