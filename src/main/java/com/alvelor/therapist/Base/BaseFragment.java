/*
 * Base fragment that fetches shared singletons in onAttach. It adds helpers for the keyboard, for
 * back navigation through nested child fragments, and for an optional "no data" view. The view's
 * text can be set whether it is a TextView or a group that holds one. BaseFragment_ViewBinding
 * fills in loadManager and noData and routes the optional help view. The child back-stack methods
 * recurse into the last fragment of each child manager; a child that is not a BaseFragment fails
 * the cast, and the caught exception makes the method return false.
 */
package com.alvelor.therapist.Base;

import CustomViews.LoadManager;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alvelor.therapist.CApp;
import com.alvelor.therapist.R;

import helpers.DialogHelper;
import helpers.IntercomHelper;
import helpers.SharedPreferencesManager;

public class BaseFragment extends Fragment {
    public final String className = this.getClass().getName();
    public DialogHelper dialogHelper;
    public CApp app;
    public SharedPreferencesManager sharedPrefs;
    @BindView(R.id.loadManager) @Nullable protected LoadManager loadManager;
    @BindView(R.id.noData) @Nullable protected View noData;

    public void hideKeyboard() {
        // Both the activity and the context are null once the fragment is detached; in that case
        // the call does nothing.
        if(getActivity() != null && getContext() != null) {
            View view = getActivity().getCurrentFocus();
            if(view != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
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

    public String getScreenName() {
        // Empty by default; subclasses can override it to supply a name.
        return "";
    }

    public void goBack() {
        // Needs an attached activity, because getActivity() returns null after detach.
        getActivity().onBackPressed();
    }

    public boolean hasChildBackStack() {
        // True when this fragment's child back stack holds at least one entry.
        return !(getChildFragmentManager().getBackStackEntryCount() == 0);
    }

    /**
     * Pops at the deepest level that has an entry. Example: A's child stack holds B, and B's holds
     * C. A asks B, B asks C, C's stack is empty so C returns false, B pops C and returns true, and
     * A pops nothing.
     */
    public boolean popChildBackStack() {
        try{
            if(!(getChildFragmentManager().getBackStackEntryCount() == 0)){
                FragmentManager fm = getChildFragmentManager();
                // The last entry of getFragments() is treated as the top child.
                BaseFragment frg = (BaseFragment) fm.getFragments().get(fm.getFragments().size() - 1);
                boolean poped = frg.popChildBackStack();
                if(!poped){
                    fm.popBackStackImmediate();
                }

                // Returns true whether the pop happened here or deeper, so the caller knows the
                // back press was handled.
                return true;
            }
            else {
                return false;
            }
        }
        catch (Exception error){
            // Any failure, including a failed cast, counts as nothing popped.
            Log.e(className, error.getMessage(), error);
            return false;
        }
    }

    /**
     * Walks down through the last child of each non-empty child back stack until it reaches a
     * fragment with an empty stack, which returns false. Unless a subclass in the chain overrides
     * this method, the result is false.
     */
    public boolean handleChildBack() {
        try{
            if(!(getChildFragmentManager().getBackStackEntryCount() == 0)){
                FragmentManager fm = getChildFragmentManager();
                BaseFragment frg = (BaseFragment) fm.getFragments().get(fm.getFragments().size() - 1);
                return frg.handleChildBack();
            }
            else {
                return false;
            }
        }
        catch (Exception error){
            return false;
        }
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onReloadData() {
    }

    /** Called by Home when this fragment's tab becomes the current page. */
    public void onSelected() {
    }

    /**
     * Sets the text on noData if it is a TextView, or on the first direct TextView child if it is
     * a ViewGroup. Deeper descendants are not searched, and null text leaves the view unchanged.
     */
    public void setNoDataText(String text) {
        if(noData != null && text != null) {
            if(noData instanceof TextView){
                ((TextView)noData).setText(text);
            }
            else if(noData instanceof ViewGroup){
                ViewGroup vg = (ViewGroup)noData;
                for(int i = 0; i < vg.getChildCount(); i++){
                    if(vg.getChildAt(i) instanceof TextView){
                        ((TextView)vg.getChildAt(i)).setText(text);
                        // Stops at the first match, so only one child TextView is changed.
                        return;
                    }
                }
            }
        }
    }

    public void setNoDataVisible(boolean visible) {
        // Passing null text changes only the visibility.
        this.setNoDataState(visible, null);
    }

    public void setNoDataState(boolean visible, String text) {
        if (noData != null){
            noData.setVisibility(visible ? View.VISIBLE : View.GONE);
            // Applies the same text rule as setNoDataText after setting visibility. The early
            // return in the loop skips nothing, because visibility has already been applied.
            if(text != null){
                if(noData instanceof TextView){
                    ((TextView)noData).setText(text);
                }
                else if(noData instanceof ViewGroup){
                    ViewGroup vg = (ViewGroup)noData;
                    for(int i = 0; i < vg.getChildCount(); i++){
                        if(vg.getChildAt(i) instanceof TextView){
                            ((TextView)vg.getChildAt(i)).setText(text);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            dialogHelper = DialogHelper.getInstance();
            app = CApp.getInstance();
            sharedPrefs = SharedPreferencesManager.getInstance(context);
        }
    }

    @Optional
    @OnClick(R.id.help)
    public void onHelpPressed(View view) {
        IntercomHelper.displayIntercom();
    }
}
