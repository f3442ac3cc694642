/*
 * Base dialog fragment that fetches shared singletons in onAttach and applies a fixed dialog style
 * in onCreate. It offers several ways to show itself, and each one uses the runtime class name as
 * the fragment tag. BaseDialogFragment_ViewBinding fills in the optional loadManager and noData
 * views and routes the optional help view to onHelpPressed. setDimBackground needs the dialog's
 * window, which exists only after the dialog has been created.
 */
package com.alvelor.therapist.Base;

import CustomViews.LoadManager;

import Helpers.CLog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alvelor.therapist.CApp;
import com.alvelor.therapist.R;

import helpers.DialogHelper;
import helpers.IntercomHelper;
import helpers.SharedPreferencesManager;

public class BaseDialogFragment extends DialogFragment {
    public DialogHelper dialogHelper;
    public CApp app;
    /**
     * Runtime subclass name, used as the fragment tag on every show path and as the log tag.
     */
    public final String className = this.getClass().getName();
    public SharedPreferencesManager sharedPrefs;
    @BindView(R.id.loadManager) @Nullable protected LoadManager loadManager;
    @BindView(R.id.noData) @Nullable protected TextView noData;

    public void setDimBackground() {
        ColorDrawable drawable = new ColorDrawable(Color.BLACK);
        // Alpha runs from 0 to 255, so 100 gives a black backdrop at about 39% opacity (100/255).
        drawable.setAlpha(100);
        // getDialog() is null until the dialog has been created, so this must be called after that
        // point.
        getDialog().getWindow().setBackgroundDrawable(drawable);
    }

    public void hideKeyboard() {
        // Without a view there is no window token to pass, so the method returns early.
        if(getView() == null){
            return;
        }

        InputMethodManager imm = (InputMethodManager) getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard visible if it was opened with SHOW_FORCED.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public CApp getApp() {
        return app;
    }

    public DialogHelper getDialogHelper() {
        return dialogHelper;
    }

    @Nullable public LoadManager getLoadManager() {
        return loadManager;
    }

    public SharedPreferencesManager getSharedPrefs() {
        return sharedPrefs;
    }

    public void showFromContext(Context context) {
        // Only a FragmentActivity has a support fragment manager; any other context is ignored
        // without a message.
        if (context instanceof FragmentActivity) {
            try{
                FragmentTransaction ft = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                ft.add(this, className);
                // commit throws IllegalStateException once the activity has saved its state; the
                // catch logs the error instead of letting it crash the app.
                ft.commit();
            }
            catch (Exception error){
                CLog.e(className, error.getMessage(), error);
            }
        }
    }

    public void show(Context context) {
        // Overload of DialogFragment.show that takes a Context; it only forwards the call.
        showFromContext(context);
    }

    public void showFromFragment(Fragment fragment) {
        // Shows the dialog through the fragment manager that the given fragment belongs to, so
        // both share a host.
        showInManager(fragment.getFragmentManager());
    }

    public void showInManager(FragmentManager fragmentManager) {
        // Only the manager-based paths retain the instance across configuration changes;
        // showFromContext does not set this.
        setRetainInstance(true);
        show(fragmentManager, className);
    }

    public void setNoDataVisible(boolean visible) {
        if (noData != null) noData.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context != null) {
            dialogHelper = DialogHelper.getInstance();
            app = CApp.getInstance();
            sharedPrefs = SharedPreferencesManager.getInstance(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, because the dialog is created only after onCreate.
        setStyle(STYLE_NORMAL, R.style.V2_DialogThem);
    }

    @Optional
    @OnClick(R.id.help)
    public void onHelpPressed(View view) {
        IntercomHelper.displayIntercom();
    }

}
