/*
 * Connects the fragment to its inflated layout. It finds the list and both arrow views by id,
 * stores them in the fragment's fields, and routes clicks on the arrows to onNextPressed and
 * onPreviousPressed. unbind undoes this once, clearing the fields and listeners before the base
 * class unbinds.
 */
package com.alvelor.therapist.SlotsCalendar.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvelor.therapist.R;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThisWeekTimeSlotsFragment_ViewBinding extends BaseFragment_ViewBinding {
    public ThisWeekTimeSlotsFragment target;
    public View viewNext;
    public View viewPrevious;

    @UiThread
    public ThisWeekTimeSlotsFragment_ViewBinding(ThisWeekTimeSlotsFragment target, View source) {
        // The base class binds its own views first, before this class adds its bindings.
        super(target, source);
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNextPressed'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
        // The view is also kept in viewNext, so unbind can still remove its click listener after
        // the fragment's field is cleared.
        viewNext = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling the fragment's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextPressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onPreviousPressed'");
        target.previous = Utils.castView(view, R.id.previous, "field 'previous'", ImageView.class);
        viewPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPreviousPressed(v);
            }
        });
    }

    @Override
    public void unbind() {
        ThisWeekTimeSlotsFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.next = null;
        target.previous = null;

        viewNext.setOnClickListener(null);
        viewNext = null;
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;

        super.unbind();
    }
}
