/*
 * Butter Knife view binding for NewUpdateActivity: it assigns the updateNow, later, info and
 * separator fields and wires the first two to onUpdateNowPressed and onLaterPressed. The clickable
 * views are also kept in this class's fields so unbind can detach their listeners after nulling
 * the activity's fields. A second unbind throws.
 */
package com.alvelor.therapist.Startup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class NewUpdateActivity_ViewBinding extends BaseActivity_ViewBinding {
  public NewUpdateActivity target;

  public View updateNowView;

  public View laterView;

  @UiThread
  public NewUpdateActivity_ViewBinding(NewUpdateActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUpdateActivity_ViewBinding(final NewUpdateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The fields are plain View, so no cast is needed; the same view goes to the activity field
    // and to updateNowView.
    view = Utils.findRequiredView(source, R.id.updateNow, "field 'updateNow' and method 'onUpdateNowPressed'");
    target.updateNow = view;
    updateNowView = view;
    // Butter Knife's debouncing listener drops repeat clicks in quick succession, so the store
    // page is not opened twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpdateNowPressed(clickedView);
      }
    });
    // Later is bound the same way as updateNow, with its own saved reference.
    view = Utils.findRequiredView(source, R.id.later, "field 'later' and method 'onLaterPressed'");
    target.later = view;
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLaterPressed(clickedView);
      }
    });
    // Info needs a cast to TextView; separator is used only for its visibility and stays a plain
    // View.
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    NewUpdateActivity target = this.target;
    // A null target means unbind already ran, so the second call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateNow = null;
    target.later = null;
    target.info = null;
    target.separator = null;

    // The saved references let the listeners be removed after the activity fields are cleared.
    updateNowView.setOnClickListener(null);
    updateNowView = null;
    laterView.setOnClickListener(null);
    laterView = null;

    super.unbind();
  }
}
