/*
 * Fills a slide-up confirmation dialog's title, message and image fields and its two buttons by
 * looking them up by id in the source view. Clicks on the buttons are sent to onPositivePressed
 * and onNegativePressed through debouncing listeners, so rapid repeat taps are ignored. unbind
 * clears every assigned field, detaches both listeners and only then calls the base binding's
 * unbind.
 */
package com.alvelor.therapist.Dialogs;

import CustomViews.ShadowButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class PositiveNegativeConfirmationSlideUpDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public PositiveNegativeConfirmationSlideUpDialog target;

  public View positiveButtonView;

  public View negativeButtonView;

  @UiThread
  public PositiveNegativeConfirmationSlideUpDialog_ViewBinding(
      final PositiveNegativeConfirmationSlideUpDialog target, View source) {
    // The base binding runs first, so the fields it handles are set before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
    target.messageLabel = Utils.findRequiredViewAsType(source, R.id.messageLabel, "field 'messageLabel'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // A missing or wrongly typed positiveButton view makes the lookup fail here rather than later
    // on click.
    view = Utils.findRequiredView(source, R.id.positiveButton, "field 'positiveButton' and method 'onPositivePressed'");
    target.positiveButton = Utils.castView(view, R.id.positiveButton, "field 'positiveButton'", ShadowButton.class);
    // Kept only so that unbind can remove this listener.
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositivePressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.negativeButton, "field 'negativeButton' and method 'onNegativePressed'");
    target.negativeButton = Utils.castView(view, R.id.negativeButton, "field 'negativeButton'", ShadowButton.class);
    // Kept only so that unbind can remove this listener.
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativePressed(v);
      }
    });
  }

  @Override
  public void unbind() {
    PositiveNegativeConfirmationSlideUpDialog target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.messageLabel = null;
    target.imageView = null;
    target.positiveButton = null;
    target.negativeButton = null;

    // Detaching the listeners stops a late click from reaching a dialog whose fields are already
    // null.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
