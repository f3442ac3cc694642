/*
 * Lists requested sessions in a RecyclerView. Each item shows the client's name, and below it two
 * preference rows that are inflated afresh on every bind into the holder's preferencesLayout. Each
 * row gets a label chosen by its index, and its accept and reject views get click listeners.
 */
package com.alvelor.therapist.Sessions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.R;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;

import networking.beans.Session;

public class RequestedSessionsAdapter extends BaseRecyclerAdapter<Session> {

    public RequestedSessionsAdapter(Context c) {
        super(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so layout params come from it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_requested_session, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder vh = (CViewHolder) holder;
        final Session session = getItem(position);
        vh.name.setText(session.getClientName());
        // Holders are recycled, so rows from an earlier bind are removed first; otherwise each
        // bind would add two more rows.
        vh.preferencesLayout.removeAllViews();

        // Two preference rows: first and second preferred slot
        for (int i=0; i<2 ; i++) {
            // Inflated against preferencesLayout to get its layout params, then added explicitly
            // with addView.
            View preferenceLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_session_preference, vh.preferencesLayout, false);
            vh.preferencesLayout.addView(preferenceLayout);
            TextView preferenceNumber =  preferenceLayout.findViewById(R.id.preferenceNumber);
            TextView date =  preferenceLayout.findViewById(R.id.date);
            TextView time =  preferenceLayout.findViewById(R.id.time);
            // Index 0 gets the first-preference label and index 1 gets the second.
            preferenceNumber.setText(getContext().getString(i==0? R.string.firstPreference : R.string.secondPreference));
            preferenceLayout.findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            preferenceLayout.findViewById(R.id.reject).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.preferencesLayout)
        public LinearLayout preferencesLayout;

        /**
         * ButterKnife fills name and preferencesLayout from the item view; both are null before
         * this call.
         */
        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
