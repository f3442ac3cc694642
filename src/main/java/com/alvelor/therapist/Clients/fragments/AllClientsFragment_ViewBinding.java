/*
 * Connects AllClientsFragment to its inflated layout with ButterKnife. The constructor looks up
 * the required recyclerView and filterFab views by id, stores the list in the fragment's field,
 * and routes filterFab clicks to onFilterPressed through a debouncing listener. unbind is meant to
 * run once, after the view is done; it clears the fragment's field and the click listener before
 * the base class unbinds.
 */
package com.alvelor.therapist.Clients.fragments;

import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AllClientsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AllClientsFragment target;

  public View filterFabView;

  @UiThread
  public AllClientsFragment_ViewBinding(final AllClientsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.filterFab, "method 'onFilterPressed'");
    filterFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterPressed(v);
      }
    });
  }

  @Override
  public void unbind() {
    AllClientsFragment target = this.target;
    // Nulling target before any cleanup makes a second unbind fail here rather than touch released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    filterFabView.setOnClickListener(null);
    filterFabView = null;

    super.unbind();
  }
}
