package com.alvelor.therapist.Profile.fragments;

import CustomViews.CorneredEditText;
import CustomViews.ShadowButton;

import android.view.View;

import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

import g.b.a1;

import i.c.c;
import i.c.g_2;

/**
 * Connects SpecialtiesFragment's four views to its fields and click handlers. unbind() undoes each
 * of these steps.
 */
public class SpecialtiesFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SpecialtiesFragment target;

  /**
   * Each clickable view is kept here so unbind() can remove its listener after the fragment's
   * fields are cleared.
   */
  public View specialtiesView;

  public View subSpecialtiesView;

  public View mainSpecView;

  public View saveChangesView;

  @a1
  public SpecialtiesFragment_ViewBinding(final SpecialtiesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The same view is stored in the fragment field, kept for unbind() and given the click
    // listener.
    view = g_2.e(source, R.id.specialties, "field 'specialties' and method 'onSelectSpecialitiesPressed'");
    target.specialties = g_2.c(view, R.id.specialties, "field 'specialties'", CorneredEditText.class);
    specialtiesView = view;
    view.setOnClickListener(new c() {
      public void a(View p0) {
        target.onSelectSpecialitiesPressed(p0);
      }
    });
    view = g_2.e(source, R.id.subSpecialties, "field 'subSpecialties' and method 'onSelectSubSpecialitiesPressed'");
    target.subSpecialties = g_2.c(view, R.id.subSpecialties, "field 'subSpecialties'", CorneredEditText.class);
    subSpecialtiesView = view;
    view.setOnClickListener(new c() {
      public void a(View p0) {
        target.onSelectSubSpecialitiesPressed(p0);
      }
    });
    view = g_2.e(source, R.id.mainSpec, "field 'mainSpec' and method 'onSelectMainSpecialitiesPressed'");
    target.mainSpec = g_2.c(view, R.id.mainSpec, "field 'mainSpec'", CorneredEditText.class);
    mainSpecView = view;
    view.setOnClickListener(new c() {
      public void a(View p0) {
        target.onSelectMainSpecialitiesPressed(p0);
      }
    });
    view = g_2.e(source, R.id.saveChanges, "field 'saveChanges' and method 'onSaveChangesPressed'");
    target.saveChanges = g_2.c(view, R.id.saveChanges, "field 'saveChanges'", ShadowButton.class);
    saveChangesView = view;
    view.setOnClickListener(new c() {
      public void a(View p0) {
        target.onSaveChangesPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialtiesFragment target = this.target;
    // A second unbind() call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment stops holding its views once unbound.
    target.specialties = null;
    target.subSpecialties = null;
    target.mainSpec = null;
    target.saveChanges = null;

    specialtiesView.setOnClickListener(null);
    specialtiesView = null;
    subSpecialtiesView.setOnClickListener(null);
    subSpecialtiesView = null;
    mainSpecView.setOnClickListener(null);
    mainSpecView = null;
    saveChangesView.setOnClickListener(null);
    saveChangesView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
