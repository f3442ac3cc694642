/*
 * Binds a BaseFragment's optional loadManager and noData views from its view, and sets a debounced
 * click listener on the help view when one exists. unbind nulls those fields and removes the
 * listener. It throws if the binding was already cleared.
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

public class BaseFragment_ViewBinding implements Unbinder {
    public BaseFragment target;
    public View helpView;

    @UiThread
    public BaseFragment_ViewBinding(final BaseFragment target, View source) {
        this.target = target;

        target.loadManager = Utils.findOptionalViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
        // noData stays a plain View, so BaseFragment's TextView-or-ViewGroup check decides how its
        // text is set.
        target.noData = source.findViewById(R.id.noData);

        View help = source.findViewById(R.id.help);
        if (help != null) {
            // Kept so that unbind can remove the listener set here.
            helpView = help;
            help.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onHelpPressed(view);
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is nulled before the cleanup, so a second unbind fails at the check above.
        this.target = null;

        target.loadManager = null;
        target.noData = null;

        if (helpView != null) {
            helpView.setOnClickListener(null);
            helpView = null;
        }
    }
}
