/*
 * Looks up the sign-in screen's views in a root view, stores thirteen of them in the activity's
 * fields and wires five clickable views to the activity's handlers, then undoes both in unbind.
 * Only the login button is both a field and a click target. Help, back-to-sign-in, signup and
 * language switching are bound for clicks alone. The constructor must complete before the activity
 * uses the fields, and unbind may be called once.
 */
package com.alvelor.therapist.Startup;

import CustomViews.CEditText;
import CustomViews.ErrorView;
import CustomViews.HeaderLayout;
import CustomViews.ShadowButton;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  public LoginActivity target;

  /**
   * References to the five clicked views, kept so unbind can remove their listeners; four of them
   * have no matching field on the activity.
   */
  public View loginView;

  public View needHelpView;

  public View backToSignInView;

  public View signupView;

  public View switchLanguageView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root searched when none is given, so the whole window's views are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs first and binds the views it declares.
    super(target, source);

    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", HeaderLayout.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
    target.titleView = Utils.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.loginCard = Utils.findRequiredView(source, R.id.loginCard, "field 'loginCard'");
    target.needHelpCard = Utils.findRequiredView(source, R.id.needHelpCard, "field 'needHelpCard'");
    // The description names both the field and the method, so a missing view's exception message
    // identifies both uses.
    view = Utils.findRequiredView(source, R.id.login, "field 'loginButton' and method 'onLoginPressed'");
    // castView throws if the found view is not a ShadowButton; the uncast view is kept separately
    // for listener removal.
    target.loginButton = Utils.castView(view, R.id.login, "field 'loginButton'", ShadowButton.class);
    loginView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a rapid double tap on login runs onLoginPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPressed(p0);
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", CEditText.class);
    target.agreementCheckBox = Utils.findRequiredViewAsType(source, R.id.agreementCheckBox, "field 'agreementCheckBox'", CheckBox.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    target.languageLabel = Utils.findRequiredViewAsType(source, R.id.languageLabel, "field 'languageLabel'", TextView.class);
    target.languageLogo = Utils.findRequiredViewAsType(source, R.id.languageLogo, "field 'languageLogo'", ImageView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    // Views bound only for clicks use a method-only description and are never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.needHelp, "method 'onNeedHelpPressed'");
    needHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNeedHelpPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backToSignIn, "method 'onBackToSignInPressed'");
    backToSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToSignInPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup, "method 'onSignupPressed'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignupPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchLanguage, "method 'onSwitchLanguagePressed'");
    switchLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchLanguagePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Taking and clearing the target first makes unbind single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.titleLabel = null;
    target.titleView = null;
    target.loginCard = null;
    target.needHelpCard = null;
    target.loginButton = null;
    target.email = null;
    target.password = null;
    target.agreementCheckBox = null;
    target.agreement = null;
    target.languageLabel = null;
    target.languageLogo = null;
    target.errorView = null;

    // Listeners are detached because each one captures the activity; the view references are then
    // dropped.
    loginView.setOnClickListener(null);
    loginView = null;
    needHelpView.setOnClickListener(null);
    needHelpView = null;
    backToSignInView.setOnClickListener(null);
    backToSignInView = null;
    signupView.setOnClickListener(null);
    signupView = null;
    switchLanguageView.setOnClickListener(null);
    switchLanguageView = null;

    // The base class unbinds last, after this class has released its own views.
    super.unbind();
  }
}
