/*
 * Binds a time-slot view holder's row container to its row field and clears that field on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.alvelor.therapist.Home.Calendar.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class TimeSlotsRowAdapter$CViewHolder_ViewBinding implements Unbinder {
  public TimeSlotsRowAdapter.CViewHolder target;

  @UiThread
  public TimeSlotsRowAdapter$CViewHolder_ViewBinding(TimeSlotsRowAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // This fails immediately if the item layout lacks R.id.row or if that view is not a
    // LinearLayout.
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSlotsRowAdapter.CViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.row = null;
  }
}
