package com.cyrotor.customizablecalendar.interfaces;

/**
 * Month is zero-based, as Calendar.MONTH is.
 */
public interface OnMonthChangeListener {
    void onMonthChanged(int month, int year);
}
