/*
 * Connects the homework dialog's input field and send button to its fields and wires the send,
 * discard and close views to the dialog's click handlers, each through a debouncing listener. The
 * send view is looked up once and serves both as the sendButton field, cast to ShadowButton, and
 * as a click target. unbind clears the fields, detaches all three listeners and then runs the base
 * binding's unbind.
 */
package com.alvelor.therapist.SessionRoom.dialogs;

import CustomViews.ShadowButton;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class AssignHomeworkDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public AssignHomeworkDialog dialog;

  public View sendView;

  public View discardView;

  public View closeView;

  @UiThread
  public AssignHomeworkDialog_ViewBinding(final AssignHomeworkDialog dialog, View source) {
    super(dialog, source);

    this.dialog = dialog;

    dialog.homeworkInput = Utils.findRequiredViewAsType(source, R.id.homeworkInput, "field 'homeworkInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.send, "field 'sendButton' and method 'onSendPressed'");
    // castView throws if the send view is not a ShadowButton; the same view object is kept in
    // sendView so unbind can detach its listener.
    dialog.sendButton = Utils.castView(view, R.id.send, "field 'sendButton'", ShadowButton.class);
    sendView = view;
    // A second tap arriving before the debouncing reset runs is dropped, so a double tap starts
    // one send request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onSendPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discard, "method 'onDiscardPressed'");
    discardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onDiscardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClosePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssignHomeworkDialog dialog = this.dialog;
    // A second unbind throws instead of touching views already set to null.
    if (dialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialog = null;

    dialog.homeworkInput = null;
    dialog.sendButton = null;

    sendView.setOnClickListener(null);
    sendView = null;
    discardView.setOnClickListener(null);
    discardView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
