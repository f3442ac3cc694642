/*
 * Assigns MainProfileActivity's header, tab bar and pager fields from its layout, and clears them
 * on unbind. There are no click handlers, so unbind only nulls the fields before delegating to the
 * base binding.
 */
package com.alvelor.therapist.Home.Profile;

import CustomViews.CustomViewPager;
import CustomViews.HeaderLayout;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class MainProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MainProfileActivity target;

    @UiThread
    public MainProfileActivity_ViewBinding(MainProfileActivity target) {
        // The window's decor view serves as the root, so the lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainProfileActivity_ViewBinding(MainProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", HeaderLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        MainProfileActivity target = this.target;
        // A cleared target means unbind already ran, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerLayout = null;
        target.tabLayout = null;
        target.viewPager = null;

        // The base binding is cleared last, the reverse of the constructor, where it binds first.
        super.unbind();
    }
}
