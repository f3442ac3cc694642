/*
 * Fills the four view fields of a this-week time-slot row holder (duration, time, minutes label
 * and clock icon) from the row view, and nulls them again on unbind.
 */
package com.alvelor.therapist.SlotsCalendar.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alvelor.therapist.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ThisWeekDayTimeSlotsAdapter$CViewHolder_ViewBinding implements Unbinder {
  public ThisWeekDayTimeSlotsAdapter.CViewHolder target;

  @UiThread
  public ThisWeekDayTimeSlotsAdapter$CViewHolder_ViewBinding(
      ThisWeekDayTimeSlotsAdapter.CViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from the row layout or the view found has the wrong
    // class.
    target.sessionMinutes = Utils.findRequiredViewAsType(source, R.id.sessionMinutes, "field 'sessionMinutes'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.minTitle = Utils.findRequiredViewAsType(source, R.id.minTitle, "field 'minTitle'", TextView.class);
    target.clockIcon = Utils.findRequiredViewAsType(source, R.id.clockIcon, "field 'clockIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThisWeekDayTimeSlotsAdapter.CViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionMinutes = null;
    target.time = null;
    target.minTitle = null;
    target.clockIcon = null;
  }
}
