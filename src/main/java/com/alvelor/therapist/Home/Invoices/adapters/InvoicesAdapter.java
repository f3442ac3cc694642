/*
 * Lists a therapist's invoices in a RecyclerView and lets the therapist open a dispute for one.
 * onCreateViewHolder inflates the invoice row. onBindViewHolder passes the item to
 * CViewHolder.populate, applies the fixed detail layout, wires the expand button to toggle the
 * invoice id in expandedIds, and rounds only the last row's bottom corners. populate formats the
 * date, fees and duration, shows the promocode only when present, and sends the dispute button to
 * a MakeDisputeDialog.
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
import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import networking.beans.Invoice;

public class InvoicesAdapter extends BaseActionRecyclerAdapter<Invoice> {

    public InvoicesAdapter (Context context){
        super(context);
    }

    /**
     * Expansion state keyed by invoice id (getId), not by position; emptied together with the
     * items in clear.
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
        // Also resets the dispute button's background color to 0, which is transparent, on each
        // bind.
        holder.makeDisputeButton.setBackgroundColor(0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        final Invoice invoice = getItem(position);
        CViewHolder.bind(viewHolder,invoice);
        // The flag passed in is whether this invoice's id is in expandedIds; false for any invoice
        // never toggled.
        updateExpandState(viewHolder,expandedIds.contains(invoice.getId()));

        viewHolder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandedIds.contains(invoice.getId())){
                    // The id is boxed so the value is removed. A raw int would call remove(int
                    // index) and delete whatever entry sits at that position.
                    expandedIds.remove(new Integer(invoice.getId()));
                    updateExpandState(viewHolder,false);
                } else {
                    expandedIds.add(invoice.getId());
                    updateExpandState(viewHolder,true);

                }
            }
        });

        // Only the final row gets 20dp bottom corners. With 1 item, position 0 gives 1 >= 1, so a
        // single row is rounded. All other rows are reset to 0 to undo rounding left on a recycled
        // holder.
        if (position+1 >= getItemCount()){
            viewHolder.container.setBottomCornersRadius(Utils.dpToPx(getContext(),20f),Utils.dpToPx(getContext(),20f));
        } else {
            viewHolder.container.setBottomCornersRadius(0,0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated unattached, since RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice, parent, false);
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
        @BindView(R.id.clientName)
        public TextView clientName;
        @BindView(R.id.invoiceId)
        public TextView invoiceId;
        @BindView(R.id.paidFees)
        public TextView paidFees;
        @BindView(R.id.duration)
        public TextView duration;
        @BindView(R.id.promocode)
        public TextView promocode;
        @BindView(R.id.makeDisputeButton)
        public ShadowButton makeDisputeButton;

        public Invoice invoice;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Static entry point used by onBindViewHolder; it only forwards to populate.
         */
        public static void bind(CViewHolder holder, Invoice invoice) {
            holder.populate(invoice);
        }

        public final void populate(Invoice invoice) {
            this.invoice = invoice;
            // The raw slotDate stays shown if parsing fails. A date parsed in the dd-MM-yyyy form
            // is rewritten as dd/MM/yyyy.
            sessionDate.setText(invoice.getSlotDate());
            if (invoice.getSlotDate() != null) {
                Date slotDate = DateHelper.stringToDate(invoice.getSlotDate(),"dd-MM-yyyy", Locale.ENGLISH);

                if (slotDate != null) {
                    sessionDate.setText(DateHelper.formatDate(slotDate,"dd/MM/yyyy"));

                }
            }
            clientName.setText(invoice.getClientUsername());
            invoiceId.setText(invoice.getInvoiceNum());

            if (invoice.getPaidAmount() != null) {
                // The paid amount is narrowed to float, formatted, then passed through
                // localizeNumbers, followed by a space and the currency or an empty string. A null
                // amount shows "~".
                paidFees.setText(Utils.localizeNumbers(Utils.numberToString(invoice.getPaidAmount().floatValue())) + " " + (invoice.getCurrency() != null ? invoice.getCurrency() : "") );
            } else {
                paidFees.setText("~");
            }

            // The duration is localized and followed by the minutes label string.
            duration.setText(Utils.localizeNumber(Integer.valueOf(invoice.getSlotDuration())) + " " + StringHelper.getString(R.string.minsPluralSingle)  );

            promocode.setText(invoice.getPromocode());
            ((View)promocode.getParent()).setVisibility(invoice.getPromocode() != null && !invoice.getPromocode().isEmpty() ? View.VISIBLE : View.GONE);

            makeDisputeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (invoice == null){
                        return;
                    }
                    MakeDisputeDialog disputeDialog = new MakeDisputeDialog();
                    // The dialog is opened with the invoice's csId, not the id used for expansion,
                    // as its invoice id.
                    disputeDialog.setInvoiceId(invoice.getCsId()).show(getContext());
                }
            });
        }
    }
}
