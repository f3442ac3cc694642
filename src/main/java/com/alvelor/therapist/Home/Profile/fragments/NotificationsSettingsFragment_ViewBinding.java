/*
 * Connects the fragment to its inflated layout: it looks up the container, sets it on the
 * fragment, and wires the save and discard buttons to their handlers. unbind undoes this and may
 * be called only once per binding.
 */
package com.alvelor.therapist.Home.Profile.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class NotificationsSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public NotificationsSettingsFragment target;

  public View saveChangesView;

  public View discardView;

  @UiThread
  public NotificationsSettingsFragment_ViewBinding(final NotificationsSettingsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The string describes the field in the error raised when the id is absent from the layout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.saveChanges, "method 'onSaveChangesPressed'");
    saveChangesView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveChangesPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discard, "method 'onDiscardPressed'");
    discardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscardPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsSettingsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    // Listeners are removed so the views no longer hold the fragment.
    saveChangesView.setOnClickListener(null);
    saveChangesView = null;
    discardView.setOnClickListener(null);
    discardView = null;

    super.unbind();
  }
}
