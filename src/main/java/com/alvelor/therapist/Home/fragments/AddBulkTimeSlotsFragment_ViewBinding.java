/*
 * Binds AddBulkTimeSlotsFragment to its view. After the base fragment binding, the two date texts,
 * the time picker and the segmented control are stored in the fragment's fields. The two date rows
 * and the save button get click listeners that call the fragment's matching handlers. The three
 * clicked views are kept here so unbind can detach their listeners. unbind clears the fields and
 * listeners, then releases the base binding, and throws if it is called twice.
 */
package com.alvelor.therapist.Home.fragments;

import android.view.View;
import android.widget.TextView;

import com.brinotia.pickerview.TimePickerView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class AddBulkTimeSlotsFragment_ViewBinding extends BaseFragment_ViewBinding {
    public AddBulkTimeSlotsFragment target;

    /**
     * The date rows are click targets only, while the fragment reads and writes the date texts
     * inside them.
     */
    public View fromDateLayoutView;

    public View toDateLayoutView;

    public View saveView;

    @UiThread
    public AddBulkTimeSlotsFragment_ViewBinding(AddBulkTimeSlotsFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws here, with the quoted field named in the
        // message.
        target.fromDate = Utils.findRequiredViewAsType(source, R.id.fromDate, "field 'fromDate'", TextView.class);
        target.toDate = Utils.findRequiredViewAsType(source, R.id.toDate, "field 'toDate'", TextView.class);
        target.timePickerView = Utils.findRequiredViewAsType(source, R.id.timePickerView, "field 'timePickerView'", TimePickerView.class);
        target.durationSegment = Utils.findRequiredViewAsType(source, R.id.durationSegment, "field 'durationSegment'", SegmentedControl.class);
        view = Utils.findRequiredView(source, R.id.fromDateLayout, "method 'onSelectFromDatePressed'");
        fromDateLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectFromDatePressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toDateLayout, "method 'onSelectToDatePressed'");
        toDateLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectToDatePressed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onSavePressed'");
        saveView = view;
        // The debouncing listener ignores a second tap within the same frame, so one quick double
        // tap does not send save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSavePressed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddBulkTimeSlotsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw instead of running again.
        this.target = null;

        target.fromDate = null;
        target.toDate = null;
        target.timePickerView = null;
        target.durationSegment = null;

        fromDateLayoutView.setOnClickListener(null);
        fromDateLayoutView = null;
        toDateLayoutView.setOnClickListener(null);
        toDateLayoutView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        // The base binding is released last, the reverse of the constructor, where it binds first.
        super.unbind();
    }
}
