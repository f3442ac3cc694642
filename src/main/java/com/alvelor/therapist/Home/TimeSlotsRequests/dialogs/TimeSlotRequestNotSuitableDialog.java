/*
 * Shows a slide-up dialog where the therapist declines a time slot request: it displays the slot's
 * day and time range and a reason input, and offers three ways out. Close and cancel only dismiss
 * the dialog. "Propose new one" dismisses it and opens a SuggestTimeSlotDialog for the request's
 * client, pre-filled with the request. "Not suitable" dismisses it and passes the request and the
 * trimmed reason to the listener. The setters must be called before the dialog is shown, because
 * the views are filled only once, in onCreateView.
 */
package com.alvelor.therapist.Home.TimeSlotsRequests.dialogs;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseSlideUpDialog;
import com.alvelor.therapist.Home.Clients.dialogs.SuggestTimeSlotDialog;
import com.alvelor.therapist.R;

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import networking.beans.TimeSlotRequest;

public class TimeSlotRequestNotSuitableDialog extends BaseSlideUpDialog
{
	@BindView(R.id.slotDetailsLabel)
	TextView slotDetailsLabel;
	@BindView(R.id.reasonInput)
	EditText reasonInput;

	/**
	 * Needed by every action except closing; when it is null, the details block stays hidden and
	 * the other two buttons only dismiss.
	 */
	public TimeSlotRequest timeSlotRequest;

	/**
	 * Receives the declined request and the reason with surrounding spaces trimmed; the reason can
	 * be an empty string when nothing was typed.
	 */
	public interface OnNotSuitableListener
	{
		void onNotSuitable(TimeSlotRequest timeSlotRequest, String reason);
	}

	/**
	 * Optional; when it is null, pressing "not suitable" closes the dialog without reporting
	 * anything.
	 */
	public OnNotSuitableListener listener;

	/**
	 * Hides the details block (the label's grandparent view) and shows it again only when the
	 * request has a date and time that parse; any null value or a failed parse leaves it hidden.
	 */
	private void populateViews()
	{
		//details
		((View) slotDetailsLabel.getParent().getParent()).setVisibility(View.GONE);
		if (timeSlotRequest != null && timeSlotRequest.getDate() != null && timeSlotRequest.getTime() != null)
		{
			// The joined string must match a date, a space and a 12-hour time with an AM/PM
			// marker, or startDate comes back null.
			Date startDate = DateHelper.stringToDate(timeSlotRequest.getDate() + " " + timeSlotRequest.getTime(), "yyyy-MM-dd hh:mm a", Locale.ENGLISH);
			if (startDate != null)
			{
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(startDate);
				// Adds the duration in minutes, so a start of 11:40 AM with 50 gives 12:30 PM as
				// the end.
				calendar.add(Calendar.MINUTE, timeSlotRequest.getDuration());

				SpannableStringBuilder builder = new SpannableStringBuilder();

				SpannableString str1 = new SpannableString(DateHelper.formatDate(startDate, "EEE, MMM dd") + ", ");
				str1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorSchema8)), 0, str1.length(), 0);
				builder.append(str1);

				// Segment looks like " (11:40 AM <to text> 12:30 PM)", with the joining word taken
				// from the R.string.to resource.
				SpannableString str2 = new SpannableString(" (" + DateHelper.formatDate(startDate, "hh:mm a") + " " + StringHelper.getString(R.string.to) + " " + DateHelper.formatDate(calendar.getTime(), "hh:mm a") + ")");
				str2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorSchema1)), 0, str2.length(), 0);
				builder.append(str2);

				slotDetailsLabel.setText(builder, TextView.BufferType.SPANNABLE);

				((View) slotDetailsLabel.getParent().getParent()).setVisibility(View.VISIBLE);
			}
		}
	}

	public TimeSlotRequestNotSuitableDialog setListener(OnNotSuitableListener listener)
	{
		this.listener = listener;
		return this;
	}

	public TimeSlotRequestNotSuitableDialog setTimeSlotRequest(TimeSlotRequest timeSlotRequest)
	{
		this.timeSlotRequest = timeSlotRequest;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		setDimBackground();

		View view = inflater.inflate(R.layout.dialog_time_slot_request_not_suitable, container, false);
		// Views must be bound before populateViews, which writes to slotDetailsLabel.
		ButterKnife.bind(this, view);

		this.populateViews();

		return view;
	}

	/**
	 * Cancel and close share this handler, and neither one calls the listener.
	 */
	@OnClick({R.id.cancel, R.id.close})
	public void onClosePressed(View view)
	{
		dismiss();
	}

	@OnClick(R.id.proposeNewOne)
	public void onProposeNewOnePressed(View view)
	{
		dismiss();

		// With no request there is nothing to suggest against, so the dialog only closes.
		if (timeSlotRequest != null)
		{
			// The new dialog is addressed by the request's client id and receives the same request
			// for context.
			new SuggestTimeSlotDialog(timeSlotRequest.getClientId()).setTimeSlotRequest(timeSlotRequest).showFromContext(getContext());
		}
	}

	@OnClick(R.id.notSuitable)
	public void onNotSuitablePressed(View view)
	{
		dismiss();

		// Both must be present; otherwise the dialog closes without sending the reason.
		if (listener != null && timeSlotRequest != null)
		{
			listener.onNotSuitable(timeSlotRequest, reasonInput.getText().toString().trim());
		}
	}
}
