/*
 * Binds a SpecialtiesFragment to its layout. The constructor looks up four required views in
 * source and stores them in the fragment's fields: three as CorneredEditText and one as
 * ShadowButton. It also sends each view's clicks through a debouncing listener to the matching
 * fragment method. unbind undoes this by clearing the fragment fields and the listeners, and it
 * works only once per binding.
 */
package com.alvelor.therapist.Profile.fragments;

import CustomViews.CorneredEditText;
import CustomViews.ShadowButton;

import android.view.View;

import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialtiesFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; unbind uses the null value to detect a second call.
   */
  public SpecialtiesFragment target;

  /**
   * Each clicked view is kept here only so unbind can remove its listener.
   */
  public View specialtiesView;

  public View subSpecialtiesView;

  public View mainSpecView;

  public View saveChangesView;

  @UiThread
  public SpecialtiesFragment_ViewBinding(final SpecialtiesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent. The description
    // names both the field and the click method, so the error points at what needed the view.
    view = Utils.findRequiredView(source, R.id.specialties, "field 'specialties' and method 'onSelectSpecialitiesPressed'");
    // castView throws if the view found is not a CorneredEditText.
    target.specialties = Utils.castView(view, R.id.specialties, "field 'specialties'", CorneredEditText.class);
    specialtiesView = view;
    // The anonymous listener captures target, so the view keeps a reference to the fragment until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onSelectSpecialitiesPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subSpecialties, "field 'subSpecialties' and method 'onSelectSubSpecialitiesPressed'");
    target.subSpecialties = Utils.castView(view, R.id.subSpecialties, "field 'subSpecialties'", CorneredEditText.class);
    subSpecialtiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onSelectSubSpecialitiesPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainSpec, "field 'mainSpec' and method 'onSelectMainSpecialitiesPressed'");
    target.mainSpec = Utils.castView(view, R.id.mainSpec, "field 'mainSpec'", CorneredEditText.class);
    mainSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onSelectMainSpecialitiesPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveChanges, "field 'saveChanges' and method 'onSaveChangesPressed'");
    target.saveChanges = Utils.castView(view, R.id.saveChanges, "field 'saveChanges'", ShadowButton.class);
    saveChangesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onSaveChangesPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialtiesFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialties = null;
    target.subSpecialties = null;
    target.mainSpec = null;
    target.saveChanges = null;

    // Removing the listeners drops the views' references back to the fragment held by the
    // anonymous click classes.
    specialtiesView.setOnClickListener(null);
    specialtiesView = null;
    subSpecialtiesView.setOnClickListener(null);
    subSpecialtiesView = null;
    mainSpecView.setOnClickListener(null);
    mainSpecView = null;
    saveChangesView.setOnClickListener(null);
    saveChangesView = null;

    super.unbind();
  }
}
