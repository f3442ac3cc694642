/*
 * Binds the dialog's timezone text view and connects the timezone row and the change and cancel
 * buttons to the dialog's handlers through debouncing click listeners. The constructor needs the
 * inflated dialog view, because every lookup is required. unbind reverses all of it and works only
 * once.
 */
package com.alvelor.therapist.Home.Calendar.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class ChangeTimezoneDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public ChangeTimezoneDialog target;

  public View view1;

  public View view2;

  public View view3;

  @UiThread
  public ChangeTimezoneDialog_ViewBinding(final ChangeTimezoneDialog target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing or has the
    // wrong type.
    target.timezone = Utils.findRequiredViewAsType(source, R.id.timezone, "field 'timezone'", TextView.class);
    view1 = Utils.findRequiredView(source, R.id.timezoneLayout, "method 'onSelectTimezonePressed'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTimezonePressed(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.change, "method 'onChangePressed'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePressed(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeTimezoneDialog target = this.target;
    // target is set to null first, so a second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timezone = null;

    // Each anonymous listener holds the dialog, so removing them drops the views' references to
    // it.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;

    super.unbind();
  }
}
