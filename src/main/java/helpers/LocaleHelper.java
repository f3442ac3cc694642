package helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app language to a context: its strings come from that language's resources and its
 * layout direction follows it (right-to-left for "ar").
 */
public class LocaleHelper {

    /**
     * For attachBaseContext: returns a context whose configuration carries the language.
     */
    public static Context onAttach(Context context, String language) {
        return setLocale(context, language);
    }

    /**
     * Also sets the default locale and updates the context's own resources, so the application
     * object switches too.
     */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context.createConfigurationContext(configuration);
    }
}
