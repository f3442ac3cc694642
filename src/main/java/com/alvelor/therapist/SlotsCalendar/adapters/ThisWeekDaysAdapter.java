/*
 * Lists the days of a week; each row shows its day label, add and repeat controls, and a nested
 * vertical list of that day's TimeSlots. Each bind builds a fresh ThisWeekDayTimeSlotsAdapter that
 * reports taps back to this adapter. onTimeSlotSelected then stores the slot as the week-wide
 * selection, rebinds all days so only the day holding it shows a selection, and forwards the slot
 * to slotListener. Add and repeat taps go to actionListener along with the row's DaySlots.
 */
package com.alvelor.therapist.SlotsCalendar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.R;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;
import common.app.ui.calendar.listeners.TimeSlotListener;
import common.app.ui.calendar.models.DaySlots;

import networking.beans.TimeSlot;

public class ThisWeekDaysAdapter extends BaseRecyclerAdapter<DaySlots> implements TimeSlotListener {


    public TimeSlotListener slotListener;
    /**
     * Receives add and repeat taps for a day; while null, those taps are ignored.
     */
    public DaySlotActionListener actionListener;
    // Shared by the nested per-day slot lists
    public RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();


    public ThisWeekDaysAdapter(Context context) {
        super(context);
    }

    public void setSlotListener(TimeSlotListener slotListener) {
        this.slotListener = slotListener;
    }

    public void setActionListener(DaySlotActionListener listener) {
        this.actionListener = listener;
    }

    @NonNull
    @Override
    public CViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_this_week_day_time_slots, parent, false);
        return new CViewHolder(view);
    }


    public class CViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.day)
        public TextView day;
        @BindView(R.id.repeatTimeSlots)
        public View repeatTimeSlots;
        @BindView(R.id.addTimeSlot)
        public View addTimeSlot;
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;


        public CViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    public interface DaySlotActionListener {
        void onAddTimeSlot(DaySlots slots);

        void onRepeatTimeSlots(DaySlots slots);
    }

    /**
     * Selection across all days of the week; null means none.
     */
    public TimeSlot selectedSlot = null;

    public TimeSlot getSelectedSlot() {
        return selectedSlot;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position) {
        CViewHolder holder = (CViewHolder) holder1;
        final DaySlots daySlots = getItem(position);

        holder.day.setText(daySlots.getDay());
        // A new inner adapter on every bind means selection state is kept here, not in the inner
        // adapters, and each rebind starts from this adapter's selectedSlot.
        final ThisWeekDayTimeSlotsAdapter adapter = new ThisWeekDayTimeSlotsAdapter(getContext());
        adapter.setListener(this);
        adapter.setList(daySlots.getSlots());
        // contains relies on TimeSlot equals; days that do not hold the slot get a null selection,
        // so a recycled row drops a highlight left from another day.
        if (selectedSlot != null && daySlots.getSlots().contains(selectedSlot))
            adapter.setSelectedSlot(selectedSlot);
        else
            adapter.setSelectedSlot(null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.recyclerView.getContext(), RecyclerView.VERTICAL, false);
        layoutManager.e3(5);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setItemAnimator(new DefaultItemAnimator());

        holder.recyclerView.setAdapter(adapter);
        // All days share one pool, so slot row views from one day's list can be reused by another
        // day's list.
        holder.recyclerView.setRecycledViewPool(viewPool);

        // Listeners are set again on every bind so they capture this position's DaySlots rather
        // than the day a recycled row showed before.
        holder.addTimeSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onAddTimeSlot(daySlots);
                }
            }
        });
        holder.repeatTimeSlots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onRepeatTimeSlots(daySlots);
                }
            }
        });

    }

    @Override
    public void onTimeSlotSelected(TimeSlot slot) {
        // Runs when a tap reaches an inner adapter: the slot is stored and every day rebound
        // before slotListener is told.
        selectSlot(slot);
        if (slotListener != null)
            slotListener.onTimeSlotSelected(slot);
    }


    private void selectSlot(TimeSlot slot) {
        this.selectedSlot = slot;
        // Rebinding every day lets the day that held the old selection clear it, since each inner
        // adapter only knows its own day.
        notifyDataSetChanged();
    }

    /**
     * Unlike selectSlot, this does not refresh rows, so the new selection appears only once rows
     * are bound again, for example after notifyDataSetChanged.
     */
    public void setSelectedSlot(TimeSlot selectedSlot) {
        this.selectedSlot = selectedSlot;
    }
}
