/*
 * Shows service fee entries as RecyclerView rows, one per ServiceFees item, each with country,
 * service name, price with currency and an enabled yes/no label. onBindViewHolder fills a row
 * through CViewHolder, resets its expand toggle and gives rounded bottom corners to the last row
 * only. Each holder keeps the item it shows. Its edit button opens EditServiceFeesDialog for that
 * item. Its activate and deactivate handlers send a fee change request with the holder as the
 * callback, then report failure in an error dialog, or success with an EventBus message and a
 * confirmation.
 */
package com.alvelor.therapist.Home.Profile.adapters;

import CustomViews.RoundedLayout;
import CustomViews.ShadowButton;

import Helpers.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseActionRecyclerAdapter;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.Home.Profile.dialogs.EditServiceFeesDialog;
import com.alvelor.therapist.R;

import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.MessageEvent;
import networking.beans.ServiceFees;
import networking.interfaces.ChangeServiceFeesRequestSent;
import networking.managers.UserManager;
import networking.queries.ChangeServiceFeesRequest;

import org.greenrobot.eventbus.EventBus;

public class ServicesFeesAdapter extends BaseActionRecyclerAdapter<ServiceFees> {
    /**
     * Ids of rows the user has toggled open are keyed by item id rather than by holder, so the
     * state survives view recycling.
     */
    public ArrayList<String> expandedIds;

    public ServicesFeesAdapter(Context context) {
        super(context);
        expandedIds = new ArrayList<>();
    }

    @Override
    public void clear() {
        super.clear();
        // The expand ids are dropped together with the items, so ids from old data do not carry
        // over into a new list.
        expandedIds.clear();
    }

    // Details are always shown; the expand state is tracked but not applied.
    public void updateExpandState(final CViewHolder cViewHolder, boolean isExpanded) {
        cViewHolder.expandButton.setVisibility(View.GONE);
        // Whatever the isExpanded value, the shadow keeps this faint fixed alpha and stays visible
        // next to the details.
        cViewHolder.shadowView.setAlpha(0.04f);
        cViewHolder.detailsView.setVisibility(View.VISIBLE);
        cViewHolder.shadowView.setVisibility(View.VISIBLE);
        cViewHolder.expandButton.setRotation(180f);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final CViewHolder cViewHolder = (CViewHolder) holder;
        final ServiceFees service = getItem(position);
        CViewHolder.bind(cViewHolder, service);

        // A missing id in expandedIds means collapsed, so a new or recycled row starts closed
        // until its button is toggled.
        updateExpandState(cViewHolder, expandedIds.contains(service.getId()));

        // The listener is replaced on every bind because holders are reused, and each closure
        // captures the service for this position only.
        cViewHolder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is added only when absent, so the list holds each id at most once and one
                // click always flips the state.
                if (expandedIds.contains(service.getId())) {
                    expandedIds.remove(service.getId());
                    updateExpandState(cViewHolder, false);
                } else {
                    expandedIds.add(service.getId());
                    updateExpandState(cViewHolder, true);
                }
            }
        });

        // Only the final row is rounded. With 5 items, position 4 gives 4+1 >= 5 and gets a 20dp
        // radius, while position 3 gives 4 < 5 and gets square corners.
        if (position+1 >= getItemCount())
            cViewHolder.container.setBottomCornersRadius(Utils.dpToPx(getContext(), 20f), Utils.dpToPx(getContext(), 20f));
        else
            cViewHolder.container.setBottomCornersRadius(0, 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_fees, parent, false);
        return new CViewHolder(itemView);
    }

    /**
     * As an inner class without getContext or getDialogHelper of its own, the holder reaches these
     * calls through the enclosing adapter. It is also the callback for its own fee change
     * requests.
     */
    public class CViewHolder extends RecyclerView.ViewHolder implements ChangeServiceFeesRequestSent {
        @BindView(R.id.container)
        public RoundedLayout container;
        @BindView(R.id.country)
        public TextView country;
        @BindView(R.id.serviceName)
        public TextView serviceName;
        @BindView(R.id.expandButton)
        public View expandButton;
        @BindView(R.id.shadowView)
        public View shadowView;
        @BindView(R.id.detailsView)
        public View detailsView;
        @BindView(R.id.fees)
        public TextView fees;
        @BindView(R.id.active)
        public TextView active;
        @BindView(R.id.editFees)
        public ShadowButton editFees;
        @BindView(R.id.activate)
        public ShadowButton activate;
        @BindView(R.id.deactivate)
        public ShadowButton deactivate;

        /**
         * The item last passed to populate is read by every click handler; null means nothing is
         * bound and each handler returns early.
         */
        public ServiceFees service;

        public CViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife finds the binding class named after this holder and fills the annotated
            // fields and click handlers from the row view.
            ButterKnife.bind(this, itemView);
        }

        public static void bind(CViewHolder cViewHolder, ServiceFees service) {
            cViewHolder.populate(service);
        }

        public final void populate(ServiceFees service) {
            // The item is stored before the null check, so a null item also clears the previous
            // one and disables the click handlers.
            this.service = service;
            if (service == null)
                return;

            // "~" stands in wherever the country, the service or its text is missing.
            country.setText(service.getCountry() != null ? Utils.checkNull(service.getCountry().getCountryName(), "~") : "~");
            serviceName.setText(service.getService() != null ? Utils.checkNull(service.getService().getService(), "~") : "~");
            // The price is turned into a string, its digits are localized and "~" is used if that
            // yields null, then a space and the country's currency (or "~") are appended.
            fees.setText(Utils.checkNull(Utils.localizeNumbers(Utils.numberToString(service.getPrice())), "~")+" "+
                    (service.getCountry() != null ? Utils.checkNull(service.getCountry().getCountryCurrency(), "~") : "~"));
            active.setText(StringHelper.getString(service.isTherapistEnabled() ? R.string.yes : R.string.no));

            // Both buttons are hidden on every populate, and a GONE view receives no taps, so
            // their handlers are not reachable from the row as it is shown.
            activate.setVisibility(View.GONE);
            deactivate.setVisibility(View.GONE);
        }

        @OnClick(R.id.editFees)
        public void onEditFeesPressed(View view) {
            if (service == null)
                return;
            EditServiceFeesDialog dialog = new EditServiceFeesDialog().setService(service);
            dialog.showFromContext(getContext());
        }

        @OnClick(R.id.activate)
        public void onActivatePressed(View view) {
            if (service == null || service.getCountry() == null || service.getService() == null)
                return;

            // Building the request needs both ids, hence the guard above. The activate and
            // deactivate handlers differ only in the boolean passed here.
            ChangeServiceFeesRequest changeRequest = new ChangeServiceFeesRequest(service.getCountry().getId(), service.getService().getId(), false);
            getDialogHelper().showLoadingDialog(getContext());
            new UserManager(getContext()).changeServiceFees(changeRequest, this);
        }

        @OnClick(R.id.deactivate)
        public void onDeactivatePressed(View view) {
            if (service == null || service.getCountry() == null || service.getService() == null)
                return;

            ChangeServiceFeesRequest changeRequest = new ChangeServiceFeesRequest(service.getCountry().getId(), service.getService().getId(), true);
            getDialogHelper().showLoadingDialog(getContext());
            new UserManager(getContext()).changeServiceFees(changeRequest, this);
        }

        @Override
        public void onChangeServiceFeesRequestSent(boolean success, String message) {
            // The loading dialog opened before the request is closed first, whatever the outcome.
            getDialogHelper().hideLoadingDialog();
            if (!success) {
                getDialogHelper().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), message);
            } else {
                // The MessageEvent with code 7 is posted only on success, before the confirmation
                // is shown.
                EventBus.getDefault().post(new MessageEvent(7));
                new ConfirmationSlideUpDialog().setMessage(message).showFromContext(getContext());
            }
        }
    }
}
