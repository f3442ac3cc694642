package com.alvelor.therapist.Base;

import android.content.Context;

import helpers.DialogHelper;
import helpers.SharedPreferencesManager;

/**
 * Base adapter for rows that act on their own (calls, dialogs): adds the dialog helper and the
 * shared preferences.
 */
public abstract class BaseActionRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    public BaseActionRecyclerAdapter(Context context) {
        super(context);
    }

    public DialogHelper getDialogHelper() {
        return DialogHelper.getInstance();
    }

    public SharedPreferencesManager getSharedPrefs() {
        return SharedPreferencesManager.getInstance(getContext());
    }

    /**
     * -1 when the item is not in the list.
     */
    public int getPosition(T item) {
        return getList().indexOf(item);
    }
}
