/*
 * Binds the clients fragment's list, search bar, date label and sort button to its fields and
 * wires debounced clicks on the sort button and the date-filter view. unbind nulls those fields,
 * detaches both listeners and then releases the base binding, and it throws if called twice.
 */
package com.alvelor.therapist.Home.Clients.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyrotor.iossearchbar.SearchBar;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class ClientsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept until unbind; null marks a binding that has already been cleared.
   */
  public ClientsFragment target;

  public View sortButtonView;

  public View dateFilterView;

  @UiThread
  public ClientsFragment_ViewBinding(final ClientsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // The sort button is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.sortButton, "field 'sortButton' and method 'onChangeSortModePressed'");
    target.sortButton = view;
    sortButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeSortModePressed(p0);
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.dateFilter = Utils.findRequiredViewAsType(source, R.id.dateFilter, "field 'dateFilter'", TextView.class);
    // The date-filter view only has a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.dateFilterView, "method 'onFilterDatePressed'");
    dateFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterDatePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local because this.target is cleared before the fragment's fields are
    // reset.
    ClientsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sortButton = null;
    target.searchBar = null;
    target.dateFilter = null;

    // Removing the listeners stops the views from holding onto the fragment through the anonymous
    // listeners.
    sortButtonView.setOnClickListener(null);
    sortButtonView = null;
    dateFilterView.setOnClickListener(null);
    dateFilterView = null;

    // The base binding is released last.
    super.unbind();
  }
}
