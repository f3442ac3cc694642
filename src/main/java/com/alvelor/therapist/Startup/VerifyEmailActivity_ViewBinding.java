/*
 * Binds the verify-email activity's error label and wires the home view to onHomePressed. It keeps
 * that view so unbind can remove its listener after clearing the label field; a second unbind
 * throws because target is already null.
 */
package com.alvelor.therapist.Startup;

import android.view.View;
import android.widget.TextView;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifyEmailActivity_ViewBinding extends BaseActivity_ViewBinding {
  public VerifyEmailActivity target;

  public View homeView;

  @UiThread
  public VerifyEmailActivity_ViewBinding(VerifyEmailActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyEmailActivity_ViewBinding(final VerifyEmailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.errorLabel = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorLabel'", TextView.class);
    // Looked up only for its click handler; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.home, "method 'onHomePressed'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLabel = null;

    homeView.setOnClickListener(null);
    homeView = null;

    super.unbind();
  }
}
