/*
 * Binds the change-password dialog to its inflated layout. The constructor looks up the three
 * password fields and the confirm button by id, stores them on the dialog, and routes taps on
 * confirm and cancel to the dialog's handlers through debouncing listeners. unbind undoes this by
 * nulling the dialog's fields and detaching both listeners, then passes to the superclass. A
 * binding can be cleared only once; a second unbind throws.
 */
package com.alvelor.therapist.Profile.dialogs;

import CustomViews.CorneredEditText;
import CustomViews.ShadowButton;

import android.view.View;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public ChangePasswordDialog target;

  public View cancelView;
  public View confirmView;

  @UiThread
  public ChangePasswordDialog_ViewBinding(final ChangePasswordDialog target, View source) {
    super(target, source);

    this.target = target;

    target.oldPassword =
        Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", CorneredEditText.class);
    target.newPassword =
        Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", CorneredEditText.class);
    target.confirmPassword =
        Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'",
            CorneredEditText.class);
    // The description names both the field and the handler, so a failed lookup reports every use
    // of this id.
    View confirm = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onConfirmPressed'");
    target.confirm = Utils.castView(confirm, R.id.confirm, "field 'confirm'", ShadowButton.class);
    confirmView = confirm;
    confirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPressed(p0);
      }
    });
    // Cancel has no field on the dialog, so cancelView is the only reference kept for detaching
    // its listener in unbind.
    View cancel = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    cancelView = cancel;
    cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed(p0);
      }
    });
  }

  @Override public void unbind() {
    ChangePasswordDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a repeated unbind reaches the exception above instead of
    // touching nulled views.
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.confirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
