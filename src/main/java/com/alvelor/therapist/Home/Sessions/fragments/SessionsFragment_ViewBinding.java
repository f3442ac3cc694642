/*
 * Connects SessionsFragment to its layout. The constructor finds required views by id, assigns the
 * bound fields and attaches debounced click listeners that forward to onChangeSortModePressed and
 * onFilterByStatusPressed. unbind reverses all of this before the base class releases its
 * bindings.
 */
package com.alvelor.therapist.Home.Sessions.fragments;

import CustomViews.CSpinner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class SessionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SessionsFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View sortButtonView;

  /**
   * The fragment has no field for this view, so only the binding holds it for later detaching.
   */
  public View statusFilterView;

  @UiThread
  public SessionsFragment_ViewBinding(final SessionsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sortButton, "field 'sortButton' and method 'onChangeSortModePressed'");
    target.sortButton = view;
    sortButtonView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeSortModePressed(p0);
      }
    });
    target.statusFilterLabel = Utils.findRequiredViewAsType(source, R.id.statusFilterLabel, "field 'statusFilterLabel'", TextView.class);
    target.statusFilterSpinner = Utils.findRequiredViewAsType(source, R.id.statusFilterSpinner, "field 'statusFilterSpinner'", CSpinner.class);
    target.filterCheckbox = Utils.findRequiredViewAsType(source, R.id.filterCheckbox, "field 'filterCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.statusFilterView, "method 'onFilterByStatusPressed'");
    statusFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterByStatusPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SessionsFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sortButton = null;
    target.statusFilterLabel = null;
    target.statusFilterSpinner = null;
    target.filterCheckbox = null;

    // The anonymous listeners capture the fragment, so removing them keeps the views from holding
    // on to it.
    sortButtonView.setOnClickListener(null);
    sortButtonView = null;
    statusFilterView.setOnClickListener(null);
    statusFilterView = null;

    super.unbind();
  }
}
