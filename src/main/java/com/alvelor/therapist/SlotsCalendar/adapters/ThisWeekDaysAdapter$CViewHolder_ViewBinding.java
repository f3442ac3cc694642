/*
 * Fills a week-day row holder's fields from its row view (the day label, the repeat and add
 * controls as plain views, and the nested slot list) and nulls them on unbind.
 */
package com.alvelor.therapist.SlotsCalendar.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.alvelor.therapist.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ThisWeekDaysAdapter$CViewHolder_ViewBinding implements Unbinder {
  public ThisWeekDaysAdapter.CViewHolder target;

  @UiThread
  public ThisWeekDaysAdapter$CViewHolder_ViewBinding(ThisWeekDaysAdapter.CViewHolder target,
      View source) {
    this.target = target;

    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    // findRequiredView only checks that the ID exists, so the two controls may be any kind of
    // view.
    target.repeatTimeSlots = Utils.findRequiredView(source, R.id.repeatTimeSlots, "field 'repeatTimeSlots'");
    target.addTimeSlot = Utils.findRequiredView(source, R.id.addTimeSlot, "field 'addTimeSlot'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThisWeekDaysAdapter.CViewHolder target = this.target;
    // Throws on a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.repeatTimeSlots = null;
    target.addTimeSlot = null;
    target.recyclerView = null;
  }
}
