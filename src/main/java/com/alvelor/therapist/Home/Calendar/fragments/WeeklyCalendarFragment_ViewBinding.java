/*
 * Butter Knife binding for WeeklyCalendarFragment: the constructor looks up every required view in
 * the inflated layout, assigns it to the matching fragment field and wires the two buttons to the
 * fragment's click handlers. unbind undoes all of it, so it may run only once per binding.
 */
package com.alvelor.therapist.Home.Calendar.fragments;

import CustomViews.CSwitchMaterial;
import CustomViews.LoadManager;
import CustomViews.VerticalRadioGroup;
import CustomViews.WeekCalendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.Home.Calendar.views.RepeatTimeSlotsView;
import com.alvelor.therapist.R;

public class WeeklyCalendarFragment_ViewBinding extends BaseFragment_ViewBinding
{
	/**
	 * Cleared by unbind, which uses it to detect a second call.
	 */
	public WeeklyCalendarFragment target;
	/**
	 * Both button views are kept so unbind can detach their listeners.
	 */
	public View addEditTimeSlotsButton;
	public View changeTimezoneButton;

	@UiThread
	public WeeklyCalendarFragment_ViewBinding(final WeeklyCalendarFragment target, View source)
	{
		// The base binding is built first; unbind reverses the order and calls the base last.
		super(target, source);
		this.target = target;
		// findRequiredViewAsType throws when the id is missing from the layout or the view has a
		// different type, naming the field in its message.
		target.mainLoadManager = Utils.findRequiredViewAsType(source, R.id.mainLoadManager, "field 'mainLoadManager'", LoadManager.class);
		target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.weekCalendar, "field 'weekCalendar'", WeekCalendar.class);
		target.durationRadioGroup = Utils.findRequiredViewAsType(source, R.id.durationRadioGroup, "field 'durationRadioGroup'", VerticalRadioGroup.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.availableCountLabel = Utils.findRequiredViewAsType(source, R.id.availableCount, "field 'availableCountLabel'", TextView.class);
		target.reservedCountLabel = Utils.findRequiredViewAsType(source, R.id.reservedCount, "field 'reservedCountLabel'", TextView.class);
		target.cancelledCountLabel = Utils.findRequiredViewAsType(source, R.id.cancelledCount, "field 'cancelledCountLabel'", TextView.class);
		target.requestedCountLabel = Utils.findRequiredViewAsType(source, R.id.requestedCount, "field 'requestedCountLabel'", TextView.class);
		target.suggestedCountLabel = Utils.findRequiredViewAsType(source, R.id.suggestedCount, "field 'suggestedCountLabel'", TextView.class);
		target.notAvailableCountLabel = Utils.findRequiredViewAsType(source, R.id.notAvailableCount, "field 'notAvailableCountLabel'", TextView.class);
		target.countView = Utils.findRequiredView(source, R.id.countView, "field 'countView'");
		target.timezoneLabel = Utils.findRequiredViewAsType(source, R.id.timezoneLabel, "field 'timezoneLabel'", TextView.class);
		target.addTimeSlotsSwitch = Utils.findRequiredViewAsType(source, R.id.addTimeSlotsSwitch, "field 'addTimeSlotsSwitch'", CSwitchMaterial.class);
		target.repeatTimeSlotsView = Utils.findRequiredViewAsType(source, R.id.repeatTimeSlotsView, "field 'repeatTimeSlotsView'", RepeatTimeSlotsView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.addEditTimeSlots, "method 'onAddEditTimeSlotsPressed'");
		addEditTimeSlotsButton = view;
		// A debouncing listener drops repeated taps that arrive in quick succession, so one tap
		// opens one activity or dialog.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onAddEditTimeSlotsPressed(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.changeTimezone, "method 'onChangeTimezonePressed'");
		changeTimezoneButton = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onChangeTimezonePressed(clickedView);
			}
		});
	}

	@Override
	public void unbind()
	{
		WeeklyCalendarFragment target = this.target;
		// Calling unbind a second time fails here because target was nulled by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mainLoadManager = null;
		target.weekCalendar = null;
		target.durationRadioGroup = null;
		target.recyclerView = null;
		target.availableCountLabel = null;
		target.reservedCountLabel = null;
		target.cancelledCountLabel = null;
		target.requestedCountLabel = null;
		target.suggestedCountLabel = null;
		target.notAvailableCountLabel = null;
		target.countView = null;
		target.timezoneLabel = null;
		target.addTimeSlotsSwitch = null;
		target.repeatTimeSlotsView = null;
		// The listeners are removed before the references are dropped, so the views no longer call
		// into the fragment.
		addEditTimeSlotsButton.setOnClickListener(null);
		addEditTimeSlotsButton = null;
		changeTimezoneButton.setOnClickListener(null);
		changeTimezoneButton = null;
		super.unbind();
	}
}
