/*
 * Binds the dialog's Done button to onDonePressed and removes that listener on unbind. There are
 * no view fields to fill, so only the button view is kept.
 */
package com.alvelor.therapist.Startup.dialogs;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class ResetPasswordSuccessDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    public ResetPasswordSuccessDialog target;

    public View doneView;

    @UiThread
    public ResetPasswordSuccessDialog_ViewBinding(final ResetPasswordSuccessDialog target, View source) {
        super(target, source);

        this.target = target;

        // Throws an exception carrying this description if the layout has no view with that id.
        View view = Utils.findRequiredView(source, R.id.done, "method 'onDonePressed'");
        doneView = view;
        // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so
        // a double tap calls onDonePressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDonePressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        doneView.setOnClickListener(null);
        doneView = null;

        super.unbind();
    }
}
