/*
 * Butter Knife view binding for MFAActivity: the constructor finds each required view in the
 * source view, assigns it to the activity's matching field, and wires the send and submit buttons
 * to onSendPressed and onSubmitPressed. Those two views are also kept in fields of this class so
 * that unbind can detach their listeners after clearing the activity's fields. A binding can be
 * cleared once; a second unbind throws.
 */
package com.alvelor.therapist.Startup;

import CustomViews.HeaderLayout;
import CustomViews.ShadowButton;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class MFAActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MFAActivity target;

  public View sendView;

  public View submitView;

  @UiThread
  public MFAActivity_ViewBinding(MFAActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MFAActivity_ViewBinding(final MFAActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", HeaderLayout.class);
    target.sendLayout = Utils.findRequiredView(source, R.id.sendLayout, "field 'sendLayout'");
    // The description string names both the field and the method so that a missing view produces a
    // specific error.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSendPressed'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", ShadowButton.class);
    // Kept so unbind can remove the listener after the activity's field has been set to null.
    sendView = view;
    // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick succession,
    // which limits duplicate send requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendPressed(clickedView);
      }
    });
    target.methodRadioGroup = Utils.findRequiredViewAsType(source, R.id.methodRadioGroup, "field 'methodRadioGroup'", RadioGroup.class);
    target.mobileRadioButton = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileRadioButton'", RadioButton.class);
    target.emailRadioButton = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailRadioButton'", RadioButton.class);
    target.submitLayout = Utils.findRequiredView(source, R.id.submitLayout, "field 'submitLayout'");
    target.codeInput = Utils.findRequiredViewAsType(source, R.id.codeInput, "field 'codeInput'", EditText.class);
    target.rememberDevice = Utils.findRequiredViewAsType(source, R.id.rememberDevice, "field 'rememberDevice'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitPressed'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ShadowButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitPressed(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MFAActivity target = this.target;
    // A null target means unbind already ran; it is reported instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.sendLayout = null;
    target.send = null;
    target.methodRadioGroup = null;
    target.mobileRadioButton = null;
    target.emailRadioButton = null;
    target.submitLayout = null;
    target.codeInput = null;
    target.rememberDevice = null;
    target.submit = null;

    // The listeners are detached through this class's own references, since the activity's fields
    // were just set to null.
    sendView.setOnClickListener(null);
    sendView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
