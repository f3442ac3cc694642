/*
 * Shows a list of Medicine items, one inflated item_medicine row each, and reports taps through an
 * optional MedicineActionListener. Rows are built by onCreateViewHolder, whose holder binds its
 * views when constructed, and filled in onBindViewHolder from getItem(position) of the base
 * adapter. Each bind replaces the row's click listeners, so a recycled row acts on the medicine it
 * currently shows.
 */
package com.alvelor.therapist.SessionRoom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;
import com.alvelor.therapist.R;

import helpers.DateHelper;

import networking.beans.Medicine;

public class MedicinesAdapter extends BaseRecyclerAdapter<Medicine> {
    /**
     * May stay null; both click paths check it before calling, so taps are then ignored.
     */
    public MedicineActionListener listener;

    public MedicinesAdapter(Context context) {
        super(context);
    }

    public void setListener(MedicineActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CViewHolder.
        final CViewHolder holder2 = (CViewHolder) holder;
        final Medicine medicine = getItem(position);

        holder2.name.setText(medicine.getName());
        holder2.perDay.setText(String.valueOf(medicine.getDailyDose()));
        holder2.description.setText(medicine.getNotes());
        // Reorders a year-month-day period string into day/month/year order for display.
        holder2.till.setText(DateHelper.reformatDateString(medicine.getPeriod(), "yyyy-MM-dd", "dd/MM/yyyy"));
        // Notes that are null or only whitespace hide the description row entirely.
        holder2.description.setVisibility(medicine.getNotes() == null || medicine.getNotes().trim().isEmpty() ? View.GONE : View.VISIBLE);
        // The details block and the view button are opposites: with no image URI the details show
        // and the view button is hidden, with a URI the reverse.
        holder2.detailsLayout.setVisibility(medicine.getImageUri() == null ? View.VISIBLE : View.GONE);

        // The icon reflects the sent flag; tapping it asks the listener to send only when the
        // medicine is not sent yet, so a sent item's tap does nothing.
        holder2.action.setImageResource(medicine.isSent() ? R.drawable.ic_checkbox_checked : R.drawable.error_center_x);

        holder2.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (medicine.isSent()) {
                    //already sent
                } else {
                    if (listener != null)
                        listener.onMedicineSend(medicine);
                }
            }
        });

        holder2.view.setVisibility(medicine.getImageUri() != null ? View.VISIBLE : View.GONE);

        holder2.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onMedicineDetails(medicine);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine, parent, false);
        return new CViewHolder(view);
    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.perDay)
        TextView perDay;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.till)
        TextView till;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.action)
        ImageView action;
        @BindView(R.id.detailsLayout)
        View detailsLayout;

        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MedicineActionListener {
        void onMedicineSend(Medicine medicine);

        void onMedicineDetails(Medicine medicine);
    }
}
