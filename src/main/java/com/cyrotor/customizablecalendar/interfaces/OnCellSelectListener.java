/*
 * Callbacks that receive a cell's view when it is selected or unselected.
 */
package com.cyrotor.customizablecalendar.interfaces;

import android.view.View;

public interface OnCellSelectListener {
    void onCellSelected(View cellView);

    void onCellUnselected(View cellView);
}
