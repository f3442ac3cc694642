/*
 * Shows notifications in a RecyclerView. onCreateViewHolder inflates one row per item and wraps it
 * in a holder whose title view is bound through ButterKnife. onBindViewHolder writes the
 * notification body into that title and routes row taps to the base adapter's item click listener.
 * Items come from the base class through getItem.
 */
package com.alvelor.therapist.Home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.R;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;

import networking.beans.Notification;

public class NotificationsAdapter extends BaseRecyclerAdapter<Notification> {

    public NotificationsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;

        Notification notification = getItem(position);

        viewHolder.titleTextView.setText(notification.getBody());

        // The position is the one captured when the row was bound. The listener is looked up on
        // each tap, so one set after binding still gets clicks. Null is passed as the parent and 0
        // as the id.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(null, v, position, 0);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every row is inflated from item_notification without attaching
        // it to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new CViewHolder(view);
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView titleTextView;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
