/*
 * Displays a list of fee-change requests in a RecyclerView, one row per ChangeFeesRequest.
 * onCreateViewHolder inflates a row and binds its views into a CViewHolder. onBindViewHolder fills
 * that holder from the item at its position, applies the detail-panel state and rounds only the
 * last row's bottom corners. expandedIds holds the ids of requests toggled open and is shared by
 * every row's click listener, so it is emptied together with the items.
 */
package com.alvelor.therapist.Home.Profile.adapters;

import CustomViews.RoundedLayout;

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
import com.alvelor.therapist.R;

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.ChangeFeesRequest;

public class ChangeFeesRequestsAdapter extends BaseActionRecyclerAdapter<ChangeFeesRequest> {


    /**
     * Holds request ids, not positions, so toggle state follows a request rather than a row slot.
     * Duplicates cannot appear because add runs only when contains is false.
     */
    public ArrayList<Integer> expandedIds = new ArrayList<>();

    public ChangeFeesRequestsAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public void clear() {
        super.clear();
        // Clearing the ids with the items keeps ids from an earlier list from applying to new
        // rows.
        expandedIds.clear();
    }


    // Details are always shown and the expand button stays hidden, whatever the requested state.
    public void setExpanded(CViewHolder holder, boolean expanded) {
        holder.expandButton.setVisibility(View.GONE);
        holder.shadowView.setAlpha(0.04f);
        holder.detailsView.setVisibility(View.VISIBLE);
        holder.shadowView.setVisibility(View.VISIBLE);
        holder.expandButton.setRotation(180);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CViewHolder holder = (CViewHolder) viewHolder;
        ChangeFeesRequest request = getItem(i);
        CViewHolder.bind(holder, request);

        setExpanded(holder, expandedIds.contains(request.getId()));

        // A new listener is set on every bind, capturing this holder and request. A recycled
        // holder therefore never toggles the request it showed before.
        holder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandedIds.contains(request.getId())) {
                    // Wrapping the id in an Integer makes ArrayList choose remove(Object). Passing
                    // the int would remove by index instead.
                    expandedIds.remove(new Integer(request.getId()));
                    setExpanded(holder, false);
                } else {
                    expandedIds.add(request.getId());
                    setExpanded(holder, true);
                }
            }
        });

        // Corners are set on every bind because holders are recycled. With three items, position 2
        // gives 2 + 1 >= 3 and gets 20dp radii, while positions 0 and 1 are reset to 0.
        if (i + 1 >= getItemCount())
            holder.container.setBottomCornersRadius(Utils.dpToPx(getContext(), 20f), Utils.dpToPx(getContext(), 20f));
        else
            holder.container.setBottomCornersRadius(0, 0);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_change_fees_request, parent, false);
        return new CViewHolder(view);
    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        public RoundedLayout container;
        @BindView(R.id.requestDate)
        public TextView requestDate;
        @BindView(R.id.status)
        public TextView status;
        @BindView(R.id.expandButton)
        public View expandButton;
        @BindView(R.id.shadowView)
        public View shadowView;
        @BindView(R.id.detailsView)
        public View detailsView;
        @BindView(R.id.country)
        public TextView country;
        @BindView(R.id.serviceName)
        public TextView serviceName;
        @BindView(R.id.requestedFees)
        public TextView requestedFees;
        @BindView(R.id.active)
        public TextView active;

        /**
         * Request last passed to bindRequest. It is stored even when it is null.
         */
        public ChangeFeesRequest request;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public static void bind(CViewHolder holder, ChangeFeesRequest request) {
            holder.bindRequest(request);
        }


        public final void bindRequest(ChangeFeesRequest request) {
            // The field is assigned before the null checks, so it always reflects the latest bind.
            this.request = request;

            if (request == null) return;

            // Without both a country and a service the row is not filled, and the status card's
            // visibility is not changed either.
            if (request.getCountry() == null || request.getService() == null) return;

            // Converts a UTC timestamp in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' form to day/month/year
            // for display.
            requestDate.setText(DateHelper.reformatDateString(request.getRequestDatetime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy", false, true));
            country.setText(Utils.checkNull(request.getCountry().getCountryName(), "~"));
            serviceName.setText(Utils.checkNull(request.getService().getService(), "~"));
            // Shows the localized new price followed by a space and the country's currency. Each
            // part falls back to "~" when missing.
            requestedFees.setText(Utils.checkNull(Utils.localizeNumbers(Utils.numberToString(request.getNewPrice())), "~") + " " +
                    (request.getCountry() != null ? Utils.checkNull(request.getCountry().getCountryCurrency(), "~") : "~"));

            // The flag is inverted for display, so a disabled request shows the "no" string.
            active.setText(StringHelper.getString(request.isDisabled() ? R.string.no : R.string.yes));

            // An absent or empty status hides the status card and skips the coloring below.
            if (request.getStatus() == null || request.getStatus().isEmpty()) {
                ((View) status.getParent()).setVisibility(View.GONE);
                return;
            }

            status.setText(Utils.capitalizeFirstLetter(request.getStatus()));
            // One color drives both the status text and a faint card background derived from it
            // through Utils.adjustColorAlpha with 0.1.
            int color = request.getColor();

            status.setTextColor(color);
            ((MaterialCardView) status.getParent()).setCardBackgroundColor(Utils.adjustColorAlpha(color, 0.1f));
            ((View) status.getParent()).setVisibility(View.VISIBLE);
        }
    }
}
