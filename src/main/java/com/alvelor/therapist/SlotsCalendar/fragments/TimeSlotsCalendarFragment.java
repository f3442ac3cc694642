/*
 * Shows a paged month calendar where each day cell carries a badge counting that date's time
 * slots, and tapping a day lists its slots in a three-column grid. Slot dates are fetched per
 * month offset from the current month, filtered by the session's duration and cached in
 * timeSlotsByMonth. The month-change listener sets currentMonthOffset and triggers loading, and
 * onTimeSlotsLoaded swaps timeSlotDates, which the day renderer reads. A second mode lets the user
 * pick several days, a service and a time, then sends one add request per day. A posted
 * MessageEvent with code 3 clears the cache.
 */
package com.alvelor.therapist.SlotsCalendar.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.slots.calendar.adapter.listeners.TimeSlotListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.listeners.AddTimeSlotsListener;
import callbacks.listeners.ServicesListener;
import callbacks.listeners.TimeSlotDatesListener;

import com.brinotia.pickerview.TimePickerView;
import com.cyrotor.customizablecalendar.ViewPagerCalendar;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.R;
import com.alvelor.therapist.SlotsCalendar.adapters.DayTimeSlotsAdapter;
import com.alvelor.therapist.SlotsCalendar.dialogs.SelectTimeDialog;

import helpers.Logger;
import helpers.MessageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import l.m.a.a.a.a.f_2;
import l.r.a.d.b;
import l.r.a.d.c;
import l.r.a.d.d_2;
import l.r.a.d.e_2;
import l.r.a.e.a;

import networking.beans.MessageEvent;
import networking.beans.Service;
import networking.beans.Session;
import networking.beans.TimeSlot;
import networking.beans.TimeSlotDate;
import networking.managers.BookingManager;
import networking.managers.GeneralManager;
import networking.managers.TimeSlotsManager;
import networking.queries.AddSingleTimeSlotRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import utils.DateUtils;
import utils.ResourceUtils;

public class TimeSlotsCalendarFragment extends BaseFragment implements TimeSlotDatesListener, ServicesListener, AddTimeSlotsListener {

    @BindView(R.id.viewerPageCalendar)
    public ViewPagerCalendar viewPagerCalendar;
    @BindView(R.id.selectedDay)
    public TextView selectedDay;

    @BindView(R.id.durationSegment)
    public SegmentedControl durationSegment;

    @BindView(R.id.selectedDate)
    public TextView selectedDate;

    @BindView(R.id.newTimeSlotsDetailsLayout)
    public View newTimeSlotsDetailsLayout;

    @BindView(R.id.timePickerView)
    public TimePickerView timePickerView;

    @BindView(R.id.selectedTime)
    public TextView selectedTime;

    @BindView(R.id.previousMonthTitle)
    public TextView previousMonthTitle;

    @BindView(R.id.daysSelectionLayout)
    public View daysSelectionLayout;
    @BindView(R.id.cancel)
    public View cancelButton;

    @BindView(R.id.selectionsLayout)
    public LinearLayout selectionsLayout;

    @BindView(R.id.selectionActiveLayout)
    public View selectionActiveLayout;

    @BindView(R.id.nextMonthTitle)
    public TextView nextMonthTitle;

    @BindView(R.id.currentMonthTitle)
    public TextView currentMonthTitle;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.selectedDayLayout)
    public View selectedDayLayout;

    @BindView(R.id.selectedDayDetailsLayout)
    public View selectedDayDetailsLayout;

    /**
     * Created once in setupCalendar. It holds the tapped day's slots, and its selected slot is
     * what getSelectedTimeSlot returns.
     */
    public DayTimeSlotsAdapter adapter;

    /**
     * Passed to the adapter only inside setupCalendar, so it must be set through setListener
     * before onCreateView runs; a later change never reaches the adapter.
     */
    public TimeSlotListener listener;

    /**
     * Optional; when present, the first two characters of its duration are parsed as the slot
     * duration that onTimeSlotsLoaded keeps.
     */
    public Session session;

    /**
     * Months from the first of the current month to the first of the shown month, with 0 meaning
     * the current month. Written only by the month-change listener; it decides which load results
     * touch the loading view and the displayed list.
     */
    public int currentMonthOffset = 0;
    /**
     * Cache keyed by month offset; filled by onTimeSlotsLoaded for prefetched months too, and
     * emptied by reset.
     */
    public Map<Integer, ArrayList<TimeSlotDate>> timeSlotsByMonth = new HashMap<>();
    /**
     * Dates of the displayed month; the day renderer scans it for each cell, so it must be
     * replaced before the calendar redraws.
     */
    public ArrayList<TimeSlotDate> timeSlotDates = new ArrayList<>();
    /**
     * While true, the newTimeSlots button submits instead of entering the mode, and back leaves
     * the mode instead of the screen.
     */
    public boolean selectionMode = false;
    /**
     * Segment positions in durationSegment follow this list's order, which is what lets the
     * selected position index it directly.
     */
    public ArrayList<Service> services = new ArrayList<>();

    /**
     * Only toggles panels and the multiple-selection flag back to single-day browsing; it is
     * shared by cancel, back and the success dialog.
     */
    private void resetSelectionMode() {
        selectionMode = false;
        selectedDayDetailsLayout.setVisibility(View.VISIBLE);
        daysSelectionLayout.setVisibility(View.GONE);
        viewPagerCalendar.setMultipleSelection(false);
        cancelButton.setVisibility(View.GONE);
    }

    private void loadServices() {
        // Retry re-enters this same method, so a failed load can be repeated from the loading
        // view; the result arrives in onServicesLoaded.
        getLoadingView().setOnRetryClickListener(view -> loadServices());
        getLoadingView().showLoading();
        new GeneralManager(getContext()).getServices(this);
    }

    /**
     * For the shown month it serves the cache or fetches behind the loading view, then prefetches
     * the next two months if uncached. The recursive calls never recurse further, because their
     * offset differs from currentMonthOffset and they return from the first branch. Example:
     * offset 0 with an empty cache fetches 0 with a spinner, then fetches 1 and 2 silently.
     */
    private void loadMonthTimeSlots(int monthOffset) {
        if (currentMonthOffset != monthOffset) {
            //Make this call without blocking the UI
            new TimeSlotsManager(getContext()).getTimeSlotDates(monthOffset, this);
            return;
        }
        getLoadingView().setOnRetryClickListener(view -> loadMonthTimeSlots(monthOffset));
        if (timeSlotsByMonth.containsKey(monthOffset)) {
            // Cached data goes through the same callback as fresh data, so the display path is
            // identical either way.
            onTimeSlotsLoaded(monthOffset, timeSlotsByMonth.get(monthOffset), true, null);
        } else {
            getLoadingView().showLoading();
            new TimeSlotsManager(getContext()).getTimeSlotDates(monthOffset, this);
        }
        if (!timeSlotsByMonth.containsKey(monthOffset + 1))
            loadMonthTimeSlots(monthOffset + 1);
        if (!timeSlotsByMonth.containsKey(monthOffset + 2))
            loadMonthTimeSlots(monthOffset + 2);
    }

    /**
     * Uses the bound views, so it has to run after ButterKnife.bind.
     */
    private void setupCalendar() {
        selectedDayLayout.setVisibility(View.GONE);

        Date now = Calendar.getInstance().getTime();
        // The label shows 12-hour text while the tag keeps 24-hour time with seconds; the tag is
        // what gets appended to each date when requests are built, e.g. a label of 02:05 PM pairs
        // with the tag 14:05:00.
        selectedTime.setText(DateUtils.formatWithLocale(now, "hh:mm a", Locale.US));
        selectedTime.setTag(DateUtils.formatWithLocale(now, "HH:mm:ss", Locale.US));

        adapter = new DayTimeSlotsAdapter(getContext());

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.setListener(listener);

        viewPagerCalendar.setMinimumCalendar(Calendar.getInstance());
        viewPagerCalendar.setOnDayRenderListener(new c() {
            @Override
            public void b(a day, View view, boolean someTest) {
                // Each redraw does a linear scan of timeSlotDates, matching getSlotDate against
                // the day's string form.
                TextView dayTitle = view.findViewById(R.id.dayTitle);
                TextView badge = view.findViewById(R.id.badge);
                dayTitle.setText(String.valueOf(day.a()));
                TimeSlotDate timeSlotDate = null;
                for (TimeSlotDate temp : timeSlotDates) {
                    if (temp.getSlotDate().equals(day.toString())) {
                        timeSlotDate = temp;
                        break;
                    }
                }
                // The match, or null, is stored on the cell so the click listener can read it
                // without searching again.
                view.setTag(timeSlotDate);
                if (timeSlotDate != null) {
                    badge.setText(String.valueOf(timeSlotDate.getDisplayCount()));
                    badge.setVisibility(View.VISIBLE);
                } else {
                    badge.setText("0");
                    badge.setVisibility(View.GONE);
                }
                // Cells outside CURRENT_MONTH are made INVISIBLE rather than GONE, so the grid
                // keeps its shape. The flag picks between the same two backgrounds the cell-select
                // listener toggles.
                if (day.b() == a.a_2.CURRENT_MONTH) {
                    if (someTest) {
                        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema9));
                    } else {
                        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema2));
                        if (day.e()) {
                            dayTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorSchema11));
                        } else {
                            dayTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorSchema9));
                        }
                    }
                    view.setVisibility(View.VISIBLE);
                } else
                    view.setVisibility(View.INVISIBLE);
            }
        });

        viewPagerCalendar.setOnDayClickListener(new b() {
            @Override
            public void a(a calendarDay, View v) {
                // The tag was set by the day renderer; null means the date has no slots, so the
                // detail panel is hidden.
                TimeSlotDate timeSlotDate = (TimeSlotDate) v.getTag();

                adapter.clear();
                if (timeSlotDate != null) {
                    adapter.addAll(timeSlotDate.getTimeSlots());
                    // The day's string form is parsed as yyyy-MM-dd to produce the weekday name
                    // and the day/month label.
                    selectedDay.setText(DateUtils.reformat(calendarDay.toString(), "yyyy-MM-dd", "EEEE"));
                    selectedDate.setText(DateUtils.reformat(calendarDay.toString(), "yyyy-MM-dd", "dd/MMMM"));
                    selectedDayLayout.setVisibility(View.VISIBLE);
                } else {
                    selectedDayLayout.setVisibility(View.GONE);
                }

                adapter.notifyDataSetChanged();
            }
        });

        // The two callbacks only set the backgrounds backgroundSchema2 and backgroundSchema9
        // respectively, matching the render colours.
        viewPagerCalendar.setOnCellSelectListener(new l.r.a.d.a() {
            @Override
            public void a(View v) {
                TextView dayTitle = v.findViewById(R.id.dayTitle);
                TextView badge = v.findViewById(R.id.badge);
                v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema2));
            }

            @Override
            public void b(View v) {
                TextView dayTitle = v.findViewById(R.id.dayTitle);
                TextView badge = v.findViewById(R.id.badge);
                v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema9));
            }
        });

        viewPagerCalendar.setOnMonthChangeListener(new d_2() {
            @Override
            public void a(int month, int year) {
                // month is used as a Calendar.MONTH value. Both calendars are pinned to day 1, so
                // the offset compares whole months.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                Calendar currentMonth = Calendar.getInstance();
                currentMonth.set(Calendar.DAY_OF_MONTH, 1);

                currentMonthOffset = DateUtils.monthsBetween(currentMonth, calendar);

                currentMonthTitle.setText(DateUtils.format(calendar.getTime(), "MMM yyyy"));

                // Adding one month and then subtracting two lands on the previous month for the
                // left title.
                calendar.add(Calendar.MONTH, 1);
                nextMonthTitle.setText(DateUtils.format(calendar.getTime(), "MMM yyyy"));

                calendar.add(Calendar.MONTH, -2);
                previousMonthTitle.setText(DateUtils.format(calendar.getTime(), "MMM yyyy"));

                // Hides the previous-month title when that month is earlier than the current
                // month, which happens while the current month is shown.
                if (calendar.get(Calendar.YEAR) < currentMonth.get(Calendar.YEAR) || (calendar.get(Calendar.YEAR) == currentMonth.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) < currentMonth.get(Calendar.MONTH)))
                    previousMonthTitle.setVisibility(View.INVISIBLE);
                else
                    previousMonthTitle.setVisibility(View.VISIBLE);
                loadMonthTimeSlots(currentMonthOffset);
            }
        });

        viewPagerCalendar.setOnSelectionChangeListener(new e_2() {
            @Override
            public void a(ArrayList<a> selectedDays) {
                // With nothing selected, the prompt shows again; otherwise the summary rows are
                // rebuilt from scratch.
                if (selectedDays.isEmpty()) {
                    selectionActiveLayout.setVisibility(View.VISIBLE);
                    newTimeSlotsDetailsLayout.setVisibility(View.GONE);
                } else {
                    selectionActiveLayout.setVisibility(View.GONE);
                    newTimeSlotsDetailsLayout.setVisibility(View.VISIBLE);
                    selectionsLayout.removeAllViews();

                    // First sort by month then by day
                    ArrayList<ArrayList<a>> months = new ArrayList<>();
                    // Buckets days by their c() value from 0 to 11; each non-empty bucket becomes
                    // one summary row.
                    for (int i = 0; i < 12; i++) {
                        ArrayList<a> monthDays = new ArrayList<>();
                        for (a calendarDay : selectedDays) {
                            if (calendarDay.c() != i)
                                continue;
                            monthDays.add(calendarDay);
                        }
                        Collections.sort(monthDays, new Comparator<a>() {
                            @Override
                            public int compare(a o1, a o2) {
                                if (o1.equals(o2)) {
                                    return 0;
                                } else if (o1.d() < o2.d()) {
                                    return -1;
                                } else if (o1.c() < o2.c()) {
                                    return -1;
                                } else if (o1.a() < o2.a()) {
                                    return -1;
                                }
                                return 1;
                            }

                        });
                        months.add(monthDays);
                    }
                    for (ArrayList<a> selection : months) {
                        if (selection.isEmpty())
                            continue;
                        Calendar calendar = Calendar.getInstance();
                        // Day 1 is set before the month so the month title cannot roll over; on
                        // the 31st, setting a 30-day month would otherwise name the next month.
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.set(Calendar.MONTH, selection.get(0).c());
                        View selectionView = getLayoutInflater().inflate(R.layout.item_selected_days, selectionsLayout, false);
                        ((TextView) selectionView.findViewById(R.id.month)).setText(DateUtils.format(calendar.getTime(), "MMMM"));
                        ((TextView) selectionView.findViewById(R.id.daysCount)).setText(String.valueOf(selection.size()));
                        // Each day adds a leading ", ", and replaceFirst removes the first one, so
                        // days 3 and 7 produce "3, 7".
                        String dayStr = "";
                        for (a calendarDay : selection) {
                            dayStr += ", " + calendarDay.a();
                        }
                        ((TextView) selectionView.findViewById(R.id.days)).setText(dayStr.replaceFirst(", ", ""));

                        selectionsLayout.addView(selectionView);
                    }
                }
            }
        });

        viewPagerCalendar.d();
    }

    @OnClick(R.id.newTimeSlots)
    public void onAddTimeSlotsPressed(View v) {
        // The first press enters selection mode; a press while in the mode validates and submits.
        if (selectionMode) {
            if (viewPagerCalendar.getSelectedDays().isEmpty()) {
                MessageUtils.showMessage(getContext(), getString(R.string.selectTimeSlots));
                return;
            }
            // The value sent as the duration is the id of the service at the selected segment
            // position.
            int duration = services.get(durationSegment.getSelectedAbsolutePosition()).getId();
            ArrayList<AddSingleTimeSlotRequest> timeSlots = new ArrayList<>();
            for (a calendarDay : viewPagerCalendar.getSelectedDays()) {
                String time = selectedTime.getTag().toString();
                // Each request combines the day's string with the 24-hour tag, giving a date, a
                // space and HH:mm:ss.
                String dateTime = calendarDay.toString() + " " + time;
                timeSlots.add(new AddSingleTimeSlotRequest(dateTime, duration));
            }

            // The progress dialog stays up until onAddTimeSlotsResult dismisses it.
            getDialogHelper().showProgress(getContext());
            new BookingManager(getContext()).addMultipleTimeSlots(timeSlots, this);
        } else {
            cancelButton.setVisibility(View.VISIBLE);

            viewPagerCalendar.a();
            adapter.clear();

            viewPagerCalendar.setMultipleSelection(true);
            selectedDayLayout.setVisibility(View.GONE);
            selectedDayDetailsLayout.setVisibility(View.GONE);
            selectionMode = true;
            selectedDayLayout.setVisibility(View.GONE);
            daysSelectionLayout.setVisibility(View.VISIBLE);
            selectionActiveLayout.setVisibility(View.VISIBLE);
            newTimeSlotsDetailsLayout.setVisibility(View.GONE);

            // Segments are rebuilt from service names each time the mode opens, and the first is
            // preselected only when services exist, so position 0 maps to services.get(0).
            List<String> services = new ArrayList<>();
            for (Service service : this.services)
                services.add(service.getService());
            durationSegment.R();
            durationSegment.e(services);
            if (!this.services.isEmpty())
                durationSegment.setSelectedSegment(0);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed while selecting days, returning to single-day view instead of leaving
        // the screen.
        if (selectionMode) {
            resetSelectionMode();
            return true;
        }
        return super.onBackPressed();
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View v) {
        resetSelectionMode();
    }

    @OnClick(R.id.changeTime)
    public void onChangeTimePressed(View view) {
        // The dialog is seeded with the displayed 12-hour text; the callback updates label and tag
        // together so they stay in step.
        new SelectTimeDialog().
                setDate(selectedTime.getText().toString()).
                setListener(new SelectTimeDialog.TimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String time, String _24time) {
                        selectedTime.setText(time);
                        selectedTime.setTag(_24time);
                    }

                }).
                show(TimeSlotsCalendarFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_slots_calendar, container, false);

        ButterKnife.bind(this, view);
        setupCalendar();
        // EventBus throws when the same subscriber registers twice, and the view can be created
        // again for a live fragment, hence the guard; unregistering happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        loadServices();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onServicesLoaded(ArrayList<Service> services, boolean success, String errorMessage) {
        // A null list is treated like a failure. On success the new list replaces the old one that
        // segment positions index.
        if (success && services != null) {
            getLoadingView().showContent(true);
            this.services = services;
            viewPagerCalendar.e();
        } else
            getLoadingView().showError(false, errorMessage);
    }

    @Override
    public void onAddTimeSlotsResult(boolean success, String message) {
        // Progress is dismissed before either dialog so the two never overlap.
        getDialogHelper().dismissProgress();
        if (!success) {
            getDialogHelper().showErrorDialog(getContext(), getString(R.string.errorFailed), message);
        } else {
            getDialogHelper().showSuccessDialog(getContext(), getString(R.string.success), message, new f_2.c() {
                @Override
                public void a(f_2 sweetAlertDialog) {
                    sweetAlertDialog.g();
                    // selectionMode is still true here, so onBackPressed only leaves the mode. The
                    // posted code-3 event also reaches this fragment and clears its cache through
                    // reset.
                    onBackPressed();
                    EventBus.getDefault().post(new MessageEvent(3));
                }
            });
        }
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.month);
    }

    @OnClick(R.id.previousMonth)
    public void onPreviousMonthPressed(View view) {
        viewPagerCalendar.f();
    }

    @OnClick(R.id.nextMonth)
    public void onNextMonthPressed(View view) {
        viewPagerCalendar.c();
    }

    /**
     * Handles both silent prefetches and foreground loads; only results for currentMonthOffset
     * touch the loading view or the displayed list.
     */
    @Override
    public void onTimeSlotsLoaded(int month, ArrayList<TimeSlotDate> timeSlotDates, boolean success, String message) {
        if (success && timeSlotDates != null) {
            if (currentMonthOffset == month)
                getLoadingView().showContent(true);
            for (TimeSlotDate timeSlotDate : timeSlotDates) {
                Integer slotDuration = null;
                if (session != null) {
                    try {
                        // A duration whose text starts with "30" yields 30. A parse failure is
                        // logged, and filtering is then skipped for that date.
                        slotDuration = Integer.parseInt(session.getDuration().substring(0, 2));
                    } catch (Exception e) {
                        Logger.error(TAG, e.getMessage(), e);
                    }
                }
                if (slotDuration != null) {
                    //Remove any time slot that it's slot duration is different than the session's duration
                    for (int i = timeSlotDate.getTimeSlots().size() - 1; i >= 0; i--) {
                        if (timeSlotDate.getTimeSlots().get(i).getSlotDuration() != slotDuration) {
                            timeSlotDate.getTimeSlots().remove(i);
                        }
                    }
                }
            }
            // Non-current months are cached too, so navigating to them later is served from
            // memory.
            this.timeSlotsByMonth.put(month, timeSlotDates);
            if (currentMonthOffset == month) {
                this.timeSlotDates = timeSlotDates;
                viewPagerCalendar.d();
            }
        } else {
            if (currentMonthOffset == month)
                getLoadingView().showError(false, message);
        }

    }

    @Override
    public void reset() {
        timeSlotsByMonth.clear();
        adapter.setSelectedSlot(null);
        viewPagerCalendar.e();
    }

    /**
     * Returns whatever the adapter holds, which is null right after reset.
     */
    public TimeSlot getSelectedTimeSlot() {
        return adapter.getSelectedSlot();
    }

    /**
     * Delivered on the main thread because reset touches views; only code 3 triggers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 3)
            reset();
    }

    /**
     * Returns this so it can be chained with setSession when the fragment is built.
     */
    public TimeSlotsCalendarFragment setListener(TimeSlotListener listener) {
        this.listener = listener;
        return this;
    }

    public TimeSlotsCalendarFragment setSession(Session session) {
        this.session = session;
        return this;
    }
}
