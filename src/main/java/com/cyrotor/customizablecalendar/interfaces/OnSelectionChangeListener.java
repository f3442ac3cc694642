package com.cyrotor.customizablecalendar.interfaces;

import com.cyrotor.customizablecalendar.models.Day;

import java.util.ArrayList;

/**
 * Receives the whole list of selected days after each change in multiple selection.
 */
public interface OnSelectionChangeListener {
    void onSelectionChanged(ArrayList<Day> selectedDays);
}
