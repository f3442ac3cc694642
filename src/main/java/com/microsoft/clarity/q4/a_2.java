package com.microsoft.clarity.q4;

import android.content.Context;

import helpers.DialogHelper;
import helpers.SharedPreferencesManager;

/**
 * Base adapter for rows that act on their own (calls, dialogs): adds the dialog helper and the
 * shared preferences.
 */
public abstract class a_2<T> extends b<T> {

    public a_2(Context context) {
        super(context);
    }

    public DialogHelper f() {
        return DialogHelper.getInstance();
    }

    public SharedPreferencesManager g() {
        return SharedPreferencesManager.getInstance(getContext());
    }

    /**
     * -1 when the item is not in the list.
     */
    public int getPosition(T item) {
        return getList().indexOf(item);
    }
}
