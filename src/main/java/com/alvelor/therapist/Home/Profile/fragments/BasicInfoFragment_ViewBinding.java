/*
 * ButterKnife binding that fills BasicInfoFragment's view fields from the inflated layout by id,
 * then nulls them again on unbind. The base class binding handles the fields BasicInfoFragment
 * inherits from BaseFragment, both when binding and when unbinding.
 */
package com.alvelor.therapist.Home.Profile.fragments;

import CustomViews.CSwitchMaterial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class BasicInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  public BasicInfoFragment target;

  @UiThread
  public BasicInfoFragment_ViewBinding(BasicInfoFragment target, View source) {
    // The parent binding is set up first, so the inherited fields are bound before this fragment's
    // own ones.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type; ButterKnife
    // throws if a required view is missing, and the quoted name is used in that error.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.nameEnglish = Utils.findRequiredViewAsType(source, R.id.nameEnglish, "field 'nameEnglish'", TextView.class);
    target.nameArabic = Utils.findRequiredViewAsType(source, R.id.nameArabic, "field 'nameArabic'", TextView.class);
    target.titleEnglish = Utils.findRequiredViewAsType(source, R.id.titleEnglish, "field 'titleEnglish'", TextView.class);
    target.titleArabic = Utils.findRequiredViewAsType(source, R.id.titleArabic, "field 'titleArabic'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.languages = Utils.findRequiredViewAsType(source, R.id.languages, "field 'languages'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.countryOfResidence = Utils.findRequiredViewAsType(source, R.id.countryOfResidence, "field 'countryOfResidence'", TextView.class);
    target.mfaSwitch = Utils.findRequiredViewAsType(source, R.id.mfaSwitch, "field 'mfaSwitch'", CSwitchMaterial.class);
  }

  @Override
  public void unbind() {
    BasicInfoFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.nameEnglish = null;
    target.nameArabic = null;
    target.titleEnglish = null;
    target.titleArabic = null;
    target.gender = null;
    target.languages = null;
    target.mobile = null;
    target.email = null;
    target.countryOfResidence = null;
    target.mfaSwitch = null;

    // The parent's fields are released after this class's own fields.
    super.unbind();
  }
}
