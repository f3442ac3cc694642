/*
 * Fills SessionsActivity's viewPager and tabLayout from the view tree after the base binding has
 * run, and clears them again in unbind before the base unbind.
 */
package com.alvelor.therapist.Sessions;

import CustomViews.CustomViewPager;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SessionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SessionsActivity target;

    @UiThread
    public SessionsActivity_ViewBinding(SessionsActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SessionsActivity_ViewBinding(SessionsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout lacking
        // these views fails when the activity binds.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        SessionsActivity target = this.target;
        // Nulling target before clearing the fields makes a second unbind call throw here instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;

        super.unbind();
    }
}
