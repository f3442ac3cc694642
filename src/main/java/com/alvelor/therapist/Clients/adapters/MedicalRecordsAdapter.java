/*
 * Supplies session rows for the medical record list: onCreateViewHolder inflates
 * item_medical_record into a CViewHolder, and ButterKnife fills its date, time, notes,
 * prescription and homework views. MedicalRecordActivity clears, appends, reads and counts items
 * through the inherited base adapter methods.
 */
package com.alvelor.therapist.Clients.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.R;

import networking.beans.Session;

public class MedicalRecordsAdapter extends BaseRecyclerAdapter<Session> {

    public MedicalRecordsAdapter(Context context) {
        super(context);
    }

    /**
     * The cast is valid because onCreateViewHolder hands out only CViewHolder; getItem reads the
     * Session at the row's position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CViewHolder h = (CViewHolder) holder;
        Session session = getItem(position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the recycler view add the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_record, parent, false);
        return new CViewHolder(view);
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.notesLayout)
        public View notesLayout;
        @BindView(R.id.notesTitle)
        public TextView notesTitle;
        @BindView(R.id.notes)
        public TextView notes;
        @BindView(R.id.prescriptionsLayout)
        public View prescriptionsLayout;
        @BindView(R.id.medicine)
        public TextView medicine;
        @BindView(R.id.homeWorkLayout)
        public View homeWorkLayout;
        @BindView(R.id.homeWork)
        public TextView homeWork;

        /**
         * bind locates MedicalRecordsAdapter$CViewHolder_ViewBinding by name and fills all nine
         * fields.
         */
        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



}
