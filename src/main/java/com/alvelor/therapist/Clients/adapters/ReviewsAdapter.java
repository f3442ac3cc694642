/*
 * Shows client reviews as recycler rows from BaseRecyclerAdapter of Review items.
 * onCreateViewHolder inflates item_review into a CViewHolder filled by ButterKnife, and
 * onBindViewHolder copies the review's rating, comment, relative date and client username into it
 * and tints the row by position.
 */
package com.alvelor.therapist.Clients.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.Review;

public class ReviewsAdapter extends BaseRecyclerAdapter<Review> {

    public ReviewsAdapter(Context context) {
        super(context);
    }

    /**
     * Every field is rewritten on each bind because holders are recycled across positions. Rows
     * alternate colours by position parity: 0 and 2 use backgroundSchema1, 1 and 3 use
     * backgroundSchema9.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CViewHolder h = (CViewHolder) holder;
        Review review = getItem(position);
        h.ratingBar.setRating(review.getRate());
        h.review.setText(review.getComment());
        h.date.setText(review.getFeedbackRelativeDate());
        h.name.setText(review.getClientUsername());

        // Hidden on every bind, so the report button never shows whatever the review holds.
        h.report.setVisibility(View.GONE);
        h.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TODO: report

            }
        });

        // Alternating row background
        h.itemView.setBackgroundColor(ContextCompat.getColor(getContext(), position % 2 == 0 ? R.color.backgroundSchema1 : R.color.backgroundSchema9));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the recycler view adds the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review, parent, false);
        return new CViewHolder(view);
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.ratingBar)
        public MaterialRatingBar ratingBar;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.review)
        public TextView review;
        @BindView(R.id.report)
        public View report;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



}
