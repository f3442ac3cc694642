/*
 * Shows one day's TimeSlot list as cards, colored by each slot's status string, with the card of
 * the selected slot checked. A tap on any slot not marked reserved makes it the selection, redraws
 * every row so only that card stays checked, and then informs the optional TimeSlotListener. The
 * selection lives in selectedSlot and can also be set from outside through setSelectedSlot.
 */
package com.alvelor.therapist.SlotsCalendar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.alvelor.therapist.R;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;
import common.app.ui.calendar.listeners.TimeSlotListener;

import networking.beans.TimeSlot;

public class DayTimeSlotsAdapter extends BaseRecyclerAdapter<TimeSlot> {


    /**
     * Optional; while null, taps still change the selection but no one is notified.
     */
    public TimeSlotListener listener;

    public DayTimeSlotsAdapter(Context context) {
        super(context);
    }

    public void setListener(TimeSlotListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_time_slot, parent, false);
        return new CViewHolder(view);
    }


    public class CViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.container)
        public MaterialCardView container;
        @BindView(R.id.sessionMinutes)
        public TextView sessionMinutes;
        @BindView(R.id.timeFrom)
        public TextView timeFrom;
        @BindView(R.id.timeTo)
        public TextView timeTo;
        @BindView(R.id.minTitle)
        public TextView minTitle;
        @BindView(R.id.clockIcon)
        public ImageView clockIcon;


        public CViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * null means no card is checked.
     */
    public TimeSlot selectedSlot = null;

    public TimeSlot getSelectedSlot() {
        return selectedSlot;
    }

    public void setSelectedSlot(TimeSlot selectedSlot) {
        this.selectedSlot = selectedSlot;
        // A full refresh is needed because the previously checked card, wherever it sits, has to
        // be unchecked as well.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position) {
        CViewHolder holder = (CViewHolder) holder1;
        final TimeSlot slot = getItem(position);

        // Status is matched by exact, case-sensitive string, and a null status throws
        // NullPointerException here; a status matching no branch leaves the card color as it was,
        // which for a recycled card is the color of its previous slot.
        if(slot.getSlotStatus().equals("reserved")){
            holder.container.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.textColorSchema6));
        }else if(slot.getSlotStatus().equals("suggested")){
            holder.container.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.textColorSchema3));
        }
        else if(slot.getSlotStatus().equals("reschedule")){
            holder.container.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.textColorSchema6));
        }

        else if(slot.getSlotStatus().equals("available")){
            holder.container.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.textColorSchema7));
        }

        else if(slot.getSlotStatus().equals("requested")){
            holder.container.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.textColorSchema12));
        }

        else if(slot.getSlotStatus().equals("cancelled")){
            holder.container.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.textColorSchema13));
        }




        // The duration is shown as a bare number, so a duration of 45 appears as the text 45.
        holder.sessionMinutes.setText(String.valueOf(slot.getSlotDuration()));
        holder.timeFrom.setText(slot.getSlotTime());
        holder.timeTo.setText(slot.getSlotEndTime());
        holder.container.setCheckable(true);
        // setCheckable(true) has to come first for setChecked to take effect; equals is used, so a
        // distinct TimeSlot object equal to selectedSlot also shows as checked.
        holder.container.setChecked(slot.equals(selectedSlot));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reserved slots ignore taps entirely: neither the selection nor the listener is
                // touched.
                if(slot.getSlotStatus().equals("reserved")){
                    return;
                }
                else{
                        // Selection is stored before the listener runs, so getSelectedSlot already
                        // returns the tapped slot inside the callback.
                        setSelectedSlot(slot);
                        if (listener != null) {
                            listener.onTimeSlotSelected(slot);
                        }
                }
            }
        });
    }
}
