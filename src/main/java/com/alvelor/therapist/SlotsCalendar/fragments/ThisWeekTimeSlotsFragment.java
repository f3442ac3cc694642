/*
 * Shows the coming seven days as a horizontal list of day cards, each holding that day's time
 * slots fetched through TimeSlotsManager. A load starts when the view is created, on refresh(),
 * and on a matching bus event. The reply comes back through onTimeSlotDatesReceived, which can
 * filter slots by the session's duration and then refills the adapter. Arrow buttons move the list
 * one card at a time, and card actions open dialogs to repeat or add slots.
 */
package com.alvelor.therapist.SlotsCalendar.fragments;

import org.greenrobot.eventbus.ThreadMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.R;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.SlotsCalendar.adapters.ThisWeekDaysAdapter;
import com.alvelor.therapist.SlotsCalendar.dialogs.AddNewTimeSlotDialog;
import com.alvelor.therapist.SlotsCalendar.dialogs.RepeatDayTimeSlotsDialog;

import logging.Logger;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.calendar.slots.week.listeners.TimeSlotListener;
import app.calendar.slots.week.models.DaySlots;

import networking.beans.MessageEvent;
import networking.beans.Session;
import networking.beans.TimeSlot;
import networking.beans.TimeSlotDate;
import networking.managers.TimeSlotsManager;

import utils.DateUtils;
import utils.ResourceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callbacks.network.TimeSlotDatesListener;

public class ThisWeekTimeSlotsFragment extends BaseFragment implements TimeSlotDatesListener {

    /**
     * Optional, and set through setSession. It is read each time a reply arrives, and when its
     * duration parses, only slots with that duration are kept.
     */
    public Session session;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public ThisWeekDaysAdapter adapter;
    @BindView(R.id.next)
    public ImageView next;
    @BindView(R.id.previous)
    public ImageView previous;
    /**
     * Receives slot taps forwarded from the adapter. It may be null, and then taps stop here.
     */
    public TimeSlotListener slotListener;

    /**
     * Only recolors the arrow to look active or inactive. Clicks still reach the handlers, which
     * make their own bounds checks.
     */
    private void styleArrow(boolean enable, ImageView imageView) {
        if (enable) {
            imageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema6));
            imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSchema15));

        } else {
            imageView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema3));
            imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorSchema5));

        }

    }

    private void loadTimeSlots() {
        getStatusView().showLoading();
        // This fragment is passed as the listener, so the reply lands in onTimeSlotDatesReceived.
        new TimeSlotsManager(getContext()).getTimeSlotDates(0, this);
    }

    private void setupRecycler() {
        adapter = new ThisWeekDaysAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager.e3(5);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Reads slotListener when each tap happens rather than passing it in directly, so a
        // listener assigned after setup still receives taps.
        adapter.setSlotListener(new TimeSlotListener() {
            @Override
            public void onSlotSelected(TimeSlot slot) {
                if (slotListener != null) {
                    slotListener.onSlotSelected(slot);
                }
            }
        });
        adapter.setActionListener(new ThisWeekDaysAdapter.DaySlotActionListener() {
            @Override
            public void onRepeatTimeSlots(DaySlots daySlot) {
                // The card label is built as getDay() value, newline, then date, so the first line
                // is only the getDay() part. For example, "Monday\n5/3" gives "Monday".
                new RepeatDayTimeSlotsDialog()
                        .setDate(daySlot.getDayLabel().split("\n")[0])
                        .setTimeSlots(daySlot.getTimeSlots())
                        .show(getContext());
            }

            @Override
            public void onAddTimeSlot(DaySlots daySlot) {
                new AddNewTimeSlotDialog()
                        .setDate(daySlot.getSlotDate())
                        .show(getContext());
            }
        });
    }

    @Override
    public void onTimeSlotDatesReceived(int status, ArrayList<TimeSlotDate> timeSlotDates, boolean success, String message) {
        // On failure or a null list, the error state is shown and the adapter keeps its previous
        // items.
        if (!success || timeSlotDates == null) {
            getStatusView().showError(false, message);
            return;
        }

        getStatusView().showContent(true);
        Integer duration = null;
        if (session != null) {
            try {
                // Parses the first two characters as a number, so "45 min" gives 45. A null,
                // shorter or non-numeric value is logged and duration stays null, which turns the
                // filtering off.
                duration = Integer.parseInt(session.getDuration().substring(0, 2));
            } catch (Exception exception) {
                Logger.error(TAG, exception.getMessage(), exception);
            }
        }

        adapter.clearItems();
        Calendar calendar = Calendar.getInstance();
        // Starts one day back because the loop advances the date before each pass. So i = 0 is
        // today and i = 6 is six days ahead.
        calendar.add(Calendar.DATE, -1);
        //add the next seven days, starting today
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DATE, 1);
            // Scans all received dates for the current day. The first match that still has slots
            // after filtering adds one card and breaks, so each day gets at most one card and
            // empty days get none.
            for (TimeSlotDate timeSlotDate : timeSlotDates) {
                // Formatted with Locale.US so the digits compare equal to the yyyy-MM-dd strings
                // from getSlotDate on any device locale.
                String date = DateUtils.formatWithLocale(calendar.getTime(), "yyyy-MM-dd", Locale.US);
                if (date.equals(timeSlotDate.getSlotDate())) {
                    if (timeSlotDate.getTimeSlots() != null && !timeSlotDate.getTimeSlots().isEmpty()) {
                        if (duration != null) {
                            // Walks backward so that removing index j doesn't shift entries not
                            // yet checked. This changes the received list in place, and that same
                            // list is handed to the card.
                            for (int j = timeSlotDate.getTimeSlots().size() - 1; j >= 0; j--) {
                                TimeSlot timeSlot = timeSlotDate.getTimeSlots().get(j);
                                if (timeSlot.getSlotDuration() != duration) {
                                    timeSlotDate.getTimeSlots().remove(j);
                                }
                            }
                        }
                        if (timeSlotDate.getTimeSlots().isEmpty()) {
                            continue;
                        }
                        // Two-line label: the getDay() value, then the date as day/month, so 5
                        // March becomes "5/3".
                        String day = timeSlotDate.getDay() + "\n" + DateUtils.format(calendar.getTime(), "d/M");
                        adapter.addItem(new DaySlots(day, timeSlotDate.getTimeSlots(), timeSlotDate.getSlotDate()));
                        break;
                    }
                }
            }

        }
        // Clears the earlier selection, because the previously selected slot may be gone from the
        // rebuilt list.
        adapter.setSelectedSlot(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.week);
    }

    @Override
    public void refresh() {
        loadTimeSlots();
    }

    /**
     * The adapter exists only after onCreateView has run, and its selection is reset on each
     * successful reload.
     */
    public TimeSlot getSelectedSlot() {
        return adapter.getSelectedSlot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread, so the reload can update the status view directly. Events with
        // any other code are ignored.
        if (event.getCode() == 3) {
            loadTimeSlots();
        }
    }

    public ThisWeekTimeSlotsFragment setSession(Session session) {
        this.session = session;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_this_week_time_slots, container, false);
        ButterKnife.bind(this, view);
        setupRecycler();
        // Registered here and unregistered in onDestroyView, so bus events reach the fragment only
        // while its views exist.
        EventBus.getDefault().register(this);
        loadTimeSlots();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.next)
    public void onNextPressed(View v) {
        // With 7 cards and current 5, the list moves to 6, previous is lit and, since 5 + 2 == 7,
        // next is dimmed. At current 6 nothing happens.
        int current = ((LinearLayoutManager) recyclerView.getLayoutManager()).y2();
        if (current < adapter.getItemCount() - 1) {
            recyclerView.O1(current + 1);
            styleArrow(true, previous);
            if (current + 2 == adapter.getItemCount()) {
                styleArrow(false, next);
            } else {
                styleArrow(true, next);
            }
        }

    }

    @OnClick(R.id.previous)
    public void onPreviousPressed(View v) {
        // Mirror of onNextPressed. With current 1, the list moves to 0, next is lit and previous
        // is dimmed. At 0 nothing happens.
        int current = ((LinearLayoutManager) recyclerView.getLayoutManager()).t2();
        if (current > 0) {
            recyclerView.O1(current - 1);
            styleArrow(true, next);
            if (current - 1 == 0) {
                styleArrow(false, previous);
            } else {
                styleArrow(true, previous);
            }
        }
    }
}
