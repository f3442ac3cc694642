package com.alvelor.therapist.Sessions.fragments;

import android.view.View;
import android.widget.TextView;

import binder.internal.DebouncedClickListener;
import binder.internal.ViewFinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

import support.annotation.UiThread;

/**
 * Binds the recycler view and timezone label, and routes filter button clicks to onFilterPressed.
 * The layout must contain all three.
 */
public class SessionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public SessionsFragment target;

  public View filterButton;

  @UiThread
  public SessionsFragment_ViewBinding(final SessionsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.timezone = ViewFinder.findRequiredViewAsType(source, R.id.timezone, "field 'timezone'", TextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.filterFab, "method 'onFilterPressed'");
    filterButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SessionsFragment target = this.target;
    // Unbinding may happen once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.timezone = null;

    // The listener is removed so the button stops referencing the fragment through the anonymous
    // listener.
    filterButton.setOnClickListener(null);
    filterButton = null;

    super.unbind();
  }
}
