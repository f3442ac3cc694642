/*
 * Binds the reset-password activity's fields by id and wires the change-password and home views to
 * its click methods. It keeps those two views so unbind can remove their listeners after clearing
 * every bound field. Both steps run on the UI thread, and a second unbind throws.
 */
package com.alvelor.therapist.Startup;

import CustomViews.CPasswordStrengthMeter;
import CustomViews.ShadowButton;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ResetPasswordActivity target;

  /**
   * The two views that have click listeners, held only so unbind can detach them.
   */
  public View changePasswordView;

  public View homeView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The window's decor view is the root, so every id below is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
    target.passwordStrengthMeter = Utils.findRequiredViewAsType(source, R.id.passwordStrengthMeter, "field 'passwordStrengthMeter'", CPasswordStrengthMeter.class);
    view = Utils.findRequiredView(source, R.id.changePassword, "field 'changePassword' and method 'onChangePasswordPressed'");
    // changePassword is cast to ShadowButton, so the layout must use that widget for this id; any
    // other type fails at bind time.
    target.changePassword = Utils.castView(view, R.id.changePassword, "field 'changePassword'", ShadowButton.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordPressed(p0);
      }
    });
    target.errorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
    target.errorLabel = Utils.findRequiredViewAsType(source, R.id.error, "field 'errorLabel'", TextView.class);
    // The home view has no activity field and is looked up only to attach onHomePressed.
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
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of working on views that are
    // already null.
    this.target = null;

    target.password = null;
    target.confirmPassword = null;
    target.passwordStrengthMeter = null;
    target.changePassword = null;
    target.errorLayout = null;
    target.errorLabel = null;

    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    homeView.setOnClickListener(null);
    homeView = null;

    super.unbind();
  }
}
