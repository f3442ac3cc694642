/*
 * Binds an InvoicesFragment's tab bar and pager from the inflated layout and nulls them again on
 * unbind. The base binding runs first on bind and last on unbind, and no click handlers are
 * attached here.
 */
package com.alvelor.therapist.Home.Invoices;

import CustomViews.CustomViewPager;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class InvoicesFragment_ViewBinding extends BaseFragment_ViewBinding {
    public InvoicesFragment target;

    @UiThread
    public InvoicesFragment_ViewBinding(InvoicesFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        InvoicesFragment target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
