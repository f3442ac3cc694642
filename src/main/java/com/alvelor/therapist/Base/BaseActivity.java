/*
 * Base activity that applies the saved language before any resources load and fetches shared
 * singletons in onCreate: the dialog helper, the app instance and the preferences manager.
 * Subclasses reach them through the getters. BaseActivity_ViewBinding fills in the optional
 * loadManager and noData views, and routes the optional back and help views to onBackPressed(View)
 * and onHelpPressed(View). The fields set in onCreate stay null until super.onCreate has run, so
 * subclasses must call it before using them.
 */
package com.alvelor.therapist.Base;

import CustomViews.LoadManager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alvelor.therapist.CApp;
import com.alvelor.therapist.R;

import helpers.DialogHelper;
import helpers.IntercomHelper;
import helpers.LocaleHelper;
import helpers.SharedPreferencesManager;

public class BaseActivity extends AppCompatActivity {
    public DialogHelper dialogHelper;
    public CApp app;
    public String className;
    @BindView(R.id.loadManager)
    @Nullable
    protected LoadManager loadManager;
    @BindView(R.id.noData)
    @Nullable
    protected View noData;
    public SharedPreferencesManager sharedPrefs;

    @Override
    public void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so sharedPrefs is still null here and the
        // language is read straight from newBase instead.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, SharedPreferencesManager.getLanguage(newBase)));
    }

    public void hideKeyboard() {
        // The focused view supplies the window token; when nothing has focus there is no token and
        // the method does nothing.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public CApp getApp() {
        return app;
    }

    public DialogHelper getDialogHelper() {
        return dialogHelper;
    }

    @Nullable
    public LoadManager getLoadManager() {
        return loadManager;
    }

    public SharedPreferencesManager getSharedPrefs() {
        return sharedPrefs;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onViewReady() {
    }

    public void setNoDataVisible(boolean visible) {
        // When the layout has no noData view the field stays null and this does nothing. GONE is
        // used rather than INVISIBLE so a hidden view takes no layout space.
        if (noData != null) noData.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Optional
    @OnClick(R.id.back)
    public void onBackPressed(View view) {
        // Tied to the optional back view, so an on-screen back button behaves the same as the
        // system back key.
        onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the runtime subclass name, not "BaseActivity", because getClass() returns the
        // concrete class.
        className = getClass().getName();
        dialogHelper = DialogHelper.getInstance();
        app = CApp.getInstance();
        sharedPrefs = SharedPreferencesManager.getInstance(this);
        // Sets the locale on the activity itself after creation, as well as on the context wrapped
        // in attachBaseContext.
        LocaleHelper.setLocale(this, SharedPreferencesManager.getLanguage(this));
    }

    @Optional
    @OnClick(R.id.help)
    public void onHelpPressed(View view) {
        IntercomHelper.displayIntercom();
    }
}
