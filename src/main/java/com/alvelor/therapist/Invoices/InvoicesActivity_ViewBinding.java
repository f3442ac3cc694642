/*
 * Sets InvoicesActivity's four TextViews and its XRecyclerView from views looked up by id under a
 * root view, and sends clicks on the filterDate view to onFilterDatePressed through a
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as that
 * root. unbind nulls each field it set, detaches the click listener and then calls the base
 * unbind; a second unbind throws IllegalStateException because target is already null.
 */
package com.alvelor.therapist.Invoices;

import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoicesActivity_ViewBinding extends BaseActivity_ViewBinding {
  public InvoicesActivity target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  public View filterDateButton;

  @UiThread
  public InvoicesActivity_ViewBinding(InvoicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicesActivity_ViewBinding(final InvoicesActivity target, View view) {
    super(target, view);
    this.target = target;

    target.fromDate = Utils.findRequiredViewAsType(view, R.id.fromDate, "field 'fromDate'", TextView.class);
    target.toDate = Utils.findRequiredViewAsType(view, R.id.toDate, "field 'toDate'", TextView.class);
    target.egpAmount = Utils.findRequiredViewAsType(view, R.id.egpAmount, "field 'egpAmount'", TextView.class);
    target.usdAmount = Utils.findRequiredViewAsType(view, R.id.usdAmount, "field 'usdAmount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    View filterDateView;
    // A layout without filterDate fails here, and the description string names the method in that
    // error.
    filterDateView = Utils.findRequiredView(view, R.id.filterDate, "method 'onFilterDatePressed'");
    filterDateButton = filterDateView;
    filterDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterDatePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromDate = null;
    target.toDate = null;
    target.egpAmount = null;
    target.usdAmount = null;
    target.recyclerView = null;

    filterDateButton.setOnClickListener(null);
    filterDateButton = null;

    super.unbind();
  }
}
