/*
 * Connects a SystemTestActivity to its layout. The constructor finds the info text, result text,
 * result icon and result layout for each of the camera, microphone and sound tests, and stores
 * them in the activity's fields. It then attaches click handlers to the three test buttons, and
 * each handler calls the activity's matching method. The three button views are kept in this
 * object so unbind can detach their listeners later. The base class binding runs first in the
 * constructor and last in unbind, and unbind works only once.
 */
package com.alvelor.therapist.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemTestActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SystemTestActivity target;

    /**
     * These button views are kept only so unbind can remove their click listeners, because the
     * activity has no fields for them.
     */
    public View testCameraView;

    public View testMicView;

    public View testSoundView;

    @UiThread
    public SystemTestActivity_ViewBinding(SystemTestActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be somewhere in
        // the activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemTestActivity_ViewBinding(final SystemTestActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws an exception naming the quoted field if the id is missing or
        // the view has another type. A layout change therefore fails when the activity binds, not
        // later as a null field.
        target.testCameraInfo = Utils.findRequiredViewAsType(source, R.id.testCameraInfo, "field 'testCameraInfo'", TextView.class);
        target.testCameraResult = Utils.findRequiredViewAsType(source, R.id.testCameraResult, "field 'testCameraResult'", TextView.class);
        target.testCameraResultIcon = Utils.findRequiredViewAsType(source, R.id.testCameraResultIcon, "field 'testCameraResultIcon'", ImageView.class);
        target.testCameraResultLayout = Utils.findRequiredView(source, R.id.testCameraResultLayout, "field 'testCameraResultLayout'");
        target.testMicInfo = Utils.findRequiredViewAsType(source, R.id.testMicInfo, "field 'testMicInfo'", TextView.class);
        target.testMicResult = Utils.findRequiredViewAsType(source, R.id.testMicResult, "field 'testMicResult'", TextView.class);
        target.testMicResultIcon = Utils.findRequiredViewAsType(source, R.id.testMicResultIcon, "field 'testMicResultIcon'", ImageView.class);
        target.testMicResultLayout = Utils.findRequiredView(source, R.id.testMicResultLayout, "field 'testMicResultLayout'");
        target.testSoundInfo = Utils.findRequiredViewAsType(source, R.id.testSoundInfo, "field 'testSoundInfo'", TextView.class);
        target.testSoundResult = Utils.findRequiredViewAsType(source, R.id.testSoundResult, "field 'testSoundResult'", TextView.class);
        target.testSoundResultIcon = Utils.findRequiredViewAsType(source, R.id.testSoundResultIcon, "field 'testSoundResultIcon'", ImageView.class);
        target.testSoundResultLayout = Utils.findRequiredView(source, R.id.testSoundResultLayout, "field 'testSoundResultLayout'");
        view = Utils.findRequiredView(source, R.id.testCamera, "method 'onTestCameraPressed'");
        testCameraView = view;
        // The debouncing listener drops repeat taps that arrive before the next frame, so a quick
        // double tap starts a test once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTestCameraPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.testMic, "method 'onTestMicPressed'");
        testMicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTestMicPressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.testSound, "method 'onTestSoundPressed'");
        testSoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTestSoundPressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SystemTestActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw at once instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.testCameraInfo = null;
        target.testCameraResult = null;
        target.testCameraResultIcon = null;
        target.testCameraResultLayout = null;
        target.testMicInfo = null;
        target.testMicResult = null;
        target.testMicResultIcon = null;
        target.testMicResultLayout = null;
        target.testSoundInfo = null;
        target.testSoundResult = null;
        target.testSoundResultIcon = null;
        target.testSoundResultLayout = null;

        // Removing the listeners stops the buttons from holding the handlers that reference the
        // activity.
        testCameraView.setOnClickListener(null);
        testCameraView = null;
        testMicView.setOnClickListener(null);
        testMicView = null;
        testSoundView.setOnClickListener(null);
        testSoundView = null;

        // The base binding is released after this class's own fields, the reverse of the
        // constructor, where it binds first.
        super.unbind();
    }
}
