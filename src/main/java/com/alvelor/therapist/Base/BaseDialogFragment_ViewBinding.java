/*
 * Binds a BaseDialogFragment's optional loadManager and noData views from its root view, and
 * attaches a debounced click listener to the help view when one exists. unbind clears those fields
 * and detaches the listener. It throws if called a second time.
 */
package com.alvelor.therapist.Base;

import CustomViews.LoadManager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class BaseDialogFragment_ViewBinding implements Unbinder {
    public BaseDialogFragment target;
    public View helpButton;

    @UiThread
    public BaseDialogFragment_ViewBinding(final BaseDialogFragment target, View source) {
        this.target = target;

        target.loadManager = Utils.findOptionalViewAsType(source, R.id.loadManager, "field 'loadManager'", LoadManager.class);
        // Here noData is looked up as a TextView, to match the field's type in BaseDialogFragment.
        target.noData = Utils.findOptionalViewAsType(source, R.id.noData, "field 'noData'", TextView.class);

        View help = source.findViewById(R.id.help);
        if (help != null) {
            // The help view is stored only when found, so unbind knows whether there is a listener
            // to remove.
            helpButton = help;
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
        BaseDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared first, so a repeated unbind reaches the exception above.
        this.target = null;

        target.loadManager = null;
        target.noData = null;

        if (helpButton != null) {
            helpButton.setOnClickListener(null);
            helpButton = null;
        }
    }
}
