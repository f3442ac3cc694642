package com.alvelor.therapist.Invoices;

import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import g.b.a1;

import i.c.c;
import i.c.g_2;

/**
 * Binds InvoicesActivity's views and the filterDate click to the activity; unbind releases them.
 */
public class InvoicesActivity_ViewBinding extends BaseActivity_ViewBinding {
  public InvoicesActivity target;

  public View filterDateButton;

  @a1
  public InvoicesActivity_ViewBinding(InvoicesActivity target) {
    // Binds against the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @a1
  public InvoicesActivity_ViewBinding(final InvoicesActivity target, View view) {
    super(target, view);
    this.target = target;

    target.fromDate = g_2.f(view, R.id.fromDate, "field 'fromDate'", TextView.class);
    target.toDate = g_2.f(view, R.id.toDate, "field 'toDate'", TextView.class);
    target.egpAmount = g_2.f(view, R.id.egpAmount, "field 'egpAmount'", TextView.class);
    target.usdAmount = g_2.f(view, R.id.usdAmount, "field 'usdAmount'", TextView.class);
    target.recyclerView = g_2.f(view, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    View filterDateView;
    filterDateView = g_2.e(view, R.id.filterDate, "method 'onFilterDatePressed'");
    // Kept so unbind can detach the click listener.
    filterDateButton = filterDateView;
    filterDateView.setOnClickListener(new c() {
      @Override
      public void a(View p0) {
        target.onFilterDatePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoicesActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromDate = null;
    target.toDate = null;
    target.egpAmount = null;
    target.usdAmount = null;
    target.recyclerView = null;

    filterDateButton.setOnClickListener(null);
    filterDateButton = null;

    // The parent unbinds only after this class has cleared its own fields.
    super.unbind();
  }
}
