/*
 * Butter Knife view binding for MaintenanceActivity: it assigns the info text view and wires the
 * customer-support and retry views to their click methods. Those two views are bound only for
 * clicks, so this class keeps its own references to them, which unbind uses to detach the
 * listeners after it clears the activity's field. A second unbind throws.
 */
package com.alvelor.therapist.Startup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class MaintenanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MaintenanceActivity target;

  public View customerSupportView;

  public View retryView;

  @UiThread
  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceActivity_ViewBinding(final MaintenanceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    // No activity field holds this view, so customerSupportView is the only reference unbind can
    // use to remove the listener.
    view = Utils.findRequiredView(source, R.id.customerSupport, "method 'onCustomerSupportPressed'");
    customerSupportView = view;
    // Butter Knife's debouncing listener drops repeat clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCustomerSupportPressed(clickedView);
      }
    });
    // Retry is bound the same way: method only, with its view kept in retryView.
    view = Utils.findRequiredView(source, R.id.retry, "method 'onRetryPressed'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryPressed(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceActivity target = this.target;
    // A null target means unbind already ran, so the second call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;

    // Listeners are cleared before the references are dropped so the views no longer call into the
    // activity.
    customerSupportView.setOnClickListener(null);
    customerSupportView = null;
    retryView.setOnClickListener(null);
    retryView = null;

    super.unbind();
  }
}
