/*
 * Provides the rows of the time-slot request list. Each row shows client, date, time, duration and
 * a colored status chip, with action buttons for pending requests. CViewHolder binds one request,
 * and it is also the callback for the accept and reject calls it starts through TimeSlotsManager.
 * Results show a dialog and are then passed to the adapter's TimeSlotRequestActionListener, which
 * the activity uses to reload. expandedRequestIds keeps each row's expanded state by request id,
 * so the state stays with a request when holders are recycled.
 */
package com.alvelor.therapist.Home.TimeSlotsRequests.adapters;

import CustomViews.RoundedLayout;
import CustomViews.ShadowButton;

import Helpers.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.alvelor.therapist.Base.BaseActionRecyclerAdapter;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.Home.Clients.dialogs.SuggestTimeSlotDialog;
import com.alvelor.therapist.Home.TimeSlotsRequests.dialogs.TimeSlotRequestAcceptedDialog;
import com.alvelor.therapist.Home.TimeSlotsRequests.dialogs.TimeSlotRequestNotSuitableDialog;
import com.alvelor.therapist.R;

import helpers.DateHelper;
import helpers.DialogHelper;
import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.TimeSlotRequest;
import networking.interfaces.TimeSlotRequestAccepted;
import networking.interfaces.TimeSlotRequestRejected;
import networking.managers.TimeSlotsManager;

public class TimeSlotsRequestsAdapter extends BaseActionRecyclerAdapter<TimeSlotRequest> {

    /**
     * Holds request ids, not positions, so a row's state stays with its request when rows move or
     * holders are reused.
     */
    public ArrayList<Integer> expandedRequestIds = new ArrayList<>();
    public TimeSlotsRequestsAdapter(Context context) {
        super(context);
    }

    /**
     * Also clears the expanded ids, so a reload from page 1 starts with no row marked as expanded.
     */
    @Override public void clear() {
        super.clear();
        expandedRequestIds.clear();
    }

    /**
     * Passing attachToRoot as false lets the RecyclerView attach the row itself.
     */
    @NonNull
    @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_slot_request, parent, false);
        return new CViewHolder(view);
    }

    /**
     * Binds the request, applies its expanded state, and sets a new expand toggle. It then rounds
     * the bottom corners only on the last row. For example, with 3 items, position 2 gives 2 + 1
     * >= 3, so that row gets 20dp corners; positions 0 and 1 get 0.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CViewHolder cViewHolder = (CViewHolder) holder;
        TimeSlotRequest request = getItem(position);
        CViewHolder.bindRequest(cViewHolder, request);

        // The expanded state is reapplied on every bind because a recycled holder still shows the
        // previous request's state.
        setExpanded(cViewHolder, expandedRequestIds.contains(request.getId()));

        // Replaced on every bind so the listener always refers to the request now shown in this
        // holder.
        cViewHolder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (expandedRequestIds.contains(request.getId())) {
                    // The boxed Integer makes Java choose remove(Object). A plain int would choose
                    // remove(int index) and remove the element at that position instead.
                    expandedRequestIds.remove(new Integer(request.getId()));
                    setExpanded(cViewHolder, false);
                }
                else {
                    expandedRequestIds.add(request.getId());
                    setExpanded(cViewHolder, true);
                }
            }
        });

        // Corner radius
        if (position + 1 >= getItemCount())
            cViewHolder.container.setBottomCornersRadius(Utils.dpToPx(getContext(), 20.0f), Utils.dpToPx(getContext(), 20.0f));
        else
            cViewHolder.container.setBottomCornersRadius(0, 0);
    }

    /**
     * Hides the expand button and shows the details view and a faint shadow at alpha 0.04, with
     * the button rotated 180 degrees.
     */
    public void setExpanded(CViewHolder holder, boolean expanded) {
        holder.expandButton.setVisibility(View.GONE);
        holder.shadowView.setAlpha(0.04f);
        holder.detailsView.setVisibility(View.VISIBLE);
        holder.shadowView.setVisibility(View.VISIBLE);
        holder.expandButton.setRotation(180.0f);
    }

    /**
     * An inner, non-static class, so it can use the adapter's getContext, getItem, getDialogHelper
     * and listener. It also receives the accept and reject results started from its own buttons.
     */
    public class CViewHolder extends RecyclerView.ViewHolder implements TimeSlotRequestAccepted, TimeSlotRequestRejected {
        public @BindView(R.id.container) RoundedLayout container;
        public @BindView(R.id.clientName) TextView clientName;
        public @BindView(R.id.status) TextView status;

        public @BindView(R.id.expandButton) View expandButton;
        public @BindView(R.id.shadowView) View shadowView;
        public @BindView(R.id.detailsView) View detailsView;

        public @BindView(R.id.clientId) TextView clientId;
        public @BindView(R.id.requestedDate) TextView requestedDate;
        public @BindView(R.id.requestedTime) TextView requestedTime;
        public @BindView(R.id.duration) TextView duration;

        public @BindView(R.id.acceptButton) ShadowButton acceptButton;
        public @BindView(R.id.rejectButton) ShadowButton rejectButton;
        public @BindView(R.id.proposeTimeSlotButton) ShadowButton proposeTimeSlotButton;

        public @BindView(R.id.buttonsView) LinearLayout buttonsView;

        /**
         * The request last bound to this holder. The reject result reports it, and requestWithId
         * checks it first.
         */
        public TimeSlotRequest request;

        public CViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Static helper used by onBindViewHolder. It just calls populate on the given holder.
         */
        public static void bindRequest(CViewHolder holder, TimeSlotRequest request) {
            holder.populate(request);
        }

        /**
         * Must run on every bind: it resets text, chip visibility, button visibility and click
         * listeners. A recycled holder would otherwise keep values from an earlier request.
         */
        public final void populate(TimeSlotRequest request) {
            // Kept so the button listeners and the result callbacks can reach the bound request.
            this.request = request;

            // Name
            clientName.setText(request.getClientUserName());
            clientId.setText(Utils.localizeNumber(Integer.valueOf(request.getClientId())));
            // Converts the server date pattern yyyy-MM-dd to the display pattern dd/MM/yyyy.
            requestedDate.setText(DateHelper.reformatDateString(request.getDate(), "yyyy-MM-dd", "dd/MM/yyyy", false, true));
            requestedTime.setText(DateHelper.reformatDateString(request.getTime(), "hh:mm a", "hh:mm a", false, true));
            // The localized minute count is followed by a space and the minutes label.
            duration.setText(Utils.localizeNumber(Integer.valueOf(request.getDuration())) + " " + StringHelper.getString(R.string.minsPluralSingle));

            // A null or empty status hides the chip's parent. The code casts that parent to
            // MaterialCardView, so the layout must wrap the status text in one or the cast throws
            // ClassCastException.
            if (request.getStatus() != null && !request.getStatus().isEmpty()) {
                status.setText(Utils.capitalizeFirstLetter(request.getStatus()));

                // The same color is used at full strength for the text and at 10% alpha for the
                // card background.
                int statusColor = request.getColor();
                status.setTextColor(statusColor);
                ((MaterialCardView) status.getParent()).setCardBackgroundColor(Utils.adjustColorAlpha(statusColor, 0.1f));

                ((View) status.getParent()).setVisibility(View.VISIBLE);
            }
            else
                ((View) status.getParent()).setVisibility(View.GONE);

            // Action buttons are hidden unless the request is pending
            buttonsView.setVisibility(View.GONE);
            ((View) acceptButton.getParent()).setVisibility(View.GONE);
            // Everything is hidden first because holders are reused. Without this, a row that was
            // pending before would keep its buttons after being rebound to another status.
            proposeTimeSlotButton.setVisibility(View.GONE);

            // Comparisons are exact and case-sensitive, so only the lower-case "pending" shows the
            // buttons. "rejected" and every other value leave them hidden.
            if (request.getStatus() != null) {
                if (request.getStatus().equals("pending")) {
                    buttonsView.setVisibility(View.VISIBLE);
                    ((View) acceptButton.getParent()).setVisibility(View.VISIBLE);
                    proposeTimeSlotButton.setVisibility(View.VISIBLE);
                }
                else if (request.getStatus().equals("rejected")) {
                    buttonsView.setVisibility(View.GONE);
                    ((View) acceptButton.getParent()).setVisibility(View.GONE);
                }
            }

            // A loading dialog is shown before the call. onTimeSlotRequestAccepted hides it in
            // both the success and failure branches.
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    getDialogHelper().showLoadingDialog(getContext());
                    TimeSlotsManager requestsManager = new TimeSlotsManager(getContext());
                    requestsManager.acceptTimeSlotRequest(request.getId(), CViewHolder.this);
                }
            });

            // Nothing is sent until the not-suitable dialog returns a reason. Only then are the
            // loading dialog and the reject call started, with that reason.
            rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    new TimeSlotRequestNotSuitableDialog().setTimeSlotRequest(request).setListener(new TimeSlotRequestNotSuitableDialog.OnNotSuitableListener() {
                        @Override public void onNotSuitable(TimeSlotRequest timeSlotRequest, String reason) {
                            getDialogHelper().showLoadingDialog(getContext());
                            TimeSlotsManager requestsManager = new TimeSlotsManager(getContext());
                            requestsManager.rejectTimeSlotRequest(timeSlotRequest.getId(), reason, CViewHolder.this);
                        }
                    }).show(getContext());
                }
            });

            // Opens the suggestion dialog for this request's client. No result comes back to the
            // adapter from here, so the list is not reloaded by this path.
            proposeTimeSlotButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    new SuggestTimeSlotDialog(request.getClientId()).setTimeSlotRequest(request).show(getContext());
                }
            });
        }

        /**
         * The loading dialog is hidden first, whatever the result. On success the request is
         * looked up by its id. If it is not found, neither the accepted dialog nor the listener
         * call happens.
         */
        @Override
        public void onTimeSlotRequestAccepted(int requestId, boolean success, String errorMessage) {
            getDialogHelper().hideLoadingDialog();

            if (!success)
                DialogHelper.getInstance().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), errorMessage);
            else {
                TimeSlotRequest accepted = requestWithId(requestId);
                if (accepted != null)
                    new TimeSlotRequestAcceptedDialog().setTimeSlotRequest(accepted).show(getContext());

                if (TimeSlotsRequestsAdapter.this.listener != null && accepted != null)
                    TimeSlotsRequestsAdapter.this.listener.onRequestAccepted(accepted);
            }
        }

        /**
         * Checks the holder's current request first, then scans the adapter's items in order. It
         * returns null when no item has the id, for example after the list was cleared by a
         * reload.
         */
        private TimeSlotRequest requestWithId(int requestId) {
            if (request != null && request.getId() == requestId)
                return request;
            for (int i = 0; i < getItemCount(); i++) {
                TimeSlotRequest item = getItem(i);
                if (item != null && item.getId() == requestId)
                    return item;
            }
            return null;
        }

        /**
         * The loading dialog is hidden whatever the result. On success a confirmation dialog is
         * shown, and the holder's current request is passed to the listener if both are non-null.
         */
        @Override
        public void onTimeSlotRequestRejected(int requestId, boolean success, String errorMessage) {
            getDialogHelper().hideLoadingDialog();

            if (!success)
                DialogHelper.getInstance().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), errorMessage);
            else {
                new ConfirmationSlideUpDialog()
                        .setTitle(StringHelper.getString(R.string.notSuitableRequest))
                        .setMessage(StringHelper.getString(R.string.clientInformedThatTheRequestTimeSlotNotSuitableForYou))
                        .setImageResId(R.drawable.ic_not_suitable)
                        .show(getContext());

                if (TimeSlotsRequestsAdapter.this.listener != null && request != null)
                    TimeSlotsRequestsAdapter.this.listener.onRequestRejected(request);
            }
        }
    }

    /**
     * May be null; both result callbacks check it before use.
     */
    public TimeSlotRequestActionListener listener;
    public void setListener(TimeSlotRequestActionListener listener) {
        this.listener = listener;
    }
    /**
     * Each callback is made only after the server call has succeeded.
     */
    public interface TimeSlotRequestActionListener {
        void onRequestAccepted(TimeSlotRequest request);
        void onRequestRejected(TimeSlotRequest request);
    }
}
