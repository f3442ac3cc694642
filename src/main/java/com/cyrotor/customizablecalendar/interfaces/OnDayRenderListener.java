package com.cyrotor.customizablecalendar.interfaces;

import android.view.View;

import com.cyrotor.customizablecalendar.models.Day;

/**
 * Called each time a cell is bound to a day, so the cell can be drawn for its selected state.
 */
public interface OnDayRenderListener {
    void onDayRendered(Day day, View view, boolean selected);
}
