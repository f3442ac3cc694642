/*
 * Switches the app language for one activity: showLanguageSelection offers English or Arabic,
 * changeLanguage decides whether the server must be told, and updateLanguage stores the code,
 * applies it and relaunches the app at the welcome screen. A signed-in user's choice goes to
 * UserManager first, behind a loading dialog, and is applied only when the server reports success.
 * A signed-out user's choice is applied at once.
 */
package helpers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.alvelor.therapist.CApp;
import com.alvelor.therapist.R;
import com.alvelor.therapist.Startup.WelcomeActivity;

import networking.interfaces.LanguageChanged;
import networking.managers.UserManager;

public class LanguageManager {
    private Activity activity;
    private DialogHelper dialogHelper;

    public LanguageManager(Activity activity) {
        this.activity = activity;
        this.dialogHelper = DialogHelper.getInstance();
    }

    /**
     * The code is saved before the locale is applied and the app relaunched, so StringHelper and
     * the relaunched screens read the new value. NEW_TASK with CLEAR_TASK drops every existing
     * screen so none keeps text in the old language, and finish closes this one too.
     */
    private void updateLanguage(String language) {
        if (activity == null) return;

        SharedPreferencesManager.setLanguage(activity, language);
        CApp.getInstance().applyLocale();

        Intent intent = new Intent(activity, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void changeLanguage(String language) {
        if (activity == null) return;

        if (!SharedPreferencesManager.getInstance(activity).isLoggedIn()) {
            updateLanguage(language);
            return;
        }

        dialogHelper.showLoadingDialog(activity);
        // On success the code the callback passes back is applied, not the argument. On failure an
        // error dialog shows the server's message and the stored language stays as it was.
        new UserManager(activity).changeLanguage(language, new LanguageChanged() {
            @Override
            public void onLanguageChanged(String selectedLanguage,
                                           boolean result, String errorMessage) {
                dialogHelper.hideLoadingDialog();
                if (!result) {
                    dialogHelper.showErrorDialog(activity,
                            StringHelper.getString(R.string.errorFailed),
                            errorMessage);
                } else {
                    updateLanguage(selectedLanguage);
                }
            }
        });
    }

    public void showLanguageSelection() {
        if (activity == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        final String[] languages = {"en", "ar"};
        builder.setTitle(StringHelper.getString(R.string.selectLanguage));

        // Codes and labels share indices, so tapping the second entry (which = 1) passes "ar". Any
        // stored code that does not contain "en" preselects Arabic.
        builder.setSingleChoiceItems(new String[]{
                        StringHelper.getString(R.string.english),
                        StringHelper.getString(R.string.arabic)
                },
                SharedPreferencesManager.getLanguage(activity).contains("en") ? 0 : 1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        changeLanguage(languages[which]);
                    }
                });
        builder.show();
    }
}
