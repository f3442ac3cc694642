/*
 * Binds ForgotPasswordDialog for Butter Knife. The constructor assigns the email field and wires
 * the send and cancel views to onSendPressed and onCancelPressed through debouncing click
 * listeners. It keeps those two views so that unbind can detach them later. unbind is meant to run
 * once; a second call throws IllegalStateException.
 */
package com.alvelor.therapist.Startup.dialogs;

import CustomViews.CorneredEditText;

import android.view.View;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public ForgotPasswordDialog target;

  public View cancelView;

  public View sendView;

  @UiThread
  public ForgotPasswordDialog_ViewBinding(ForgotPasswordDialog target, View source) {
    // The base binding runs first, and its own unbind is called last below.
    super(target, source);

    this.target = target;

    View view;
    target.email = Utils.f(source, R.id.email, "field 'email'", CorneredEditText.class);
    view = Utils.e(source, R.id.send, "method 'onSendPressed'");
    sendView = view;
    // Butter Knife's debouncing listener stops a burst of taps from each starting a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onSendPressed(v);
      }
    });
    view = Utils.e(source, R.id.cancel, "method 'onCancelPressed'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onCancelPressed(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind fail the check above.
    this.target = null;

    target.email = null;

    // Removing the listeners drops the anonymous classes, which hold references to the dialog.
    sendView.setOnClickListener(null);
    sendView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
