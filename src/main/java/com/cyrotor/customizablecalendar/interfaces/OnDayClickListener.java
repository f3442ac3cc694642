package com.cyrotor.customizablecalendar.interfaces;

import android.view.View;

import com.cyrotor.customizablecalendar.models.Day;

/**
 * Receives the clicked day with the cell view that shows it.
 */
public interface OnDayClickListener {
    void onDayClick(Day day, View view);
}
