/*
 * Connects the selection dialog's view fields to views found by id in its inflated layout, and
 * routes clicks on Select and Cancel to onSelectPressed and onCancelPressed. unbind reverses this:
 * it clears the fields, detaches both click listeners and then lets the base binding clean up.
 */
package com.alvelor.therapist.Dialogs.MultipleSelection;

import CustomViews.ShadowButton;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class MultipleSelectionDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
  public MultipleSelectionDialog target;

  public View selectView;

  public View cancelView;

  @UiThread
  public MultipleSelectionDialog_ViewBinding(final MultipleSelectionDialog target, View source) {
    // The base binding runs first, so its own fields are in place before these are set.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing from the layout or has the
    // wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onSelectPressed'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", ShadowButton.class);
    // The clicked views are kept so that unbind can detach their listeners.
    selectView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // does not call onSelectPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPressed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelPressed(v);
      }
    });
  }

  @Override
  public void unbind() {
    MultipleSelectionDialog target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.search = null;
    target.select = null;

    selectView.setOnClickListener(null);
    selectView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
