/*
 * Connects a TimeSlotRequestNotSuitableDialog to its inflated layout. It assigns the details label
 * and reason input to the dialog's fields and attaches debouncing click listeners to four buttons:
 * proposeNewOne, notSuitable, close and cancel, with close and cancel both calling onClosePressed.
 * The buttons are kept in view2 to view5 so that unbind can detach every listener, clear the
 * dialog's fields and then let the base class finish.
 */
package com.alvelor.therapist.Home.TimeSlotsRequests.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class TimeSlotRequestNotSuitableDialog_ViewBinding extends BaseDialogFragment_ViewBinding
{
	public TimeSlotRequestNotSuitableDialog target;

	/**
	 * view2 is proposeNewOne, view3 is notSuitable, view4 is close and view5 is cancel.
	 */
	public View view2;
	public View view3;
	public View view4;
	public View view5;

	@UiThread
	public TimeSlotRequestNotSuitableDialog_ViewBinding(final TimeSlotRequestNotSuitableDialog target, View source)
	{
		super(target, source);

		this.target = target;

		// A missing view or one of the wrong type fails here with an error naming the field,
		// before any listener is attached.
		target.slotDetailsLabel = Utils.findRequiredViewAsType(source, R.id.slotDetailsLabel, "field 'slotDetailsLabel'", TextView.class);
		target.reasonInput = Utils.findRequiredViewAsType(source, R.id.reasonInput, "field 'reasonInput'", EditText.class);

		view2 = Utils.findRequiredView(source, R.id.proposeNewOne, "method 'onProposeNewOnePressed'");
		// Debouncing drops rapid repeat taps, so one tap cannot open two suggestion dialogs.
		view2.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onProposeNewOnePressed(p0);
			}
		});

		view3 = Utils.findRequiredView(source, R.id.notSuitable, "method 'onNotSuitablePressed'");
		// Debounced for the same reason: a double tap could otherwise report the same rejection to
		// the listener twice.
		view3.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onNotSuitablePressed(p0);
			}
		});

		view4 = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
		view4.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClosePressed(p0);
			}
		});

		// Cancel is wired to the same handler as close, so both buttons behave the same way.
		view5 = Utils.findRequiredView(source, R.id.cancel, "method 'onClosePressed'");
		view5.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onClosePressed(p0);
			}
		});
	}

	@Override
	public void unbind()
	{
		TimeSlotRequestNotSuitableDialog target = this.target;
		// target is set to null right after this check, so calling unbind a second time throws
		// here.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.slotDetailsLabel = null;
		target.reasonInput = null;

		// Each listener is removed before the reference is dropped, so the buttons no longer point
		// back to the dialog.
		view2.setOnClickListener(null);
		view2 = null;

		view3.setOnClickListener(null);
		view3 = null;

		view4.setOnClickListener(null);
		view4 = null;

		view5.setOnClickListener(null);
		view5 = null;

		super.unbind();
	}
}
