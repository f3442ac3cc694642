/*
 * Connects SessionsFragment to its layout. The list and the timezone label go into the fragment's
 * fields. The filter button gets a debouncing click handler that calls onFilterPressed and ignores
 * rapid repeated taps until the first one has been handled. unbind may run only once: it clears
 * both fields, detaches the button's listener and drops the button, then lets the base binding
 * release the rest.
 */
package com.alvelor.therapist.Sessions.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

public class SessionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SessionsFragment target;

  public View filterButton;

  @UiThread
  public SessionsFragment_ViewBinding(final SessionsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.timezone = Utils.findRequiredViewAsType(source, R.id.timezone, "field 'timezone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.filterFab, "method 'onFilterPressed'");
    filterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SessionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.timezone = null;

    filterButton.setOnClickListener(null);
    filterButton = null;

    super.unbind();
  }
}
