/*
 * Shows a month-by-month calendar of time slots with a count per day, filtered by service, and
 * lists the chosen day's slots, which can be removed. Service details load first; once they arrive
 * the filter radio group is filled and the calendar is set up. Each month scroll then recomputes
 * which month offsets are visible and fetches and caches them one at a time. It then flattens the
 * cached dates into allTimeSlotDates and reselects the current day to refresh the list, counts and
 * day cells. Deleting a slot or changing the timezone posts an EventBus message that clears the
 * cache and reloads.
 */
package com.alvelor.therapist.Home.Calendar.fragments;

import CustomViews.CSwitchMaterial;
import CustomViews.LoadManager;
import CustomViews.VerticalRadioGroup;

import Helpers.Utils;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.MonthDayBinder;
import com.kizitonwose.calendar.view.ViewContainer;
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

import java.time.DayOfWeek;
import java.time.YearMonth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

public class MonthlyCalendarFragment extends BaseFragment
        implements TherapistServicesDetailRetrieved, TimeSlotsRetrieved, TimezonesRetrieved, TimeSlotDeleted {

    @BindView(R.id.mainLoadManager)
    LoadManager mainLoadManager;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.previousButton)
    ImageView previousButton;
    @BindView(R.id.nextButton)
    ImageView nextButton;
    @BindView(R.id.monthLabel)
    TextView monthLabel;

    @BindView(R.id.durationRadioGroup)
    VerticalRadioGroup durationRadioGroup;

    @BindView(R.id.timezoneLabel)
    TextView timezoneLabel;

    @BindView(R.id.countView)
    View countView;

    @BindView(R.id.availableCount)
    TextView availableCountLabel;
    @BindView(R.id.reservedCount)
    TextView reservedCountLabel;
    @BindView(R.id.cancelledCount)
    TextView cancelledCountLabel;
    @BindView(R.id.requestedCount)
    TextView requestedCountLabel;
    @BindView(R.id.suggestedCount)
    TextView suggestedCountLabel;
    @BindView(R.id.notAvailableCount)
    TextView notAvailableCountLabel;

    @BindView(R.id.repeatTimeSlotsView)
    RepeatTimeSlotsView repeatTimeSlotsView;

    @BindView(R.id.addTimeSlotsSwitch)
    CSwitchMaterial addTimeSlotsSwitch;

    /**
     * Created in setupViews and given visibleTimeSlots as its list, so click positions index
     * straight into that list.
     */
    public TimeSlotsRowAdapter timeSlotsAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Parallel to durationTitles, same index for the same radio button; entry 0 is id 0, which the
     * filters read as "all services" and which skips the service check.
     */
    public ArrayList<Integer> durationServiceIds = new ArrayList<>(Arrays.asList(0));

    public ArrayList<String> durationTitles = new ArrayList<>(
            Arrays.asList(
                    StringHelper.getString(R.string.all)
            )
    );

    /**
     * Cache of fetched time slot dates keyed by month offset; a present key means that month is
     * never requested again until onReloadData clears the map.
     */
    public HashMap<Integer, ArrayList<TimeSlotDate>> timeSlotDatesByMonth = new HashMap<>();

    /**
     * Flattened union of the cached months named in monthOffsetsToLoad, rebuilt by
     * rebuildTimeSlots and scanned by both the day binder and selectDay.
     */
    public ArrayList<TimeSlotDate> allTimeSlotDates = new ArrayList<>();

    /**
     * Offsets of the months the calendar currently shows, recomputed on every header update;
     * rebuildTimeSlots reads it to choose which cached months to merge.
     */
    public ArrayList<Integer> monthOffsetsToLoad = new ArrayList<>();

    /**
     * currentMonth follows scrolling; startMonth and endMonth bound the scrollable range fixed in
     * setupCalendar.
     */
    public YearMonth currentMonth;
    public YearMonth startMonth;
    public YearMonth endMonth;

    /**
     * The highlighted day whose slots fill the list; null means nothing is selected and the list
     * is empty.
     */
    public CalendarDay selectedDay;

    public final int spanCount = 2;

    /**
     * Slots of the selected day that pass the service filter, shared with the adapter and the item
     * click handler.
     */
    public ArrayList<TimeSlot> visibleTimeSlots = new ArrayList<>();

    private void setupViews() {

        // Seeds the offset list with 0 so a rebuild before the first header update still merges
        // the offset-0 month.
        monthOffsetsToLoad.clear();
        monthOffsetsToLoad.add(0);

        durationRadioGroup.setTypeface(Utils.getFont(getContext(), R.font.font_medium));
        durationRadioGroup.setTextSize(14);
        // Changing the service filter reselects the same day, which refilters the list, counts and
        // calendar cells.
        durationRadioGroup.setSelectionChangedListener(new VerticalRadioGroup.selectionChangedListener() {
            @Override
            public void onSelectionChanged(int selectedIndex) {

                selectDay(selectedDay);

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        timeSlotsAdapter = new TimeSlotsRowAdapter(getContext());
        timeSlotsAdapter.setColumnCount(spanCount);
        timeSlotsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TimeSlot timeSlot = visibleTimeSlots.get(position);
                // Only editable slots open the remove dialog; clicks on others are ignored.
                if (timeSlot.isEditable())
                    onTimeSlotItemClicked(timeSlot);
            }
        });
        timeSlotsAdapter.setEditing(true);
        recyclerView.setAdapter(timeSlotsAdapter);

        timezoneLabel.setText(getSharedPrefs().getTimezone());

        // The repeat view is shown only while the switch is on.
        addTimeSlotsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                repeatTimeSlotsView.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            }
        });

        // When the repeat view finishes creating slots, the switch is turned off and the view
        // hidden directly, without going through the switch listener.
        repeatTimeSlotsView.setCreationFinishedListener(new RepeatTimeSlotsView.CreationFinishedListener() {
            @Override
            public void onCreationFinished() {

                addTimeSlotsSwitch.setChecked(false, false);
                repeatTimeSlotsView.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Starts the screen's loading; the result arrives in onTherapistServicesDetailRetrieved, which
     * sets up the calendar.
     */
    private void loadServicesDetails() {

        Integer userId = AccessTokenHelper.getUserId(getContext());
        // With no stored user id nothing is requested, so the calendar stays unset.
        if (userId == null)
            return;

        // The retry button simply repeats this whole request.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadServicesDetails();
            }
        });
        getLoadManager().startProgress();
        new UserManager(getContext()).getTherapistServicesDetails(userId, this);

    }

    /**
     * Called when the app has no timezone list yet; onTimezonesRetrieved hides the dialog and
     * reopens the picker.
     */
    private void loadTimezones() {
        getDialogHelper().showLoadingDialog(getContext());
        new GeneralManager(getContext()).getTimezones(this);
    }

    @Override
    public void onTherapistServicesDetailRetrieved(ServicesDetails servicesDetails, boolean isSuccess, String errorMessage) {

        if (isSuccess && servicesDetails != null) {

            // Rebuilds both parallel lists from scratch, so a repeated callback does not duplicate
            // entries; the "all" choice is always put back at index 0.
            durationServiceIds.clear();
            durationTitles.clear();

            durationServiceIds.add(0);
            durationTitles.add(StringHelper.getString(R.string.all));

            if (servicesDetails.getServices() != null) {
                for (ServicesDetails.Service s : servicesDetails.getServices()) {
                    durationServiceIds.add(s.getServiceId());
                    // A service with no name gets the title "~", so titles and ids keep the same
                    // length.
                    durationTitles.add( Utils.checkNull( Utils.localizeNumbers( s.getServiceName() ), "~" ) );

                }
            }


            durationRadioGroup.setTitles(durationTitles);
            // Selecting index 0 means the calendar starts unfiltered.
            durationRadioGroup.setSelectedIndex(0);

            // The calendar is set up only after services load, so its first bind already sees the
            // filter titles.
            setupCalendar();

            getLoadManager().finishProgress(true);

        } else {
            // On failure the load manager shows the error, and its retry reruns
            // loadServicesDetails.
            getLoadManager().finishProgress(false, errorMessage);
        }
    }

    /**
     * Limits scrolling to 21 months, the current month with 10 before and 10 after, with weeks
     * starting on Sunday. A month scroll updates currentMonth and calls updateMonthHeader, which
     * loads that range of slots.
     */
    public final void setupCalendar() {

        currentMonth = YearMonth.now();
        startMonth = currentMonth.plusMonths(-10);
        endMonth = currentMonth.plusMonths(10);
        calendarView.setup(startMonth, endMonth, DayOfWeek.SUNDAY);
        calendarView.scrollToMonth(currentMonth);

        calendarView.setDayBinder( new MonthDayBinder<DayViewContainer>() {
            @Override
            public void bind(@NonNull DayViewContainer container, CalendarDay day) {

                // Stores the bound day in the cell so the cell's click handler selects this day.
                DayViewContainer.setSelectedDay( container, day );

                DayViewContainer.getDateLabel(container).setText( Utils.localizeNumber( day.getDate().getDayOfMonth() ) );

                // Same filter rule as selectDay: id 0 counts every service, and an out-of-range
                // index falls back to 0.
                int serviceId = 0;
                if (durationRadioGroup.hasSelection() && durationRadioGroup.getSelectedIndex() < durationServiceIds.size())
                    serviceId = durationServiceIds.get( durationRadioGroup.getSelectedIndex() );

                ArrayList<TimeSlot> dayTimeSlots = new ArrayList<>();
                String key = getDateKey(day);

                // Scans every loaded date rather than one entry per day, matching slots by their
                // own slot date string against the "yyyy-MM-dd" key; contains keeps a slot found
                // twice from being counted twice.
                for (TimeSlotDate timeSlotDate : allTimeSlotDates) {
                    if (timeSlotDate.getTimeSlots() != null) {
                        for (TimeSlot timeSlot : timeSlotDate.getTimeSlots()) {
                            if (timeSlot.getSlotDate() != null && timeSlot.getSlotDate().equals(key)) {
                                if (serviceId == 0 || timeSlot.getServId() == serviceId) {
                                    if (!dayTimeSlots.contains(timeSlot))
                                        dayTimeSlots.add(timeSlot);
                                }
                            }
                        }
                    }
                }

                DayViewContainer.getCountLabel(container).setText( Utils.localizeNumber( dayTimeSlots.size() ) );

                // Compared by date, because the stored CalendarDay and the bound one can be
                // different objects.
                boolean isSelectedDay = selectedDay != null && day.getDate().equals(selectedDay.getDate());

                // Days from the next or previous month that fill the grid get the dimmed colour
                // unless they are the selected day.
                DayViewContainer.getDateLabel(container).setTextColor( ContextCompat.getColor(getContext(), day.getPosition() == DayPosition.MonthDate || isSelectedDay ? R.color.colorSchema8 : R.color.colorSchema30) );

                DayViewContainer.getItemView(container).setBackgroundColor( isSelectedDay ? Utils.adjustColorAlpha( ContextCompat.getColor(getContext(), R.color.colorSchema1), 0.09f) : ContextCompat.getColor(getContext(), R.color.colorSchema15) );

                DayViewContainer.getCountBackground(container).setBackgroundTintList( ColorStateList.valueOf( ContextCompat.getColor(getContext(),  isSelectedDay ? R.color.colorSchema1 : R.color.colorSchema19 ) ) );
                DayViewContainer.getCountLabel(container).setTextColor( ContextCompat.getColor(getContext(), isSelectedDay ? R.color.colorSchema15 : R.color.colorSchema8 ) );

            }
            @NonNull
            @Override
            public DayViewContainer create(@NonNull View view) {
                return new DayViewContainer(view);
            }
        });

        // Fires when a new month settles in view; updateMonthHeader then loads and shows that
        // month's slots.
        calendarView.setMonthScrollListener(new Function1<CalendarMonth, Unit>() {
            @Override
            public Unit invoke(CalendarMonth calendarMonth) {
                currentMonth = calendarMonth.getYearMonth();
                updateMonthHeader();
                return Unit.INSTANCE;
            }
        });

    }

    @NonNull
    @Override
    public String getScreenName() {
        return CApp.getInstance().getString(R.string.calendar);
    }

    /**
     * Drops every cached month and the current list, then updateMonthHeader recomputes the visible
     * offsets and fetches them all again. The selected day is kept, so its list refills once
     * loading ends.
     */
    @Override
    public void onReloadData() {

        timeSlotDatesByMonth.clear();
        allTimeSlotDates.clear();
        visibleTimeSlots.clear();
        timeSlotsAdapter.clear();
        timeSlotsAdapter.notifyDataSetChanged();

        updateMonthHeader();

        setNoDataVisible( timeSlotsAdapter.isEmpty() );
        countView.setVisibility( timeSlotsAdapter.isEmpty() ? View.GONE : View.VISIBLE );

    }

    /**
     * Opens the slot editing screen; changes made there come back only through a reload event.
     */
    @OnClick(R.id.addEditTimeSlots)
    public void onAddEditTimeSlotsPressed(View view) {

        startActivity(AddTimeSlotsActivity.createIntent(getContext()));

    }

    @OnClick(R.id.changeTimezone)
    public void onChangeTimezonePressed(View view) {

        // Without a cached timezone list, the list is fetched first and onTimezonesRetrieved calls
        // this method again.
        if (getApp().getTimezones() == null) {
            loadTimezones();
            return;
        }

        ChangeTimezoneDialog dialog = new ChangeTimezoneDialog();
        dialog.setListener(new ChangeTimezoneDialog.TimezoneSelectionListener() {
            @Override
            public void onTimezonePicked(Timezone timezone) {
                // A null pick is ignored and leaves the stored timezone unchanged.
                if (timezone == null) {
                    return;
                }
                getSharedPrefs().setTimezone(timezone.getName());
                timezoneLabel.setText(timezone.getName());

                if (getSharedPrefs().isLoggedIn()) {
                    // The access token is invalidated after the timezone changes, and only when
                    // logged in.
                    getSharedPrefs().invalidateAccessToken();
                }

                // Code 6 is the timezone-changed message; this fragment handles it too,
                // relabelling and reloading.
                EventBus.getDefault().post(new MessageEvent(6));
            }
        });

        dialog.show(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_monthly_calendar, container, false);
        // Views must be bound before setupViews, which uses the bound fields.
        ButterKnife.bind(this, view);

        setupViews();

        loadServicesDetails();

        // Registered here and unregistered in onDestroyView, so events reach only a fragment with
        // a live view.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        // Code 1 follows a slot deletion and reloads; code 6 follows a timezone change and also
        // refreshes the label from preferences. Other codes are ignored.
        switch (messageEvent.getCode()) {
            case 1:
                onReloadData();
                break;
            case 6:
                timezoneLabel.setText(getSharedPrefs().getTimezone());
                onReloadData();
                break;
        }

    }

    @OnClick(R.id.nextButton)
    public void onNextPressed(View view) {

        // Steps from the first visible month, not from currentMonth; the month scroll listener
        // then updates the header and loads data.
        calendarView.scrollToMonth( calendarView.findFirstVisibleMonth().getYearMonth().plusMonths(1) );

    }

    @OnClick(R.id.previousButton)
    public void onPreviousPressed(View view) {

        calendarView.scrollToMonth( calendarView.findFirstVisibleMonth().getYearMonth().plusMonths(-1) );

    }

    /**
     * Refreshes the title and arrow states for currentMonth, works out which month offsets the
     * visible grid covers, and loads any that are missing. It returns early before setupCalendar
     * has run or once the fragment is detached.
     */
    public void updateMonthHeader() {

        if (currentMonth == null)
            return;

        if(getContext() == null)
            return;

        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, currentMonth.getYear());
        // Calendar months are zero-based while YearMonth months run from 1 to 12, hence the minus
        // one.
        c.set(Calendar.MONTH, currentMonth.getMonthValue() - 1);
        c.set(Calendar.DAY_OF_MONTH, 1);

        Calendar tempCal = Calendar.getInstance();
        tempCal.set(Calendar.DAY_OF_MONTH, 1);

        // Month label
        monthLabel.setText(DateHelper.formatDate(c.getTime(),"MMMM yyyy"));

        // The previous arrow is greyed and made unclickable at the lower bound set in
        // setupCalendar; the next arrow is handled the same way at the upper bound.
        if (c.get(Calendar.YEAR) <= startMonth.getYear() && c.get(Calendar.MONTH) <= startMonth.getMonthValue() - 1) {
            previousButton.setColorFilter(ContextCompat.getColor(getContext(),R.color.colorSchema27));
            previousButton.setClickable(false);
        } else {
            previousButton.setColorFilter(ContextCompat.getColor(getContext(),R.color.colorSchema1));
            previousButton.setClickable(true);
        }

        if (c.get(Calendar.YEAR) >= endMonth.getYear() && c.get(Calendar.MONTH) >= endMonth.getMonthValue() - 1) {
            nextButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSchema27));
            nextButton.setClickable(false);
        } else {
            nextButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSchema1));
            nextButton.setClickable(true);
        }

        // The first and last visible days may fall in different months, because the grid pads the
        // shown month with days from its neighbours.
        ArrayList<CalendarDay> visibleDays = new ArrayList<>();
        visibleDays.add( calendarView.findFirstVisibleDay() );
        visibleDays.add( calendarView.findLastVisibleDay() );

        monthOffsetsToLoad.clear();

        if (visibleDays.isEmpty()) {
            monthOffsetsToLoad.add(0);
        } else {

            Calendar firstDayCal = Calendar.getInstance();
            firstDayCal.set(Calendar.YEAR, visibleDays.get(0).getDate().getYear());
            firstDayCal.set(Calendar.MONTH, visibleDays.get(0).getDate().getMonthValue() - 1);
            firstDayCal.set(Calendar.DAY_OF_MONTH, visibleDays.get(0).getDate().getDayOfMonth());

            Calendar endDayCal = Calendar.getInstance();
            endDayCal.set(Calendar.YEAR, visibleDays.get(visibleDays.size() - 1).getDate().getYear());
            endDayCal.set(Calendar.MONTH, visibleDays.get(visibleDays.size() - 1).getDate().getMonthValue() - 1);
            endDayCal.set(Calendar.DAY_OF_MONTH, visibleDays.get(visibleDays.size() - 1).getDate().getDayOfMonth());

            // Offsets count months from today to each visible day. If the first visible day is two
            // months from today and the last is three, the loop adds 2 and 3; if both fall in one
            // month only that one offset is added.
            if (DateHelper.isSameMonth(firstDayCal.getTime(), endDayCal.getTime())) {
                monthOffsetsToLoad.add( DateHelper.getMonthsDifference(Calendar.getInstance().getTime(), firstDayCal.getTime()));
            } else {

                int startOffset = DateHelper.getMonthsDifference(Calendar.getInstance().getTime(), firstDayCal.getTime());
                int endOffset = DateHelper.getMonthsDifference(Calendar.getInstance().getTime(), endDayCal.getTime());

                if (endOffset >= startOffset) {
                    for (int i = startOffset; i <= endOffset; i++) {
                        monthOffsetsToLoad.add(i);
                    }
                } else {
                    monthOffsetsToLoad.add(0);
                }

            }


        }

        // Passes a copy because loadTimeSlotDates removes entries as it goes, while
        // rebuildTimeSlots must still read the full monthOffsetsToLoad.
        loadTimeSlotDates(new ArrayList<>(monthOffsetsToLoad));

    }

    /**
     * Works through the list one offset at a time, consuming it from the front. Cached offsets are
     * skipped at once, missing ones are fetched and cached before recursing, and an empty list
     * triggers the rebuild. Given offsets 2 and 3 with 2 cached, it skips 2, fetches 3, then
     * rebuilds.
     */
    public final void loadTimeSlotDates(final ArrayList<Integer> monthOffsets) {

        // The retry closure holds this same list, which is already trimmed of finished offsets, so
        // a retry resumes at the month that failed.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTimeSlotDates(monthOffsets);
            }
        });

        if (monthOffsets.isEmpty()) {

            rebuildTimeSlots();
            getLoadManager().finishProgress(true);

            return;
        }

        if (timeSlotDatesByMonth.get(monthOffsets.get(0)) != null) {

            monthOffsets.remove(0);

            loadTimeSlotDates(monthOffsets);

            return;
        }

        getLoadManager().startProgress();
        // Fetches only the head offset; a failure stops the chain and keeps the remaining offsets
        // for retry.
        new TimeSlotsManager(getContext()).getTimeSlotDates(monthOffsets.get(0), new TimeSlotsRetrieved() {
            @Override
            public void onTimeSlotsRetrieved(int monthOffset, ArrayList<TimeSlotDate> timeSlotDates, boolean isSuccess, String errorMessage) {
                if (isSuccess && timeSlotDates != null) {

                    // Stored under the requested offset instead of the offset in the callback.
                    timeSlotDatesByMonth.put(monthOffsets.get(0), timeSlotDates);
                    monthOffsets.remove(0);

                    loadTimeSlotDates(monthOffsets);

                } else {
                    getLoadManager().finishProgress(false, errorMessage);
                }
            }
        });

    }

    /**
     * Merges cached months in the order of monthOffsetsToLoad, then reselects the current day so
     * the list, counts and calendar cells reflect the new data.
     */
    public final void rebuildTimeSlots() {

        allTimeSlotDates.clear();
        for (Integer offset : monthOffsetsToLoad) {
            if (timeSlotDatesByMonth.get(offset) != null) {
                allTimeSlotDates.addAll( timeSlotDatesByMonth.get(offset) );
            }
        }
        monthOffsetsToLoad.isEmpty();

        selectDay(selectedDay);

    }

    /**
     * Builds the zero-padded key that slot dates are matched against: year Y, month 3 and day 5
     * give "Y-03-05", and month 11 with day 20 gives "Y-11-20".
     */
    public final String getDateKey(CalendarDay day) {

        String key = "";

        int year = day.getDate().getYear();
        int month = day.getDate().getMonthValue();
        int dayOfMonth = day.getDate().getDayOfMonth();

        key += year + "-";

        key += (month < 10 ? "0" : "") + month + "-";
        key += (dayOfMonth < 10 ? "0" : "") + dayOfMonth;

        return key;

    }

    /**
     * Callback used by loadTimeSlotDatesIfMissing; it only fills the cache and does not rebuild or
     * refresh the screen, and failures are dropped.
     */
    @Override
    public void onTimeSlotsRetrieved(int monthOffset, ArrayList<TimeSlotDate> timeSlotDates, boolean isSuccess, String errorMessage) {

        if (isSuccess && timeSlotDates != null) {
            timeSlotDatesByMonth.put(monthOffset, timeSlotDates);
        }

    }

    @Override
    public void onTimezonesRetrieved(ArrayList<Timezone> timezones, boolean isSuccess, String errorMessage) {
        getDialogHelper().hideLoadingDialog();
        if(isSuccess && timezones != null) {
            getApp().setTimezones(timezones);
            // Re-enters the button handler now that the list is cached, so the picker opens; the
            // view argument is not used there.
            onChangeTimezonePressed(null);
        } else {
            getDialogHelper().showErrorDialog(getContext(),getString(R.string.errorFailed), errorMessage);
        }
    }

    // Requests the month's time slot dates unless they are already cached
    public final void loadTimeSlotDatesIfMissing(int monthOffset) {

        if (timeSlotDatesByMonth.get(monthOffset) != null)
            return;

        new TimeSlotsManager(getContext()).getTimeSlotDates(monthOffset, this);

    }

    /**
     * A null day clears the selection, empties the list, counts view and no-data state, and hides
     * the repeat view's container. Otherwise it stores the day, filters its slots by the chosen
     * service, and hands them to the adapter and the repeat view. Both paths redraw every calendar
     * cell so the highlight and counts follow.
     */
    public final void selectDay(CalendarDay day) {

        if (day == null) {

            this.selectedDay = null;

            timeSlotsAdapter.setList(new ArrayList<TimeSlot>());
            timeSlotsAdapter.notifyDataSetChanged();

            setNoDataVisible( timeSlotsAdapter.isEmpty() );
            countView.setVisibility( timeSlotsAdapter.isEmpty() ? View.GONE : View.VISIBLE );

            calendarView.notifyCalendarChanged();

            ((View)repeatTimeSlotsView.getParent()).setVisibility(View.GONE);

            return;
        }

        this.selectedDay = day;

        int serviceId = 0;
        if (durationRadioGroup.hasSelection() && durationRadioGroup.getSelectedIndex() < durationServiceIds.size())
            serviceId = durationServiceIds.get( durationRadioGroup.getSelectedIndex() );

        visibleTimeSlots.clear();
        String key = getDateKey(day);
        // The repeat view is given the day as a Date parsed back from the same key.
        Date repeatTimeSlotsDate = DateHelper.stringToDate(key, "yyyy-MM-dd");
        
        for (TimeSlotDate timeSlotDate : allTimeSlotDates) {
            if (timeSlotDate.getTimeSlots() != null) {
                for (TimeSlot timeSlot : timeSlotDate.getTimeSlots()) {
                    if (timeSlot.getSlotDate() != null && timeSlot.getSlotDate().equals(key)) {
                        if (serviceId == 0 || timeSlot.getServId() == serviceId) {
                            if (!visibleTimeSlots.contains(timeSlot))
                                visibleTimeSlots.add(timeSlot);
                        }
                    }
                }
            }
        }
        
        // Counts come from visibleTimeSlots, so they respect the service filter as well as the
        // day.
        updateCountLabels();
        
        timeSlotsAdapter.setList(visibleTimeSlots);
        timeSlotsAdapter.notifyDataSetChanged();

        setNoDataVisible( timeSlotsAdapter.isEmpty() );
        countView.setVisibility( timeSlotsAdapter.isEmpty() ? View.GONE : View.VISIBLE );

        repeatTimeSlotsView.setRepeatedDayDate(repeatTimeSlotsDate);
        // The repeat view gets the same list instance the adapter shows.
        repeatTimeSlotsView.setTimeSlots(visibleTimeSlots);

        ((View)repeatTimeSlotsView.getParent()).setVisibility(View.VISIBLE);

        calendarView.notifyCalendarChanged();

    }

    private void onTimeSlotItemClicked(final TimeSlot timeSlot) {

        showRemoveTimeSlotDialog(timeSlot);

    }

    public final void showRemoveTimeSlotDialog(final TimeSlot timeSlot) {

        // Removal is wired to the negative button ("yes, remove"); the positive "keep it" button
        // only closes the dialog.
        new PositiveNegativeConfirmationSlideUpDialog()
                .setTitle(StringHelper.getString(R.string.removeTimeSlot))
                .setMessage(StringHelper.getString(R.string.areYouYouWantToRemoveThisTimeSlot))
                .setIconResId(R.drawable.ic_cancel_session)
                .setPositiveText(StringHelper.getString(R.string.keepIt))
                .setNegativeText(StringHelper.getString(R.string.yesRemove))
                .setNegativeListener(new PositiveNegativeConfirmationSlideUpDialog.NegativeSlideUpListener() {
                    @Override
                    public void onNegativeClicked() {

                        getDialogHelper().showLoadingDialog(getContext());
                        // The result arrives in onTimeSlotDeleted on this fragment, which hides
                        // the loading dialog.
                        new TimeSlotsManager(getContext()).deleteTimeSlot(timeSlot.getId(), MonthlyCalendarFragment.this);

                    }
                })
                .show(getContext());

    }

    @Override
    public void onTimeSlotDeleted(int timeSlotId, boolean isSuccess,String errorMessage) {

        getDialogHelper().hideLoadingDialog();

        if (!isSuccess) {
            getDialogHelper().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), errorMessage);
        } else {
            new ConfirmationSlideUpDialog()
                    .setMessage(StringHelper.getString(R.string.timeSlotHasBeenRemovedSuccessfully))
                    .show(getContext());
            // Posts code 1 so every subscriber, this fragment included, reloads and the removed
            // slot disappears.
            EventBus.getDefault().post(new MessageEvent(1));
        }

    }

    /**
     * Tallies the visible slots by status string. Both "canceled" and "cancelled" count as
     * cancelled, "discarded" counts as not available, and unknown or null statuses are not
     * counted.
     */
    public final void updateCountLabels() {

        int availableCount = 0;
        int reservedCount = 0;
        int cancelledCount = 0;
        int requestedCount = 0;
        int suggestedCount = 0;
        int notAvailableCount = 0;

        for (TimeSlot timeSlot : visibleTimeSlots) {

            if (timeSlot.getSlotStatus() != null) {
                String status = timeSlot.getSlotStatus();
                switch (status) {
                    case "available": availableCount++; break;
                    case "reserved": reservedCount++; break;
                    case "canceled": cancelledCount++; break;
                    case "cancelled": cancelledCount++; break;
                    case "requested": requestedCount++; break;
                    case "suggested": suggestedCount++; break;
                    case "discarded": notAvailableCount++; break;
                }
            }

        }

        availableCountLabel.setText( String.valueOf( availableCount ) );
        reservedCountLabel.setText( String.valueOf( reservedCount ) );
        cancelledCountLabel.setText( String.valueOf( cancelledCount ) );
        requestedCountLabel.setText( String.valueOf( requestedCount ) );
        suggestedCountLabel.setText( String.valueOf( suggestedCount ) );
        notAvailableCountLabel.setText( String.valueOf( notAvailableCount ) );

    }

    /**
     * Holds one day cell's views plus the day last bound to it, so a tap selects whichever day the
     * cell currently shows. The static accessors let the day binder reach the fields of a given
     * container.
     */
    public class DayViewContainer extends ViewContainer {

        public CalendarDay selectedDay;
        public View itemView;
        public TextView dateLabel;
        public TextView countLabel;
        public FrameLayout countBackground;

        public DayViewContainer(View view) {
            super(view);

            this.itemView = view;

            dateLabel = (TextView) view.findViewById(R.id.dateLabel);
            countLabel = (TextView) view.findViewById(R.id.countLabel);
            countBackground = (FrameLayout) view.findViewById(R.id.countBackground);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the container's bound day, which the binder updates on every bind as
                    // cells are reused.
                    selectDay( selectedDay );

                }
            });

        }

        final MonthlyCalendarFragment getOuterFragment() {
            return MonthlyCalendarFragment.this;
        }

        public static TextView getDateLabel(DayViewContainer container) {
            return container.dateLabel;
        }

        public static CalendarDay getSelectedDay(DayViewContainer container) {
            return container.selectedDay;
        }

        public static void setSelectedDay(DayViewContainer container, CalendarDay day) {
            container.selectedDay = day;
        }

        public static View getItemView(DayViewContainer container) {
            return container.itemView;
        }

        public static FrameLayout getCountBackground(DayViewContainer container) {
            return container.countBackground;
        }

        public static TextView getCountLabel(DayViewContainer container) {
            return container.countLabel;
        }

    }

}
