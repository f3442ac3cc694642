/*
 * Links a DisputesFragment to its inflated layout. The constructor looks up each required view in
 * source, stores it on the fragment and attaches click listeners that call the fragment's handler
 * methods. unbind reverses this, clearing the fragment's view fields and detaching every listener.
 * It then passes on to the base binding.
 */
package com.alvelor.therapist.Home.Invoices;

import CustomViews.CSpinner;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class DisputesFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public DisputesFragment target;

  /**
   * The clicked views are kept here so unbind can remove their listeners.
   */
  public View sortButtonView;

  public View fromDateFilterView;

  public View toDateFilterView;

  public View statusFilterView;

  @UiThread
  public DisputesFragment_ViewBinding(final DisputesFragment target, View source) {
    super(target, source);

    this.target = target;

    // The lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sortButton, "field 'sortButton' and method 'onChangeSortModePressed'");
    target.sortButton = view;
    sortButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's debounce
    // has been reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeSortModePressed(p0);
      }
    });
    target.fromDateFilter = Utils.findRequiredViewAsType(source, R.id.fromDateFilter, "field 'fromDateFilter'", TextView.class);
    target.toDateFilter = Utils.findRequiredViewAsType(source, R.id.toDateFilter, "field 'toDateFilter'", TextView.class);
    target.statusFilterLabel = Utils.findRequiredViewAsType(source, R.id.statusFilterLabel, "field 'statusFilterLabel'", TextView.class);
    target.statusFilterSpinner = Utils.findRequiredViewAsType(source, R.id.statusFilterSpinner, "field 'statusFilterSpinner'", CSpinner.class);
    // This view only carries a click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.fromDateFilterView, "method 'onFromDateFilterPressed'");
    fromDateFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromDateFilterPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toDateFilterView, "method 'onToDateFilterPressed'");
    toDateFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToDateFilterPressed(p0);
      }
    });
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
    DisputesFragment target = this.target;
    // A second unbind throws instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sortButton = null;
    target.fromDateFilter = null;
    target.toDateFilter = null;
    target.statusFilterLabel = null;
    target.statusFilterSpinner = null;

    // Listeners are removed before the view references are dropped, so none can call back into the
    // fragment afterwards.
    sortButtonView.setOnClickListener(null);
    sortButtonView = null;
    fromDateFilterView.setOnClickListener(null);
    fromDateFilterView = null;
    toDateFilterView.setOnClickListener(null);
    toDateFilterView = null;
    statusFilterView.setOnClickListener(null);
    statusFilterView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
