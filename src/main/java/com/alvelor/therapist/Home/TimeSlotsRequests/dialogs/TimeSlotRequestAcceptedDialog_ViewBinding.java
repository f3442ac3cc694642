/*
 * Connects a TimeSlotRequestAcceptedDialog to its inflated layout by finding the two labels and
 * the gotIt button and routing clicks on that button to onGotItPressed. view2 keeps the button so
 * that unbind can detach its listener. unbind clears the dialog's view fields and may run only
 * once per binding.
 */
package com.alvelor.therapist.Home.TimeSlotsRequests.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class TimeSlotRequestAcceptedDialog_ViewBinding extends BaseDialogFragment_ViewBinding
{
	public TimeSlotRequestAcceptedDialog target;

	public View view2;

	@UiThread
	public TimeSlotRequestAcceptedDialog_ViewBinding(final TimeSlotRequestAcceptedDialog target, View source)
	{
		super(target, source);

		this.target = target;

		// A missing or wrongly typed view fails at once with an error that uses the quoted
		// description.
		target.messageLabel = Utils.findRequiredViewAsType(source, R.id.messageLabel, "field 'messageLabel'", TextView.class);
		target.slotDetailsLabel = Utils.findRequiredViewAsType(source, R.id.slotDetailsLabel, "field 'slotDetailsLabel'", TextView.class);

		view2 = Utils.findRequiredView(source, R.id.gotIt, "method 'onGotItPressed'");
		// The debouncing listener drops rapid repeat taps, so one tap cannot dismiss twice.
		view2.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onGotItPressed(p0);
			}
		});
	}

	@Override
	public void unbind()
	{
		TimeSlotRequestAcceptedDialog target = this.target;
		// target is cleared below, so a second unbind lands here and throws.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.messageLabel = null;
		target.slotDetailsLabel = null;

		view2.setOnClickListener(null);
		view2 = null;

		super.unbind();
	}
}
