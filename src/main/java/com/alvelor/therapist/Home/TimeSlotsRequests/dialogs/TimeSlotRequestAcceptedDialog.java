/*
 * Shows a slide-up dialog confirming that a time slot request was accepted, with an optional
 * message and a two-colour summary of the slot's day and time range. Callers set the message and
 * the request through the chained setters before the dialog is shown. onCreateView binds the views
 * and then reads both fields once in populateViews, so setter calls made after the view exists do
 * not refresh what is displayed. The button bound to gotIt only dismisses the dialog.
 */
package com.alvelor.therapist.Home.TimeSlotsRequests.dialogs;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseSlideUpDialog;
import com.alvelor.therapist.R;

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import networking.beans.TimeSlotRequest;

public class TimeSlotRequestAcceptedDialog extends BaseSlideUpDialog
{
	@BindView(R.id.messageLabel)
	TextView messageLabel;
	@BindView(R.id.slotDetailsLabel)
	TextView slotDetailsLabel;

	/**
	 * Read only when the view is created; when null, the layout's own message text stays.
	 */
	public String message;
	/**
	 * Supplies the date, time and duration for the details line; null leaves the details block
	 * hidden.
	 */
	public TimeSlotRequest timeSlotRequest;

	/**
	 * Hides the details block (the label's grandparent view) first and shows it again only when
	 * the date and time parse. A null request, a null date or time, or a failed parse leaves the
	 * block hidden.
	 */
	private void populateViews()
	{
		if (message != null)
		{
			messageLabel.setText(message);
		}

		//details
		((View) slotDetailsLabel.getParent().getParent()).setVisibility(View.GONE);
		if (timeSlotRequest != null && timeSlotRequest.getDate() != null && timeSlotRequest.getTime() != null)
		{
			// Date and time are joined with a space to fit the pattern, which expects a 12-hour
			// clock with an AM/PM marker.
			Date startDate = DateHelper.stringToDate(timeSlotRequest.getDate() + " " + timeSlotRequest.getTime(), "yyyy-MM-dd hh:mm a", Locale.ENGLISH);
			if (startDate != null)
			{
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(startDate);
				// End time is the start plus getDuration() minutes, so a start of 09:30 AM with 45
				// gives 10:15 AM; a range that runs past midnight still shows only the start day.
				calendar.add(Calendar.MINUTE, timeSlotRequest.getDuration());

				SpannableStringBuilder builder = new SpannableStringBuilder();

				// First segment carries the day, followed by a comma and space, in the
				// colorSchema8 colour.
				SpannableString str1 = new SpannableString(DateHelper.formatDate(startDate, "EEE, MMM dd") + ", ");
				str1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorSchema8)), 0, str1.length(), 0);
				builder.append(str1);

				// Second segment reads like " (09:30 AM <to text> 10:15 AM)" in colorSchema1, with
				// the joining word taken from the R.string.to resource.
				SpannableString str2 = new SpannableString(" (" + DateHelper.formatDate(startDate, "hh:mm a") + " " + StringHelper.getString(R.string.to) + " " + DateHelper.formatDate(calendar.getTime(), "hh:mm a") + ")");
				str2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorSchema1)), 0, str2.length(), 0);
				builder.append(str2);

				slotDetailsLabel.setText(builder, TextView.BufferType.SPANNABLE);

				((View) slotDetailsLabel.getParent().getParent()).setVisibility(View.VISIBLE);
			}
		}
	}

	public TimeSlotRequestAcceptedDialog setMessage(String message)
	{
		this.message = message;
		return this;
	}

	public TimeSlotRequestAcceptedDialog setTimeSlotRequest(TimeSlotRequest timeSlotRequest)
	{
		this.timeSlotRequest = timeSlotRequest;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		setDimBackground();

		View view = inflater.inflate(R.layout.dialog_time_slot_request_accepted, container, false);
		// Binding must come before populateViews, because the label fields stay null until it
		// runs.
		ButterKnife.bind(this, view);

		this.populateViews();

		return view;
	}

	@OnClick(R.id.gotIt)
	public void onGotItPressed(View view)
	{
		dismiss();
	}
}
