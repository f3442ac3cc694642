/*
 * Connects TimeSlotsRequestsActivity to its layout. It looks up each required view by id and
 * assigns it to the matching activity field. It also attaches debounced click listeners that call
 * the activity's handlers. The base class binding runs first, and unbind clears this class's
 * references and listeners before calling the base unbind. Only the sort button is both a field
 * and a click target; the status filter row and the edit-preferences view only get click handlers.
 */
package com.alvelor.therapist.Home.TimeSlotsRequests;

import CustomViews.CSpinner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class TimeSlotsRequestsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can clear the activity's fields. A null value marks the bindings as
   * already cleared.
   */
  public TimeSlotsRequestsActivity target;

  /**
   * Views that got click listeners are kept here so unbind can remove those listeners.
   */
  public View sortButtonView;

  public View statusFilterView;

  public View editPreferencesView;

  /**
   * Uses the window's decor view as the root to search, so any view in the activity's layout can
   * be found.
   */
  @UiThread
  public TimeSlotsRequestsActivity_ViewBinding(TimeSlotsRequestsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSlotsRequestsActivity_ViewBinding(final TimeSlotsRequestsActivity target, View source) {
    // The base binding runs before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sortButton, "field 'sortButton' and method 'onChangeSortModePressed'");
    target.sortButton = view;
    sortButtonView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before calling the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeSortModePressed(p0);
      }
    });
    target.statusFilterLabel = Utils.findRequiredViewAsType(source, R.id.statusFilterLabel, "field 'statusFilterLabel'", TextView.class);
    target.statusFilterSpinner = Utils.findRequiredViewAsType(source, R.id.statusFilterSpinner, "field 'statusFilterSpinner'", CSpinner.class);
    // This view has no field on the activity; it only routes clicks to the status filter handler.
    view = Utils.findRequiredView(source, R.id.statusFilterView, "method 'onFilterByStatusPressed'");
    statusFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterByStatusPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editRequestTimeSlotsPreferences, "method 'onEditRequestTimeSlotsPreferencesPressed'");
    editPreferencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditRequestTimeSlotsPreferencesPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeSlotsRequestsActivity target = this.target;
    // A second call fails here, so unbind may be called only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sortButton = null;
    target.statusFilterLabel = null;
    target.statusFilterSpinner = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    sortButtonView.setOnClickListener(null);
    sortButtonView = null;
    statusFilterView.setOnClickListener(null);
    statusFilterView = null;
    editPreferencesView.setOnClickListener(null);
    editPreferencesView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
