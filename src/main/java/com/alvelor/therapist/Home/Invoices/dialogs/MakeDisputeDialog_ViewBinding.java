/*
 * Wires MakeDisputeDialog's layout to its fields and click handlers for ButterKnife, and undoes
 * that wiring on unbind. The constructor looks up the problem input and submit button, assigns
 * them into the dialog, and attaches debounced click listeners that forward to onSubmitPressed and
 * onDiscardPressed. The discard view gets a listener but no field. The view references kept here
 * let unbind detach those listeners later.
 */
package com.alvelor.therapist.Home.Invoices.dialogs;

import CustomViews.ShadowButton;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class MakeDisputeDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public MakeDisputeDialog target;

  public View viewSubmit;

  public View viewDiscard;

  @UiThread
  public MakeDisputeDialog_ViewBinding(final MakeDisputeDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, so dialog_make_dispute must contain
    // all three views.
    target.problemInput = Utils.findRequiredViewAsType(source, R.id.problemInput, "field 'problemInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitPressed'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ShadowButton.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.discard, "method 'onDiscardPressed'");
    viewDiscard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDiscardPressed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MakeDisputeDialog target = this.target;
    // Bindings can be cleared once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemInput = null;
    target.submit = null;

    // Clearing the listeners stops the views from holding a reference back to the dialog.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewDiscard.setOnClickListener(null);
    viewDiscard = null;

    super.unbind();
  }
}
