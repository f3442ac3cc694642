/*
 * Binds the activity's recyclerView field to the view with id recyclerView on construction and
 * clears it on unbind, then undoes the superclass binding. A second unbind throws, because target
 * is nulled the first time.
 */
package com.alvelor.therapist.Home.Notifications;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class NotificationsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public NotificationsActivity target;

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    // Uses the window's decor view as the root in which the view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this view or it is not an XRecyclerView, rather than leaving the
    // field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
