/*
 * Fills the six view fields of a day time-slot row holder (card container, duration, start and end
 * times, minutes label and clock icon) from the row view, and clears them again on unbind.
 */
package com.alvelor.therapist.SlotsCalendar.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class DayTimeSlotsAdapter$CViewHolder_ViewBinding implements Unbinder {
  public DayTimeSlotsAdapter.CViewHolder target;

  @UiThread
  public DayTimeSlotsAdapter$CViewHolder_ViewBinding(DayTimeSlotsAdapter.CViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is absent from the row layout or the view found is not of the
    // given class, so the row layout must contain all six IDs with matching types.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", MaterialCardView.class);
    target.sessionMinutes = Utils.findRequiredViewAsType(source, R.id.sessionMinutes, "field 'sessionMinutes'", TextView.class);
    target.timeFrom = Utils.findRequiredViewAsType(source, R.id.timeFrom, "field 'timeFrom'", TextView.class);
    target.timeTo = Utils.findRequiredViewAsType(source, R.id.timeTo, "field 'timeTo'", TextView.class);
    target.minTitle = Utils.findRequiredViewAsType(source, R.id.minTitle, "field 'minTitle'", TextView.class);
    target.clockIcon = Utils.findRequiredViewAsType(source, R.id.clockIcon, "field 'clockIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayTimeSlotsAdapter.CViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulled target; afterwards every bound
    // field on the holder is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.sessionMinutes = null;
    target.timeFrom = null;
    target.timeTo = null;
    target.minTitle = null;
    target.clockIcon = null;
  }
}
