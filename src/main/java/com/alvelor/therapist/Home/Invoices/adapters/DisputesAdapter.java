/*
 * Fills a RecyclerView with dispute rows and lets the therapist close a dispute from its row.
 * onCreateViewHolder inflates the row. onBindViewHolder passes the item at that position to
 * CViewHolder.populate, applies the fixed detail layout, wires the expand button to toggle the
 * dispute's id in expandedIds, and rounds the bottom corners of the last row only. Closing a
 * dispute goes through a confirmation dialog and then an InvoicesManager request. The result is
 * shown to the user and, on success, passed to the OnDisputeClosedListener given to setListener.
 */
package com.alvelor.therapist.Home.Invoices.adapters;

import CustomViews.RoundedLayout;
import CustomViews.ShadowButton;

import Helpers.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.alvelor.therapist.Base.BaseActionRecyclerAdapter;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.Dialogs.PositiveNegativeConfirmationSlideUpDialog;
import com.alvelor.therapist.R;

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.Dispute;
import networking.interfaces.DisputeClosed;
import networking.managers.InvoicesManager;

public class DisputesAdapter extends BaseActionRecyclerAdapter<Dispute> {

    /**
     * Notified only after a close request succeeds. It may stay null, in which case success is
     * shown only in a dialog.
     */
    public OnDisputeClosedListener listener;
    public DisputesAdapter (Context context){
        super(context);
    }

    /**
     * Ids of the disputes toggled by the expand button. They are keyed by dispute id rather than
     * position, so the state follows the item when rows are recycled.
     */
    public ArrayList<Integer> expandedIds = new ArrayList<>();
    @Override
    public void clear() {
        // Items and expansion state are dropped together, so ids from an old list do not carry
        // over into new data.
        super.clear();
        expandedIds.clear();
    }

    public void setListener(OnDisputeClosedListener listener) {
        this.listener = listener;
    }

    // Details are always shown; the expanded flag does not change the layout
    public void updateExpandState (CViewHolder holder, boolean animate){
        holder.expandButton.setVisibility(View.GONE);
        holder.shadowView.setAlpha(0.04f);
        holder.detailsView.setVisibility(View.VISIBLE);
        holder.shadowView.setVisibility(View.VISIBLE);
        holder.expandButton.setRotation(180);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        final Dispute dispute = getItem(position);
        CViewHolder.bind(viewHolder,dispute);
        // The flag passed in is whether this dispute's id is currently in expandedIds; it is false
        // for any id never toggled.
        updateExpandState(viewHolder,expandedIds.contains(dispute.getId()));

        // A new listener is set on every bind, so a recycled row toggles the dispute it shows now.
        viewHolder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandedIds.contains(dispute.getId())){
                    // The id is boxed so the list removes the matching value. Passing the raw int
                    // would call remove(int index) instead: id 7 would remove the eighth entry, or
                    // throw if the list is shorter.
                    expandedIds.remove(new Integer(dispute.getId()));
                    updateExpandState(viewHolder,false);
                } else {
                    expandedIds.add(dispute.getId());
                    updateExpandState(viewHolder,true);
                }
            }
        });

        // Only the final row gets 20dp rounded bottom corners. For example, with 5 items, position
        // 4 gives 5 >= 5. Every other row is reset to 0, because a recycled holder may still carry
        // the rounding from when it was last.
        if (position+1 >= getItemCount()){
            viewHolder.container.setBottomCornersRadius(Utils.dpToPx(getContext(),20f),Utils.dpToPx(getContext(),20f));
        } else {
            viewHolder.container.setBottomCornersRadius(0,0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dispute, parent, false);
        return new CViewHolder(itemView);
    }

    /**
     * Each close request gets a callback that keeps the dispute it was sent for, so the result
     * refers to that dispute even if the holder is rebound.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        public RoundedLayout container;
        @BindView(R.id.sessionId)
        public TextView sessionId;
        @BindView(R.id.status)
        public TextView status;
        @BindView(R.id.expandButton)
        public View expandButton;
        @BindView(R.id.shadowView)
        public View shadowView;
        @BindView(R.id.detailsView)
        public View detailsView;
        @BindView(R.id.therapistReason)
        public TextView therapistReason;
        @BindView(R.id.reply)
        public TextView reply;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.closeDisputeButton)
        public ShadowButton closeDisputeButton;

        /**
         * The dispute given to the most recent populate call.
         */
        public Dispute dispute;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Static entry point used by onBindViewHolder; it only forwards to populate.
         */
        public static void bind(CViewHolder holder, Dispute dispute) {
            holder.populate(dispute);
        }

        public final void populate(Dispute dispute) {
            this.dispute = dispute;
            sessionId.setText(String.valueOf(dispute.getCsId()));
            therapistReason.setText(dispute.getTherapistReason());
            reply.setText(dispute.getReply());
            // createdAt is read as yyyy-MM-dd HH:mm:ss and shown as dd/MM/yyyy. The two booleans
            // are passed through to DateHelper unchanged.
            date.setText(DateHelper.reformatDateString(dispute.getCreatedAt(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy",false, true));
            // A null or empty status hides the whole badge, which is the text's parent view. The
            // else branch is needed because a recycled row may still show the previous dispute's
            // badge.
            if (dispute.getStatus() != null && !dispute.getStatus().isEmpty() ) {
                status.setText(dispute.getStatus());
                // The badge text uses the dispute's color, and the card behind it uses that color
                // run through adjustColorAlpha with 0.1. The parent must be a MaterialCardView, or
                // the cast throws.
                int color = dispute.getColor();
                status.setTextColor(color);
                ((MaterialCardView) status.getParent()).setCardBackgroundColor(Utils.adjustColorAlpha(color,0.1f));
                ((View)status.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View)status.getParent()).setVisibility(View.GONE);
            }

            // Re-set on every populate, so the button acts on the dispute passed in this call and
            // not on one from an earlier binding.
            closeDisputeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PositiveNegativeConfirmationSlideUpDialog slideUpDialog = new PositiveNegativeConfirmationSlideUpDialog();
                    // The request is sent from the negative button's listener, whose label is the
                    // "yes, close" string.
                    slideUpDialog.setMessage(StringHelper.getString(R.string.areYouSureYouWantToCloseDispute))
                            .setNegativeText(StringHelper.getString(R.string.yesClose))
                            .setNegativeListener(new PositiveNegativeConfirmationSlideUpDialog.NegativeSlideUpListener(){

                                @Override
                                public void onNegativeClicked() {
                                    // The loading dialog stays up until handleDisputeClosed hides
                                    // it, on success and on failure alike.
                                    getDialogHelper().showLoadingDialog(getContext());
                                    // The outcome is delivered for the dispute this request was sent for.
                                    new InvoicesManager(getContext()).closeDispute(dispute.getId(), new DisputeClosed() {
                                        @Override
                                        public void onDisputeClosed(int statusCode, boolean success, String message) {
                                            handleDisputeClosed(dispute, statusCode, success, message);
                                        }
                                    });
                                }
                            }).show(getContext());
                }
            });
        }

        /**
         * Runs for each close result. It first hides the loading dialog. On failure it shows the
         * server message under the "failed" title and returns, so the listener hears only of
         * successes. On success it shows the message in a confirmation dialog, then hands the
         * closed dispute to the adapter's listener when both are non-null.
         */
        private void handleDisputeClosed(Dispute closed, int statusCode, boolean success, String message) {
            getDialogHelper().hideLoadingDialog();
            if (!success){
                getDialogHelper().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed),message);
                return;
            }
            ConfirmationSlideUpDialog confirmationSlideUpDialog = new ConfirmationSlideUpDialog();
            confirmationSlideUpDialog.setMessage(message).show(getContext());
            if (closed != null && listener != null){
                listener.onDisputeClosed2(closed);
            }
        }
    }

    /**
     * Set through setListener and called with the dispute whose close request succeeded.
     */
    public interface OnDisputeClosedListener {
        void onDisputeClosed2(Dispute dispute);
    }
}
