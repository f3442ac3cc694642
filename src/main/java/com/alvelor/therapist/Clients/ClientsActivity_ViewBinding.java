/*
 * Fills and clears the view fields of ClientsActivity: the constructor looks up the pager and tab
 * layout under the given root view and stores them on the activity, and unbind nulls them again
 * before handing off to the base binding.
 */
package com.alvelor.therapist.Clients;

import CustomViews.CustomViewPager;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class ClientsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ClientsActivity target;

  @UiThread
  public ClientsActivity_ViewBinding(ClientsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientsActivity_ViewBinding(ClientsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ClientsActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
