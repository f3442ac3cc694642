/*
 * ButterKnife binding that links ExperienceFragment's RecyclerView field to the layout view by id
 * and clears it on unbind. The base class binding handles the fields ExperienceFragment inherits
 * from BaseFragment.
 */
package com.alvelor.therapist.Home.Profile.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class ExperienceFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ExperienceFragment target;

  @UiThread
  public ExperienceFragment_ViewBinding(ExperienceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExperienceFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
