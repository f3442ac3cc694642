/*
 * Connects RepeatTimeSlotsView to its layout. The constructor finds each required view by id,
 * stores it in the view's fields, and attaches debounced click listeners that call the view's
 * three press handlers. The clickable views are also kept here, so unbind can later detach their
 * listeners and clear every bound field. A lookup fails if a required id is missing or has the
 * wrong type.
 */
package com.alvelor.therapist.Home.Calendar.views;

import CustomViews.ShadowButton;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class RepeatTimeSlotsView_ViewBinding implements Unbinder {
  public RepeatTimeSlotsView target;

  public View saveChangesView;

  public View startingFromView;

  public View repeatedDaysView;

  @UiThread
  public RepeatTimeSlotsView_ViewBinding(RepeatTimeSlotsView target) {
    // The view serves as its own source, since its layout is inflated into itself.
    this(target, target);
  }

  @UiThread
  public RepeatTimeSlotsView_ViewBinding(final RepeatTimeSlotsView target, View source) {
    this.target = target;

    View view;
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
    target.startingFromInput = Utils.findRequiredViewAsType(source, R.id.startingFromInput, "field 'startingFromInput'", TextView.class);
    target.repeatedDaysInput = Utils.findRequiredViewAsType(source, R.id.repeatedDaysInput, "field 'repeatedDaysInput'", TextView.class);
    target.repeatedDaysSpinner = Utils.findRequiredViewAsType(source, R.id.repeatedDaysSpinner, "field 'repeatedDaysSpinner'", Spinner.class);
    target.weeksCountInput = Utils.findRequiredViewAsType(source, R.id.weeksCountInput, "field 'weeksCountInput'", EditText.class);
    // saveChanges is both a bound field and a click target, so it is looked up once, then cast to
    // ShadowButton and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.saveChanges, "field 'saveChanges' and method 'onSaveChangesPressed'");
    target.saveChanges = Utils.castView(view, R.id.saveChanges, "field 'saveChanges'", ShadowButton.class);
    saveChangesView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has already
    // handled, so a quick double tap does not send the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveChangesPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.startingFromView, "method 'onSelectStartingFromPressed'");
    startingFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectStartingFromPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repeatedDaysView, "method 'onSelectDaysPressed'");
    repeatedDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectDaysPressed(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepeatTimeSlotsView target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.startingFromInput = null;
    target.repeatedDaysInput = null;
    target.repeatedDaysSpinner = null;
    target.weeksCountInput = null;
    target.saveChanges = null;

    // The listeners are removed before the references are dropped, so these views stop calling
    // into the target.
    saveChangesView.setOnClickListener(null);
    saveChangesView = null;
    startingFromView.setOnClickListener(null);
    startingFromView = null;
    repeatedDaysView.setOnClickListener(null);
    repeatedDaysView = null;
  }
}
