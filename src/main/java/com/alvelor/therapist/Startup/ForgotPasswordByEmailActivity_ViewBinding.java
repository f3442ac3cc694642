/*
 * Looks up the forgot-password screen's views in a root view, stores them in the activity's fields
 * and wires three clickable views to the activity's handlers, then undoes all of it in unbind. The
 * views fall into three cards, each with its own error view. The first holds email entry and a
 * send button, the second a resend timer and resend control, and the third new-password fields and
 * a reset button. The constructor must finish before the activity uses those fields, and unbind
 * may run only once.
 */
package com.alvelor.therapist.Startup;

import CustomViews.CEditText;
import CustomViews.ErrorView;
import CustomViews.HeaderLayout;
import CustomViews.ShadowButton;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class ForgotPasswordByEmailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  public ForgotPasswordByEmailActivity target;

  /**
   * The three clicked views are kept apart from the activity fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  public View sendInstructionsView;

  public View resendEmailView;

  public View resetPasswordView;

  @UiThread
  public ForgotPasswordByEmailActivity_ViewBinding(ForgotPasswordByEmailActivity target) {
    // With no root given, the window's decor view is searched, so every view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordByEmailActivity_ViewBinding(final ForgotPasswordByEmailActivity target,
      View source) {
    // The base binding runs first, binding whatever views it declares before this class fills in
    // the screen-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from the layout, and the typed variant also throws if the view is of a different
    // class.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", HeaderLayout.class);
    target.step1Card = Utils.findRequiredView(source, R.id.step1Card, "field 'step1Card'");
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CEditText.class);
    view = Utils.findRequiredView(source, R.id.sendInstructions, "field 'sendInstructions' and method 'onSendInstructionsPressed'");
    target.sendInstructions = Utils.castView(view, R.id.sendInstructions, "field 'sendInstructions'", ShadowButton.class);
    sendInstructionsView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendInstructionsPressed(p0);
      }
    });
    target.step1ErrorView = Utils.findRequiredViewAsType(source, R.id.step1ErrorView, "field 'step1ErrorView'", ErrorView.class);
    target.step2Card = Utils.findRequiredView(source, R.id.step2Card, "field 'step2Card'");
    target.resendTimer = Utils.findRequiredViewAsType(source, R.id.resendTimer, "field 'resendTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resendEmail, "field 'resendEmail' and method 'onResendEmailPressed'");
    // resendEmail is stored as a plain View with no cast, so its layout element may be any view
    // type.
    target.resendEmail = view;
    resendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendEmailPressed(p0);
      }
    });
    target.step2ErrorView = Utils.findRequiredViewAsType(source, R.id.step2ErrorView, "field 'step2ErrorView'", ErrorView.class);
    target.step3Card = Utils.findRequiredView(source, R.id.step3Card, "field 'step3Card'");
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", CEditText.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", CEditText.class);
    target.passwordRequirements = Utils.findRequiredViewAsType(source, R.id.passwordRequirements, "field 'passwordRequirements'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.resetPassword, "field 'resetPassword' and method 'onResetPasswordPressed'");
    target.resetPassword = Utils.castView(view, R.id.resetPassword, "field 'resetPassword'", ShadowButton.class);
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPasswordPressed(p0);
      }
    });
    target.step3ErrorView = Utils.findRequiredViewAsType(source, R.id.step3ErrorView, "field 'step3ErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordByEmailActivity target = this.target;
    // Taking and clearing the target first makes unbind single-use: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.step1Card = null;
    target.email = null;
    target.sendInstructions = null;
    target.step1ErrorView = null;
    target.step2Card = null;
    target.resendTimer = null;
    target.resendEmail = null;
    target.step2ErrorView = null;
    target.step3Card = null;
    target.password = null;
    target.confirmPassword = null;
    target.passwordRequirements = null;
    target.resetPassword = null;
    target.step3ErrorView = null;

    // Listeners are removed because each anonymous listener captures the activity; the view
    // references are dropped right after.
    sendInstructionsView.setOnClickListener(null);
    sendInstructionsView = null;
    resendEmailView.setOnClickListener(null);
    resendEmailView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;

    // The base class is unbound last, after this class has released its own views.
    super.unbind();
  }
}
