/*
 * Shows session payment deductions as RecyclerView rows and lets the therapist open a dispute for
 * one. onCreateViewHolder inflates the earning row. onBindViewHolder passes the item to
 * CViewHolder.populate, applies the fixed detail layout, wires the expand button to toggle the
 * session's csId in expandedIds, and rounds only the last row's bottom corners. populate formats
 * the date and amounts and points the dispute button at a MakeDisputeDialog for that session.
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

import com.alvelor.therapist.Base.BaseActionRecyclerAdapter;
import com.alvelor.therapist.Home.Invoices.dialogs.MakeDisputeDialog;
import com.alvelor.therapist.R;

import helpers.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import networking.beans.SessionPaymentDeduction;

public class EarningsAdapter extends BaseActionRecyclerAdapter<SessionPaymentDeduction> {

    public EarningsAdapter (Context context){
        super(context);
    }

    /**
     * Expansion state keyed by each deduction's csId, not by position, so it survives recycling.
     * It is emptied together with the items in clear.
     */
    public ArrayList<Integer> expandedIds = new ArrayList<>();
    @Override
    public void clear() {
        super.clear();
        expandedIds.clear();
    }

    // Details are always shown; the expanded flag does not change the layout
    public void updateExpandState (CViewHolder holder, boolean animate){
        holder.expandButton.setVisibility(View.GONE);
        holder.shadowView.setAlpha(0.04f);
        holder.detailsView.setVisibility(View.VISIBLE);
        holder.shadowView.setVisibility(View.VISIBLE);
        holder.expandButton.setRotation(180);
        // Also sets the dispute button's background color to 0, which is fully transparent, on
        // every bind.
        holder.makeDisputeButton.setBackgroundColor(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        final SessionPaymentDeduction deduction = getItem(position);
        CViewHolder.bind(viewHolder,deduction);
        // The flag passed in is whether this row's csId is in expandedIds; false for any session
        // never toggled.
        updateExpandState(viewHolder,expandedIds.contains(deduction.getCsId()));

        viewHolder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandedIds.contains(deduction.getCsId())){
                    // Boxed so the list removes the matching csId. The raw int would select
                    // remove(int index) and drop the entry at that position instead.
                    expandedIds.remove(new Integer(deduction.getCsId()));
                    updateExpandState(viewHolder,false);
                } else {
                    expandedIds.add(deduction.getCsId());
                    updateExpandState(viewHolder,true);

                }
            }
        });

        // With 3 items, only position 2 satisfies 3 >= 3 and gets 20dp bottom corners. Other rows
        // are reset to 0 because recycled holders may keep the last row's rounding.
        if (position+1 >= getItemCount()){
            viewHolder.container.setBottomCornersRadius(Utils.dpToPx(getContext(),20f),Utils.dpToPx(getContext(),20f));
        } else {
            viewHolder.container.setBottomCornersRadius(0,0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated unattached; RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earning, parent, false);
        return new CViewHolder(itemView);
    }

    public class CViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.container)
        public RoundedLayout container;
        @BindView(R.id.sessionDate)
        public TextView sessionDate;
        @BindView(R.id.expandButton)
        public View expandButton;
        @BindView(R.id.shadowView)
        public View shadowView;
        @BindView(R.id.detailsView)
        public View detailsView;
        @BindView(R.id.promocode)
        public TextView promocode;
        @BindView(R.id.deductionAmount)
        public TextView deductionAmount;
        @BindView(R.id.therapistNetAmount)
        public TextView therapistNetAmount;
        @BindView(R.id.details)
        public TextView details;
        @BindView(R.id.makeDisputeButton)
        public ShadowButton makeDisputeButton;

        public SessionPaymentDeduction deduction;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Static entry point used by onBindViewHolder; it only forwards to populate.
         */
        public static void bind(CViewHolder holder, SessionPaymentDeduction deduction) {
            holder.populate(deduction);
        }

        public final void populate(SessionPaymentDeduction deduction) {
            this.deduction = deduction;
            // The raw slotDateTime is written first so it stays visible when it cannot be parsed.
            // Only a successful parse of the yyyy-MM-dd HH:mm:ss form replaces it with dd/MM/yyyy.
            sessionDate.setText(deduction.getSlotDateTime());
            if (deduction.getSlotDateTime() != null) {
                Date slotDate = DateHelper.stringToDate(deduction.getSlotDateTime(),"yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                if (slotDate != null) {
                    sessionDate.setText(DateHelper.formatDate(slotDate,"dd/MM/yyyy"));

                }
            }
            promocode.setText(deduction.getCouponCode());
            if (deduction.getDeductionAmount() != null) {
                // The text is the number from numberToString, a space, then the currency, or an
                // empty string in its place when the currency is null. A null amount shows "~"
                // instead.
                deductionAmount.setText(Utils.numberToString(deduction.getDeductionAmount()) + " " + (deduction.getCurrency() != null ? deduction.getCurrency() : ""));
            } else {
                deductionAmount.setText("~");
            }
            // Same format and "~" fallback as the deduction amount, applied to the therapist's
            // amount after the deduction.
            if (deduction.getTherapistAmountAfterDeduction() != null) {
                therapistNetAmount.setText(Utils.numberToString(deduction.getTherapistAmountAfterDeduction()) + " " + (deduction.getCurrency() != null ? deduction.getCurrency() : "") );
            } else {
                therapistNetAmount.setText("~");
            }
            details.setText(deduction.getDeductionNotes());

            // The click listener captures this call's deduction, so a reused row opens the dialog
            // for the item it shows now.
            makeDisputeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deduction == null){
                        return;
                    }
                    MakeDisputeDialog disputeDialog = new MakeDisputeDialog();
                    // The session's csId is what the dispute dialog receives as its invoice id; it
                    // is the same value used as the expansion key.
                    disputeDialog.setInvoiceId(deduction.getCsId()).show(getContext());
                }
            });
        }
    }
}
