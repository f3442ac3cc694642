/*
 * Renders the Invoice items kept by BaseRecyclerAdapter as rows inflated from item_invoice, one
 * CViewHolder per row. onCreateViewHolder inflates a row whose holder binds its TextViews through
 * ButterKnife, and onBindViewHolder fills those views from the invoice at that position. Row
 * colors alternate by position parity.
 */
package com.alvelor.therapist.Invoices.adapters;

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

import androidx.core.content.ContextCompat;

import networking.beans.Invoice;

import utils.ResourceUtils;

public class InvoicesAdapter extends BaseRecyclerAdapter<Invoice> {

    public InvoicesAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice, parent, false);

        return new CViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only CViewHolder instances.
        CViewHolder cHolder = (CViewHolder) holder;

        Invoice invoice = getItem(position);

        cHolder.username.setText(invoice.getClientUsername());
        // Fees are the currency, a space and the therapist amount joined as text, so EGP and 250
        // give "EGP 250"; the paid amount goes through ResourceUtils.formatAmount instead.
        cHolder.fees.setText(invoice.getCurrency() + " " + invoice.getTherapistAmount());
        cHolder.paid.setText(ResourceUtils.formatAmount(invoice.getPaidAmount()));
        cHolder.promoCode.setText(invoice.getPromocode());
        cHolder.sessionDate.setText(invoice.getSlotDate());

        // Alternate row backgrounds
        cHolder.itemView.setBackgroundColor(ContextCompat.getColor(getContext(),
                position % 2 == 0 ? R.color.backgroundSchema1 : R.color.backgroundSchema9));

    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter; its views are
     * bound once at construction, not on every bind.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.username)
        public TextView username;

        @BindView(R.id.sessionDate)
        public TextView sessionDate;

        @BindView(R.id.fees)
        public TextView fees;

        @BindView(R.id.paid)
        public TextView paid;

        @BindView(R.id.promoCode)
        public TextView promoCode;

        public CViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
