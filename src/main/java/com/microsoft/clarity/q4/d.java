package com.microsoft.clarity.q4;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import helpers.DialogHelper;
import helpers.SharedPreferencesManager;

/**
 * Base of the compound views that inflate their layout into themselves.
 */
public class d extends FrameLayout {

    public d(Context context) {
        super(context);
    }

    public d(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogHelper getDialogHelper() {
        return DialogHelper.getInstance();
    }

    public SharedPreferencesManager getSharedPreferencesManager() {
        return SharedPreferencesManager.getInstance(getContext());
    }
}
