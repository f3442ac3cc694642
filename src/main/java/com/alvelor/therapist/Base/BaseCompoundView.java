/*
 * Gives compound views access to the dialog helper singleton and to the preferences manager for
 * this view's context. Both getters call getInstance on every use rather than keeping a field.
 */
package com.alvelor.therapist.Base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import helpers.DialogHelper;
import helpers.SharedPreferencesManager;

/**
 * Base of the compound views that inflate their layout into themselves.
 */
public class BaseCompoundView extends FrameLayout {

    public BaseCompoundView(Context context) {
        super(context);
    }

    public BaseCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogHelper getDialogHelper() {
        return DialogHelper.getInstance();
    }

    public SharedPreferencesManager getSharedPreferencesManager() {
        return SharedPreferencesManager.getInstance(getContext());
    }
}
