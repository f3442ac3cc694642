/*
 * Binds OnlineDurationsDialog to its view. The base dialog binding runs first, then the segmented
 * control and submit button are stored in the dialog's fields. Taps on submit and cancel are
 * routed to onSubmitPressed and onCancelPressed. unbind clears those fields and listeners, then
 * releases the base binding, and throws if it has already run.
 */
package com.alvelor.therapist.Home.dialogs;

import CustomViews.ShadowButton;

import android.view.View;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class OnlineDurationsDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    public OnlineDurationsDialog target;

    public View cancelView;

    public View submitView;

    @UiThread
    public OnlineDurationsDialog_ViewBinding(OnlineDurationsDialog target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.durationsSegment = Utils.findRequiredViewAsType(source, R.id.durationsSegment, "field 'durationsSegment'", SegmentedControl.class);
        // Submit is both a field and a click target. It is found once, cast to ShadowButton for
        // the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitPressed'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ShadowButton.class);
        submitView = view;
        // The debouncing listener ignores a second tap in the same frame, so onSubmitPressed does
        // not run twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OnlineDurationsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.durationsSegment = null;
        target.submit = null;

        // Removing the listeners stops the views from keeping a reference to the dialog through
        // their handlers.
        submitView.setOnClickListener(null);
        submitView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }
}
