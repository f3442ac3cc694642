/*
 * Connects the activity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each required view by id, assigns it to the matching activity field and
 * attaches click listeners that call the activity's handler methods. It keeps its own references
 * to the clicked views. `unbind` undoes this: it clears the activity's fields, removes the
 * listeners and drops its references, then lets the base binding release its own part.
 */
package com.alvelor.therapist.Home.TimeSlotsRequests;

import CustomViews.CSwitchMaterial;
import CustomViews.ShadowButton;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class RequestTimeSlotPreferencesActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by `unbind`, which also marks the binding as already cleared.
   */
  public RequestTimeSlotPreferencesActivity target;

  /**
   * Kept only so that `unbind` can remove the click listeners. The row views and the discard view
   * have no field on the activity.
   */
  public View saveChangesView;

  public View fromHoursView;

  public View fromMinutesView;

  public View fromAmPmView;

  public View toHoursView;

  public View toMinutesView;

  public View toAmPmView;

  public View discardView;

  @UiThread
  public RequestTimeSlotPreferencesActivity_ViewBinding(RequestTimeSlotPreferencesActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestTimeSlotPreferencesActivity_ViewBinding(final RequestTimeSlotPreferencesActivity target,
      View source) {
    // The base binding runs first, so the views of the parent activity class are bound before this
    // one's.
    super(target, source);

    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup throw. The description string
    // names the field in that error.
    target.newClientsSwitch = Utils.findRequiredViewAsType(source, R.id.newClientsSwitch, "field 'newClientsSwitch'", CSwitchMaterial.class);
    target.fromHoursInput = Utils.findRequiredViewAsType(source, R.id.fromHoursInput, "field 'fromHoursInput'", TextView.class);
    target.fromHoursSpinner = Utils.findRequiredViewAsType(source, R.id.fromHoursSpinner, "field 'fromHoursSpinner'", Spinner.class);
    target.fromMinutesInput = Utils.findRequiredViewAsType(source, R.id.fromMinutesInput, "field 'fromMinutesInput'", TextView.class);
    target.fromMinutesSpinner = Utils.findRequiredViewAsType(source, R.id.fromMinutesSpinner, "field 'fromMinutesSpinner'", Spinner.class);
    target.fromAmPmInput = Utils.findRequiredViewAsType(source, R.id.fromAmPmInput, "field 'fromAmPmInput'", TextView.class);
    target.fromAmPmSpinner = Utils.findRequiredViewAsType(source, R.id.fromAmPmSpinner, "field 'fromAmPmSpinner'", Spinner.class);
    target.toHoursInput = Utils.findRequiredViewAsType(source, R.id.toHoursInput, "field 'toHoursInput'", TextView.class);
    target.toHoursSpinner = Utils.findRequiredViewAsType(source, R.id.toHoursSpinner, "field 'toHoursSpinner'", Spinner.class);
    target.toMinutesInput = Utils.findRequiredViewAsType(source, R.id.toMinutesInput, "field 'toMinutesInput'", TextView.class);
    target.toMinutesSpinner = Utils.findRequiredViewAsType(source, R.id.toMinutesSpinner, "field 'toMinutesSpinner'", Spinner.class);
    target.toAmPmInput = Utils.findRequiredViewAsType(source, R.id.toAmPmInput, "field 'toAmPmInput'", TextView.class);
    target.toAmPmSpinner = Utils.findRequiredViewAsType(source, R.id.toAmPmSpinner, "field 'toAmPmSpinner'", Spinner.class);
    // The save view is both a field and a click target, so it is found once, cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.saveChanges, "field 'saveChanges' and method 'onSaveChangesPressed'");
    target.saveChanges = Utils.castView(view, R.id.saveChanges, "field 'saveChanges'", ShadowButton.class);
    saveChangesView = view;
    // The debouncing listener ignores clicks that follow too closely after one it has handled, so
    // a double tap does not start two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveChangesPressed(p0);
      }
    });
    // The row views get only a listener that forwards to the activity's handler, which opens the
    // matching spinner.
    view = Utils.findRequiredView(source, R.id.fromHoursView, "method 'onSelectFromHoursPressed'");
    fromHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFromHoursPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fromMinutesView, "method 'onSelectFromMinutesPressed'");
    fromMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFromMinutesPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fromAmPmView, "method 'onSelectFromAmPmPressed'");
    fromAmPmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFromAmPmPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toHoursView, "method 'onSelectToHoursPressed'");
    toHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectToHoursPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toMinutesView, "method 'onSelectToMinutesPressed'");
    toMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectToMinutesPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toAmPmView, "method 'onSelectToAmPmPressed'");
    toAmPmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectToAmPmPressed(p0);
      }
    });
    // Wires the discard control, which has no field on the activity.
    view = Utils.findRequiredView(source, R.id.discard, "method 'onDiscardPressed'");
    discardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscardPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call set `target` to null.
    RequestTimeSlotPreferencesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newClientsSwitch = null;
    target.fromHoursInput = null;
    target.fromHoursSpinner = null;
    target.fromMinutesInput = null;
    target.fromMinutesSpinner = null;
    target.fromAmPmInput = null;
    target.fromAmPmSpinner = null;
    target.toHoursInput = null;
    target.toHoursSpinner = null;
    target.toMinutesInput = null;
    target.toMinutesSpinner = null;
    target.toAmPmInput = null;
    target.toAmPmSpinner = null;
    target.saveChanges = null;

    // Removing the listeners drops their references to the activity, so the views stop calling
    // handlers on a torn-down screen.
    saveChangesView.setOnClickListener(null);
    saveChangesView = null;
    fromHoursView.setOnClickListener(null);
    fromHoursView = null;
    fromMinutesView.setOnClickListener(null);
    fromMinutesView = null;
    fromAmPmView.setOnClickListener(null);
    fromAmPmView = null;
    toHoursView.setOnClickListener(null);
    toHoursView = null;
    toMinutesView.setOnClickListener(null);
    toMinutesView = null;
    toAmPmView.setOnClickListener(null);
    toAmPmView = null;
    discardView.setOnClickListener(null);
    discardView = null;

    // Runs last, so the base binding releases its own views only after this class has cleared its
    // part.
    super.unbind();
  }
}
