/*
 * Picks text in the language stored by SharedPreferencesManager rather than the device locale. The
 * getLocalized methods choose between an English and an Arabic value, and getString looks up a
 * string resource under that language. English is the fallback for any code other than ar.
 */
package helpers;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.alvelor.therapist.CApp;

import java.util.ArrayList;
import java.util.Locale;

public class StringHelper {

    public static String[] getLocalizedArray(String[] enArr, String[] arArr) {

        // Before the application instance exists there is no stored language to read, so the
        // English value is returned.
        if (CApp.getInstance() == null) return enArr;

        String language = SharedPreferencesManager.getLanguage(CApp.getInstance());

        switch (language) {
            case "en": return enArr;
            case "ar": return arArr;
            default: return enArr;
        }

    }

    public static ArrayList<String> getLocalizedArray(ArrayList<String> enArr, ArrayList<String> arArr) {

        if (CApp.getInstance() == null) return enArr;

        String language = SharedPreferencesManager.getLanguage(CApp.getInstance());

        switch (language) {
            case "en": return enArr;
            case "ar": return arArr;
            default: return enArr;
        }

    }

    public static String getLocalizedString(String en, String ar) {

        if (CApp.getInstance() == null) return en;

        String language = SharedPreferencesManager.getLanguage(CApp.getInstance());

        switch (language) {
            case "en": return en;
            case "ar": return ar;
            default: return en;
        }

    }

    public static String getString(int stringId) {

        Context context = CApp.getInstance();

        Resources resources = context.getResources();
        AssetManager assets = resources.getAssets();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The configuration is copied so the app's shared Resources keep their own locale. A fresh
        // Resources built from the copy resolves stringId in Arabic when the stored code is "ar"
        // and in US English otherwise, so "fr" gives the English text.
        Configuration config = new Configuration(resources.getConfiguration());
        config.locale = SharedPreferencesManager.getLanguage(context).equals("ar") ?
                new Locale("ar") :
                Locale.US;
        resources = new Resources(assets, metrics, config);
        String str = resources.getString(stringId);

        return str;
    }
}
