/*
 * Shows one week of the therapist's time slots for a chosen service, with per-status counts, a
 * timezone label and a remove-on-tap list. onCreateView binds the views, wires listeners in
 * setupViews and requests the services; that callback fills the parallel serviceIds/serviceNames
 * lists and fires a date-range change. The range listener turns the visible dates into one or two
 * month indexes and fetches any missing months one at a time into cachedTimeSlotDates.
 * rebuildVisibleSlots then merges those months and fires day selection, which filters slots by day
 * and service into timeSlots. MessageEvent codes 1 and 6 drop every cache and restart this chain.
 */
package com.alvelor.therapist.Home.Calendar.fragments;

import CustomViews.CSwitchMaterial;
import CustomViews.LoadManager;
import CustomViews.VerticalRadioGroup;
import CustomViews.WeekCalendar;

import Helpers.Utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.CApp;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.Dialogs.PositiveNegativeConfirmationSlideUpDialog;
import com.alvelor.therapist.Home.Calendar.AddTimeSlotsActivity;
import com.alvelor.therapist.Home.Calendar.adapters.TimeSlotsRowAdapter;
import com.alvelor.therapist.Home.Calendar.dialogs.ChangeTimezoneDialog;
import com.alvelor.therapist.Home.Calendar.views.RepeatTimeSlotsView;
import com.alvelor.therapist.R;

import helpers.AccessTokenHelper;
import helpers.DateHelper;
import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import networking.beans.MessageEvent;
import networking.beans.ServicesDetails;
import networking.beans.TimeSlot;
import networking.beans.TimeSlotDate;
import networking.beans.Timezone;
import networking.interfaces.TherapistServicesDetailRetrieved;
import networking.interfaces.TimeSlotDeleted;
import networking.interfaces.TimeSlotsRetrieved;
import networking.interfaces.TimezonesRetrieved;
import networking.managers.GeneralManager;
import networking.managers.TimeSlotsManager;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the callbacks passed directly to managers, the fragment itself is the listener for
 * services, single-month slot, timezone and deletion results.
 */
public class WeeklyCalendarFragment extends BaseFragment implements TherapistServicesDetailRetrieved, TimeSlotsRetrieved, TimezonesRetrieved, TimeSlotDeleted
{
	@BindView(R.id.mainLoadManager) LoadManager               mainLoadManager;
	@BindView(R.id.weekCalendar) WeekCalendar                 weekCalendar;
	@BindView(R.id.durationRadioGroup) VerticalRadioGroup     durationRadioGroup;
	@BindView(R.id.recyclerView) RecyclerView                 recyclerView;
	@BindView(R.id.availableCount) TextView                   availableCountLabel;
	@BindView(R.id.reservedCount) TextView                    reservedCountLabel;
	@BindView(R.id.cancelledCount) TextView                   cancelledCountLabel;
	@BindView(R.id.requestedCount) TextView                   requestedCountLabel;
	@BindView(R.id.suggestedCount) TextView                   suggestedCountLabel;
	@BindView(R.id.notAvailableCount) TextView                notAvailableCountLabel;
	@BindView(R.id.countView) View                            countView;
	@BindView(R.id.timezoneLabel) TextView                    timezoneLabel;
	@BindView(R.id.addTimeSlotsSwitch) CSwitchMaterial        addTimeSlotsSwitch;
	@BindView(R.id.repeatTimeSlotsView) RepeatTimeSlotsView   repeatTimeSlotsView;
	public TimeSlotsRowAdapter                                adapter;
	// Models.
	public ArrayList<Integer>                                 serviceIds                 = new ArrayList<>(Arrays.asList(0));
	/**
	 * Kept index-aligned with serviceIds and with the radio group titles, so a selected index maps
	 * straight to a service id; index 0 is the "all" entry with id 0.
	 */
	public ArrayList<String>                                  serviceNames               = new ArrayList<>(Arrays.asList(StringHelper.getString(R.string.all)));
	/**
	 * Keyed by month index, the months difference between now and a visible date, as passed to
	 * TimeSlotsManager; only successful non-null results are stored, so failed months are
	 * requested again later.
	 */
	public HashMap<Integer, ArrayList<TimeSlotDate>>          cachedTimeSlotDates        = new HashMap<>();
	/**
	 * Concatenation of the cached months listed in monthIndexes, rebuilt by rebuildVisibleSlots.
	 */
	public ArrayList<TimeSlotDate>                            visibleTimeSlotDates       = new ArrayList<>();
	/**
	 * Holds the one or two months the visible week spans.
	 */
	public ArrayList<Integer>                                 monthIndexes               = new ArrayList<>();
	// Views variables.
	public final int                                          rowLayoutMode              = 2;
	/**
	 * The selected day's filtered slots; it is handed to the adapter and the repeat view, and
	 * click positions index into it.
	 */
	public ArrayList<TimeSlot>                                timeSlots                  = new ArrayList<>();

	// Public methods.
	// Fragment.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_weekly_calendar, container, false);
		ButterKnife.bind(this, view);
		setupViews();
		// Services must load first: their callback is what triggers the first date-range change
		// and thus the first slot fetch.
		loadServicesDetails();
		EventBus.getDefault().register(this);
		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Balances the register in onCreateView, so each created view holds one subscription.
		EventBus.getDefault().unregister(this);
	}

	// BaseFragment.
	@Override
	public String getScreenName()
	{
		return CApp.getInstance().getString(R.string.calendar);
	}

	@Override
	public void onReloadData()
	{
		// Clearing the month cache forces every visible month to be fetched again when the range
		// change below runs.
		this.cachedTimeSlotDates.clear();
		this.visibleTimeSlotDates.clear();
		this.timeSlots.clear();
		this.adapter.clear();
		this.adapter.notifyDataSetChanged();
		// Restarts the range → fetch → rebuild → day selection chain.
		this.weekCalendar.triggerDateRangeChange();
		setNoDataVisible(adapter.isEmpty());
		countView.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event)
	{
		switch (event.getCode())
		{
			// Posted by this fragment after a deletion, and handled on the main thread.
			case 1:
			{
				onReloadData();
				break;
			}
			case 6:
			{
				// Posted after a timezone pick; the label is refreshed from prefs before the
				// reload.
				timezoneLabel.setText(getSharedPrefs().getTimezone());
				onReloadData();
				break;
			}
		}
	}

	// TherapistServicesDetailRetrieved.
	@Override
	public void onTherapistServicesDetailRetrieved(ServicesDetails servicesDetails, boolean isSuccessful, String errorMessage)
	{
		if (isSuccessful && servicesDetails != null)
		{
			// Both lists are rebuilt with the "all" entry first, so id 0 means no service filter
			// in onDaySelected.
			serviceIds.clear();
			serviceNames.clear();
			serviceIds.add(0);
			serviceNames.add(StringHelper.getString(R.string.all));
			if (servicesDetails.getServices() != null)
			{
				for (ServicesDetails.Service service : servicesDetails.getServices())
				{
					serviceIds.add(service.getServiceId());
					// A null service name is shown as "~".
					serviceNames.add(Utils.checkNull(Utils.localizeNumbers(service.getServiceName()), "~"));
				}
			}
			durationRadioGroup.setTitles(serviceNames);
			// Resetting the selection to "all" before the range change means the first filtered
			// day shows every service.
			durationRadioGroup.setSelectedIndex(0);
			weekCalendar.triggerDateRangeChange();
			getLoadManager().finishProgress(true);
		}
		else
		{
			getLoadManager().finishProgress(false, errorMessage);
		}
	}

	// TimeSlotsRetrieved.
	@Override
	public void onTimeSlotsRetrieved(int monthIndex, ArrayList<TimeSlotDate> timeSlotDates, boolean isSuccessful, String errorMessage)
	{
		if (isSuccessful && timeSlotDates != null)
		{
			// Only caches the result; no progress or views are updated here.
			cachedTimeSlotDates.put(monthIndex, timeSlotDates);
		}
	}

	// TimezonesRetrieved.
	@Override
	public void onTimezonesRetrieved(ArrayList<Timezone> timezones, boolean isSuccessful, String errorMessage)
	{
		getDialogHelper().hideLoadingDialog();
		if (isSuccessful && timezones != null)
		{
			// With timezones now cached, the recursive call below skips loading and opens the
			// dialog; on failure no new load is started.
			getApp().setTimezones(timezones);
			onChangeTimezonePressed(null);
		}
		else
		{
			getDialogHelper().showErrorDialog(getContext(), getString(R.string.errorFailed), errorMessage);
		}
	}

	// TimeSlotDeleted.
	@Override
	public void onTimeSlotDeleted(int timeSlotId, boolean isSuccessful, String errorMessage)
	{
		getDialogHelper().hideLoadingDialog();
		if (!isSuccessful)
		{
			getDialogHelper().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), errorMessage);
		}
		else
		{
			// A successful delete posts code 1, which reloads every month so the removed slot
			// disappears.
			ConfirmationSlideUpDialog dialog = new ConfirmationSlideUpDialog()
					.setMessage(StringHelper.getString(R.string.timeSlotHasBeenRemovedSuccessfully));
			dialog.show(getContext());
			// Refresh calendar.
			EventBus.getDefault().post(new MessageEvent(1));
		}
	}

	// Buttons Handling.
	@OnClick(R.id.addEditTimeSlots)
	public void onAddEditTimeSlotsPressed(View sender)
	{
		startActivity(AddTimeSlotsActivity.createIntent(getContext()));
	}

	@OnClick(R.id.changeTimezone)
	public void onChangeTimezonePressed(View sender)
	{
		// Timezones are fetched lazily; onTimezonesRetrieved calls back into this method once they
		// are cached.
		if (getApp().getTimezones() == null)
		{
			loadTimezones();
			return;
		}
		ChangeTimezoneDialog dialog = new ChangeTimezoneDialog()
				.setListener(new ChangeTimezoneDialog.TimezoneSelectionListener()
				{
					@Override
					public void onTimezonePicked(Timezone timezone)
					{
						if (timezone == null)
						{
							return;
						}
						getSharedPrefs().setTimezone(timezone.getName());
						timezoneLabel.setText(timezone.getName());
						// A logged-in session has its access token invalidated after the timezone
						// changes.
						if (getSharedPrefs().isLoggedIn())
						{
							getSharedPrefs().invalidateAccessToken();
						}
						// Code 6 reaches onMessageEvent, which updates the label again and reloads
						// all slot data.
						EventBus.getDefault().post(new MessageEvent(6));
					}
				});
		dialog.show(getContext());
	}

	// Private methods.
	private void setupViews()
	{
		// Set month indexes.
		monthIndexes.clear();
		// Default month before any range change has been reported.
		monthIndexes.add(0);

		durationRadioGroup.setTypeface(Utils.getFont(getContext(), R.font.font_medium));
		durationRadioGroup.setTextSize(14);
		durationRadioGroup.setSelectionChangedListener(new VerticalRadioGroup.selectionChangedListener()
		{
			@Override
			public void onSelectionChanged(int selected)
			{
				// Changing the service only refilters the already loaded months; no request is
				// made.
				weekCalendar.triggerDaySelection();
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		adapter = new TimeSlotsRowAdapter(getContext());
		adapter.setColumnCount(2);
		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Safe only because the adapter's list is this same timeSlots list, so positions
				// match; non-editable slots ignore taps.
				TimeSlot timeSlot = timeSlots.get(position);
				if (timeSlot.isEditable())
				{
					promptRemoveTimeSlot(timeSlot);
				}
			}
		});
		adapter.setEditing(true);
		recyclerView.setAdapter(adapter);
		// Day selected, show the time slots of that day filtered by the selected service.
		weekCalendar.setDaySelected(new WeekCalendar.DaySelected()
		{
			@Override
			public void onDaySelected(Date date)
			{
				// Falls back to 0 ("all") when nothing is selected or the index is past
				// serviceIds, as before the services arrive.
				int serviceId = durationRadioGroup.hasSelection() && durationRadioGroup.getSelectedIndex() < serviceIds.size() ?
						serviceIds.get(durationRadioGroup.getSelectedIndex()) : 0;
				timeSlots.clear();
				// Slot dates are compared as "yyyy-MM-dd" strings; the English locale keeps the
				// digits ASCII.
				String dayDate = DateHelper.formatDate(date, "yyyy-MM-dd", Locale.ENGLISH);
				for (TimeSlotDate timeSlotDate : visibleTimeSlotDates)
				{
					if (timeSlotDate.getTimeSlots() != null)
					{
						for (TimeSlot timeSlot : timeSlotDate.getTimeSlots())
						{
							// Skips a slot already added (by TimeSlot equality), so a slot
							// appearing twice in the merged months is listed once.
							if (timeSlot.getSlotDate() != null && timeSlot.getSlotDate().equals(dayDate)
									&& (serviceId == 0 || timeSlot.getServId() == serviceId) && !timeSlots.contains(timeSlot))
							{
								timeSlots.add(timeSlot);
							}
						}
					}
				}
				updateCounts();
				adapter.setList(timeSlots);
				adapter.notifyDataSetChanged();
				setNoDataVisible(adapter.isEmpty());
				countView.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
				// Update repeat time slots view.
				repeatTimeSlotsView.setRepeatedDayDate(date);
				repeatTimeSlotsView.setTimeSlots(timeSlots);
			}
		});
		// Range changed, retrieve related time slot dates from cached map if possible, retrieve from server if not found.
		weekCalendar.setDateRangeChanged(new WeekCalendar.DateRangeChanged()
		{
			@Override
			public void onDateRangeChanged(ArrayList<Date> visibleDates)
			{
				monthIndexes.clear();
				if (visibleDates.isEmpty())
				{
					// Visible dates are empty, retrieve first month only.
					monthIndexes.add(0);
				}
				else
				{
					// Only the first and last visible dates are compared, so a week gives at most
					// two month indexes.
					if (DateHelper.isSameMonth(visibleDates.get(0), visibleDates.get(visibleDates.size() - 1)))
					{
						// Visible dates are in the same month, add 1 index of starting date, first element.
						monthIndexes.add(DateHelper.getMonthsDifference(Calendar.getInstance().getTime(), visibleDates.get(0)));
					}
					else
					{
						// Visible dates are spreaded on 2 months, add 2 indexes of them.
						monthIndexes.add(DateHelper.getMonthsDifference(Calendar.getInstance().getTime(), visibleDates.get(0)));
						monthIndexes.add(DateHelper.getMonthsDifference(Calendar.getInstance().getTime(), visibleDates.get(visibleDates.size() - 1)));
					}
				}
				// A copy is passed because loadTimeSlotDateList removes entries as it goes, while
				// rebuildVisibleSlots still needs the full monthIndexes.
				loadTimeSlotDateList(new ArrayList<>(monthIndexes));
			}
		});
		timezoneLabel.setText(getSharedPrefs().getTimezone());
		addTimeSlotsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				repeatTimeSlotsView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			}
		});
		repeatTimeSlotsView.setCreationFinishedListener(new RepeatTimeSlotsView.CreationFinishedListener()
		{
			@Override
			public void onCreationFinished()
			{
				// Resets the switch once the repeat view reports that creation finished, hiding
				// that view.
				addTimeSlotsSwitch.setChecked(false, false);
				repeatTimeSlotsView.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Counts only the selected day's filtered slots; null or unrecognised statuses are not
	 * counted.
	 */
	private void updateCounts()
	{
		int available    = 0;
		int reserved     = 0;
		int cancelled    = 0;
		int requested    = 0;
		int suggested    = 0;
		int notAvailable = 0;
		for (TimeSlot timeSlot : timeSlots)
		{
			if (timeSlot.getSlotStatus() != null)
			{
				switch (timeSlot.getSlotStatus())
				{
					case "available"   : available++   ; break;
					case "reserved"    : reserved++    ; break;
					// Both spellings count as cancelled, and "discarded" is shown under not
					// available.
					case "canceled"    :
					case "cancelled"   : cancelled++   ; break;
					case "requested"   : requested++   ; break;
					case "suggested"   : suggested++   ; break;
					case "discarded"   : notAvailable++; break;
				}
			}
		}
		availableCountLabel.setText(String.valueOf(available));
		reservedCountLabel.setText(String.valueOf(reserved));
		cancelledCountLabel.setText(String.valueOf(cancelled));
		requestedCountLabel.setText(String.valueOf(requested));
		suggestedCountLabel.setText(String.valueOf(suggested));
		notAvailableCountLabel.setText(String.valueOf(notAvailable));
	}

	// Call API methods.
	private void loadServicesDetails()
	{
		Integer therapistId = AccessTokenHelper.getUserId(getContext());
		// Without a user id nothing is requested and no progress is shown.
		if (therapistId == null)
		{
			return;
		}
		// Retry reruns the whole services request.
		getLoadManager().setOnRetryClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				loadServicesDetails();
			}
		});
		getLoadManager().startProgress();
		new UserManager(getContext()).getTherapistServicesDetails(therapistId, this);
	}

	// Requests the time slot dates of one month unless they are already cached.
	private void loadTimeSlotDates(int monthIndex)
	{
		// Skips the request when the month is already cached; the result goes to the fragment's
		// own onTimeSlotsRetrieved.
		if (cachedTimeSlotDates.get(monthIndex) != null)
		{
			return;
		}
		new TimeSlotsManager(getContext()).getTimeSlotDates(monthIndex, this);
	}

	/**
	 * Consumes indexes head first, one request at a time; for example, with [a, b] and a cached, a
	 * is dropped, b is fetched and cached, the list empties and the visible slots are rebuilt.
	 */
	private void loadTimeSlotDateList(final ArrayList<Integer> indexes)
	{
		// The retry captures the same list, so after a failure it resumes from the month that
		// failed.
		getLoadManager().setOnRetryClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				loadTimeSlotDateList(indexes);
			}
		});
		if (indexes.isEmpty())
		{
			// Update visible time slot dates based on visible month indexes.
			rebuildVisibleSlots();
			// Closes the progress opened by the services load or by an uncached month.
			getLoadManager().finishProgress(true);
		}
		else
		{
			if (cachedTimeSlotDates.get(indexes.get(0)) != null)
			{
				indexes.remove(0);
				loadTimeSlotDateList(indexes);
			}
			else
			{
				getLoadManager().startProgress();
				new TimeSlotsManager(getContext()).getTimeSlotDates(indexes.get(0), new TimeSlotsRetrieved()
				{
					@Override
					public void onTimeSlotsRetrieved(int monthIndex, ArrayList<TimeSlotDate> timeSlotDates, boolean isSuccessful, String errorMessage)
					{
						if (isSuccessful && timeSlotDates != null)
						{
							// Caches under the head of indexes, not the returned monthIndex, then
							// continues with the rest.
							cachedTimeSlotDates.put(indexes.get(0), timeSlotDates);
							indexes.remove(0);
							loadTimeSlotDateList(indexes);
						}
						else
						{
							getLoadManager().finishProgress(false, errorMessage);
						}
					}
				});
			}
		}
	}

	private void loadTimezones()
	{
		getDialogHelper().showLoadingDialog(getContext());
		new GeneralManager(getContext()).getTimezones(this);
	}

	/**
	 * Months are merged in monthIndexes order; the triggered day selection refilters the list and
	 * counts.
	 */
	private void rebuildVisibleSlots()
	{
		visibleTimeSlotDates.clear();
		for (Integer index : monthIndexes)
		{
			if (cachedTimeSlotDates.get(index) != null)
			{
				visibleTimeSlotDates.addAll(cachedTimeSlotDates.get(index));
			}
		}
		weekCalendar.triggerDaySelection();
	}

	/**
	 * "Keep it" is the positive action; only the negative "yes, remove" starts the delete, whose
	 * result arrives in onTimeSlotDeleted.
	 */
	private void promptRemoveTimeSlot(final TimeSlot timeSlot)
	{
		new PositiveNegativeConfirmationSlideUpDialog()
				.setTitle(StringHelper.getString(R.string.removeTimeSlot))
				.setMessage(StringHelper.getString(R.string.areYouYouWantToRemoveThisTimeSlot))
				.setIconResId(R.drawable.ic_cancel_session)
				.setPositiveText(StringHelper.getString(R.string.keepIt))
				.setNegativeText(StringHelper.getString(R.string.yesRemove))
				.setNegativeListener(new PositiveNegativeConfirmationSlideUpDialog.NegativeSlideUpListener()
				{
					@Override
					public void onNegativeClicked()
					{
						getDialogHelper().showLoadingDialog(getContext());
						new TimeSlotsManager(getContext()).deleteTimeSlot(timeSlot.getId(), WeeklyCalendarFragment.this);
					}
				})
				.show(getContext());
	}
}
