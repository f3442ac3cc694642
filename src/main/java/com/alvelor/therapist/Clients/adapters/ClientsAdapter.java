/*
 * Lists clients as recycler rows backed by BaseRecyclerAdapter of Session items.
 * onCreateViewHolder inflates item_client into a CViewHolder whose fields ButterKnife fills, and
 * onBindViewHolder gives each row a profile button that opens MedicalRecordActivity and a colour
 * that alternates by position.
 */
package com.alvelor.therapist.Clients.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Clients.MedicalRecordActivity;
import com.alvelor.therapist.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.Session;

public class ClientsAdapter extends BaseRecyclerAdapter<Session> {

    public ClientsAdapter(Context context) {
        super(context);
    }

    /**
     * The cast holds because onCreateViewHolder returns only CViewHolder. The background is set on
     * every bind since recycled rows keep their old colour: position 0 gets backgroundSchema1, 1
     * gets backgroundSchema9, 2 gets backgroundSchema1 again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CViewHolder h = (CViewHolder) holder;
        Session session = getItem(position);
        // A fresh listener replaces the one left from the row's previous position; the intent
        // carries no extras.
        h.viewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MedicalRecordActivity.class);
                getContext().startActivity(intent);
            }
        });

        // Alternating row background
        h.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), position % 2 == 0 ? R.color.backgroundSchema1 : R.color.backgroundSchema9));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client, parent, false);
        return new CViewHolder(view);
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.ratingBar)
        public MaterialRatingBar ratingBar;
        @BindView(R.id.lastSessionDate)
        public TextView lastSessionDate;
        @BindView(R.id.numberOfSessions)
        public TextView numberOfSessions;
        @BindView(R.id.viewProfile)
        public View viewProfile;

        /**
         * ButterKnife.bind finds ClientsAdapter$CViewHolder_ViewBinding by name and fills the five
         * view fields from the row view.
         */
        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



}
