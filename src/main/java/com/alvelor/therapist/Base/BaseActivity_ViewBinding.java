/*
 * Binds a BaseActivity's views by finding the optional loadManager and noData views in a source
 * view. When the layout has back and help views, it attaches debounced click listeners to them.
 * Any view that gets a listener is kept in a field so that unbind can detach it. unbind also
 * clears the activity's view fields, and it may run only once per binding.
 */
package com.alvelor.therapist.Base;

import CustomViews.LoadManager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class BaseActivity_ViewBinding implements Unbinder {
    public BaseActivity activity;
    public View backButton;
    public View helpButton;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity activity) {
        // With no source given it searches the window's decor view, so any view in the activity's
        // hierarchy can match.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity activity, View source) {
        this.activity = activity;

        // findOptionalViewAsType returns null when the id is absent, which matches the @Nullable
        // field.
        activity.loadManager = Utils.findOptionalViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
        // noData is a plain View, so a view of any type with this id is accepted without a cast.
        activity.noData = source.findViewById(R.id.noData);

        View back = source.findViewById(R.id.back);
        if (back != null) {
            backButton = back;
            // The debouncing listener ignores rapid repeat clicks, so a double tap leads to a
            // single back press.
            back.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    activity.onBackPressed(view);
                }
            });
        }

        View help = source.findViewById(R.id.help);
        if (help != null) {
            helpButton = help;
            help.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    activity.onHelpPressed(view);
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied into a local before the field is nulled, so the cleanup below still
        // reaches the activity.
        BaseActivity activity = this.activity;
        if (activity == null) {
            // A second unbind throws here, because the first one set the field to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.loadManager = null;
        activity.noData = null;

        // Only views that got a listener were stored; for a layout without back or help views
        // these steps are skipped.
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (helpButton != null) {
            helpButton.setOnClickListener(null);
            helpButton = null;
        }
    }
}
