/*
 * Shows a flat list of time slots as a grid, where each adapter item is one row holding up to
 * columnCount slot buttons. The row count is the list size divided by columnCount, rounded up.
 * Binding a row maps each child button to the flat slot index position × columnCount + i, colours
 * it by selection or slot status, and hides the spare buttons. Each button reports its flat slot
 * index, not its row position, to the item click listener. selectedSlot and editing are read only
 * during binding, so their setters just store the value, and rows already bound keep their look
 * until they are bound again.
 */
package com.alvelor.therapist.Home.Calendar.adapters;

import CustomViews.ShadowButton;

import Helpers.Utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.alvelor.therapist.Base.BaseRecyclerAdapter;
import com.alvelor.therapist.R;

import helpers.DateHelper;

import java.util.ArrayList;

import networking.beans.TimeSlot;

public class TimeSlotsRowAdapter extends BaseRecyclerAdapter<TimeSlot> {

    /**
     * Buttons per row; the row layout must have at least this many children, or slots beyond the
     * child count are never shown.
     */
    public int columnCount = 2;
    public TimeSlot selectedSlot = null;
    public boolean editing = false;

    public TimeSlotsRowAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_slots_row, parent, false);
        return new CViewHolder(v);
    }

    public void setSelectedSlot(TimeSlot selectedSlot) {
        this.selectedSlot = selectedSlot;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    @Override
    public int getItemCount() {
        // The count is rounded up so that a partial last row still appears; for example, 5 slots
        // in 2 columns gives ceil(2.5) = 3 rows, and an empty list gives 0.
        return (int) Math.ceil((float) getList().size() / columnCount);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CViewHolder cHolder = (CViewHolder) holder;
        // Row 2 with 2 columns starts at slot index 4.
        int startIndex = position * columnCount;
        int toIndex = startIndex + columnCount >= getList().size() ? getList().size() : startIndex + columnCount;

        for (int i = 0; i < cHolder.row.getChildCount(); i++) {
            final int slotIndex = startIndex + i;
            ShadowButton btn = (ShadowButton) cHolder.row.getChildAt(i);
            // The tag stores the flat slot index, so a listener can recover which slot a button
            // stands for.
            btn.setTag(startIndex + i);
            // A fresh listener is set on every bind because holders are recycled and slotIndex
            // changes with the row.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getOnItemClickListener() != null) {
                        // The flat slot index is passed as the position, so with 2 columns the
                        // second button of row 1 reports 3, not 1.
                        getOnItemClickListener().onItemClick(null, view, slotIndex, 0);
                    }
                }
            });
            // A child is filled only if a slot exists for it and it falls within columnCount; for
            // example, with 5 slots the second button of row 2 (index 5) is hidden.
            if (slotIndex < getList().size() && i < columnCount) {

                int color = Color.DKGRAY;
                TimeSlot slot = getList().get(slotIndex);
                // Selection is matched by reference, so an equal but different TimeSlot object
                // does not count as selected.
                boolean selectedSlot = slot == this.selectedSlot;

                // Selection takes priority over status, and a null or unknown status keeps the
                // dark gray default.
                if (selectedSlot) {
                    color = ContextCompat.getColor(getContext(), R.color.colorSchema1);
                } else if (slot.getSlotStatus() != null) {
                    switch (slot.getSlotStatus()) {
                        case "availableToAdd":
                            color = ContextCompat.getColor(getContext(), R.color.colorSchema8);
                            break;
                        case "available":
                            color = ContextCompat.getColor(getContext(), R.color.colorSchema1);
                            break;
                        case "reschedule":
                        case "reserved":
                            color = ContextCompat.getColor(getContext(), R.color.colorSchema25);
                            break;
                        case "discarded":
                            color = ContextCompat.getColor(getContext(), R.color.colorSchema69);
                            break;
                        case "canceled":
                        case "cancelled":
                            color = ContextCompat.getColor(getContext(), R.color.colorSchema33);
                            break;
                        case "suggested":
                            color = ContextCompat.getColor(getContext(), R.color.colorSchema67);
                            break;
                        case "requested":
                            color = ContextCompat.getColor(getContext(), R.color.colorSchema60);
                            break;

                    }
                }

                // Each end of the range is reformatted separately, with "~" as the fallback given
                // to Utils.checkNull.
                btn.setText(Utils.checkNull(DateHelper.reformatDateString(slot.getSlotTime(), "hh:mm a", "hh:mm a", false, true), "~")
                        + " — " + Utils.checkNull(DateHelper.reformatDateString(slot.getSlotEndTime(), "hh:mm a", "hh:mm a", false, true), "~"));
                btn.setStrokeWidth(Utils.dpToPx(getContext(), 1));
                btn.setStrokeColor(color);
                btn.setTextColor(color);
                btn.setBackgroundColor(Utils.adjustColorAlpha(color, 0.1f));
                btn.setVisibility(View.VISIBLE);
                // Icons are cleared first because a recycled button may still show the plus or
                // remove icon from the slot it showed before.
                btn.getButton().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                // Addable slots get a plus icon; their background takes the colorSchema27 tint
                // unless the slot is selected, which keeps the selection tint.
                if (slot.getSlotStatus() != null && slot.getSlotStatus().equals("availableToAdd")) {
                    btn.getButton().setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_plus, 0, 0, 0);
                    btn.setCompoundDrawableTint(ContextCompat.getColor(getContext(), R.color.colorSchema27));
                    if (!selectedSlot) {
                        btn.setBackgroundColor(Utils.adjustColorAlpha(ContextCompat.getColor(getContext(), R.color.colorSchema27), 0.1f));
                    }
                }
                // In edit mode this call replaces all four drawables, so an editable addable slot
                // shows only the remove icon at the end.
                if (editing && slot.isEditable()) {
                    btn.getButton().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_remove, 0);
                    btn.setCompoundDrawableTint(ContextCompat.getColor(getContext(), R.color.colorSchema33));
                }
                new MaterialButton(getContext());
                btn.setVisibility(View.VISIBLE);
            } else {
                // Missing slots within the column count stay INVISIBLE to keep the button widths
                // in line with full rows, while extra children beyond columnCount are GONE.
                btn.setVisibility(i < columnCount ? View.INVISIBLE : View.GONE);
            }
        }
    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row)
        public LinearLayout row;

        public CViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void updateSlots(ArrayList<TimeSlot> slots, boolean editing, TimeSlot selectedSlot) {

        }
    }
}
