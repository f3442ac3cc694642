/*
 * Fills the clients list. Each row shows a client's name, id, last session date, session count and
 * rating, can be expanded to show details, and has an actions button that opens a popup menu.
 * onBindViewHolder writes the row, reattaches the click listeners for the bound client and rounds
 * the bottom corners of the last row only. expandedIds remembers which clients are expanded across
 * rebinds and is emptied along with the items in clear. The menu's three entries open coupon
 * creation, a time-slot suggestion dialog or MedicalRecordsActivity for that client.
 */
package com.alvelor.therapist.Home.Clients.adapters;

import CustomViews.RoundedLayout;
import CustomViews.ShadowButton;

import Helpers.Utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;
import com.alvelor.therapist.Home.Clients.CreateClientCouponActivity;
import com.alvelor.therapist.Home.Clients.MedicalRecordsActivity;
import com.alvelor.therapist.Home.Clients.dialogs.SuggestTimeSlotDialog;
import com.alvelor.therapist.R;
import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.Client;

public class ClientsAdapter extends BaseRecyclerAdapter<Client> {

    /**
     * Holds client ids rather than positions, so the expanded state stays with the client when
     * rows are recycled. The click handler adds an id only when it is absent, so each id appears
     * at most once.
     */
    public ArrayList<Integer> expandedIds = new ArrayList<>();

    public ClientsAdapter(Context context) {
        super(context);
    }

    @Override
    public void clear() {
        super.clear();
        // Expanded ids are dropped along with the items, so ids from the old list do not carry
        // over into a reloaded one.
        expandedIds.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client, parent, false);
        return new CViewHolder(itemView);
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        public RoundedLayout container;

        @BindView(R.id.username)
        public TextView username;

        @BindView(R.id.expandButton)
        public View expandButton;

        @BindView(R.id.shadowView)
        public View shadowView;

        @BindView(R.id.detailsView)
        public View detailsView;

        @BindView(R.id.clientId)
        public TextView clientId;

        @BindView(R.id.lastSessionDate)
        public TextView lastSessionDate;

        @BindView(R.id.numberOfSessions)
        public TextView numberOfSessions;

        @BindView(R.id.totalReview)
        public TextView totalReview;

        @BindView(R.id.takeActionsButton)
        public ShadowButton takeActionsButton;

        public CViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view through the generated binding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Applies the expanded look: it hides the expand button, shows the details and the shadow at
     * 4% opacity, turns the button 180 degrees and makes the actions button's background
     * transparent.
     */
    public void setExpanded(CViewHolder holder, boolean expand) {
        holder.expandButton.setVisibility(View.GONE);
        holder.shadowView.setAlpha(0.04f);
        holder.detailsView.setVisibility(View.VISIBLE);
        holder.shadowView.setVisibility(View.VISIBLE);
        holder.expandButton.setRotation(180);
        holder.takeActionsButton.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The listeners below capture this client and are set again on every bind, so a recycled
        // holder always acts on the item it currently shows.
        final Client client = getItem(position);
        final CViewHolder cViewHolder = (CViewHolder) holder;

        cViewHolder.username.setText(client.getClientName());
        cViewHolder.clientId.setText(Utils.localizeNumber(Integer.valueOf(client.getId())));
        // A server time in yyyy-MM-dd HH:mm:ss form is shown as day/month/two-digit year with a
        // 12-hour clock and an AM/PM marker.
        cViewHolder.lastSessionDate.setText(
                DateHelper.reformatDateString(client.getLatestSessionDate(),
                        "yyyy-MM-dd HH:mm:ss",
                        "dd/MM/yy hh:mm a", false, true)
        );
        cViewHolder.numberOfSessions.setText(Utils.localizeNumber(Integer.valueOf(client.getNumberOfSessions())));
        cViewHolder.totalReview.setText(Utils.localizeNumbers(Utils.checkNull(client.getRatingAvg(), "N/A")));

        // Applies the state remembered for this client id, since the holder may last have shown
        // another client.
        setExpanded(cViewHolder, expandedIds.contains(client.getId()));

        cViewHolder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandedIds.contains(client.getId())) {
                    // Wrapping the id selects remove(Object), which removes by value; a bare int
                    // would select remove(int) and treat the id as a list index.
                    expandedIds.remove(new Integer(client.getId()));
                    setExpanded(cViewHolder, false);
                } else {
                    expandedIds.add(client.getId());
                    setExpanded(cViewHolder, true);
                }
            }
        });

        //Handle the bottom corners
        if(position+1 >= getItemCount()) {
            // Only the last row gets 20dp rounded bottom corners. With 5 items, position 4 gives
            // 4+1 >= 5, so it is rounded, while position 3 gives 4 and is not.
            cViewHolder.container.setBottomCornersRadius(Utils.dpToPx(getContext(), 20),
                    Utils.dpToPx(getContext(), 20));
        } else {
            // A holder that was rounded as the last row can be reused in the middle of the list,
            // so its corners are reset to square here.
            cViewHolder.container.setBottomCornersRadius(0, 0);
        }

        //Handle the menu options
        cViewHolder.takeActionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order of these adds fixes the indexes the click switch below dispatches on:
                // 0 is the coupon, 1 the time slot and 2 the medical records.
                ArrayList<PowerMenuItem> powerMenuItems = new ArrayList<>();
                powerMenuItems.add(new PowerMenuItem(StringHelper.getString(R.string.createACoupon), false));
                powerMenuItems.add(new PowerMenuItem(StringHelper.getString(R.string.suggestATimeSlot), false));
                powerMenuItems.add(new PowerMenuItem(StringHelper.getString(R.string.viewMedicalRecords), false));
                AbstractPowerMenu powerMenu = new PowerMenu.Builder(getContext())
                        .addItemList(powerMenuItems)
                        .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT) // Animation start point (TOP | LEFT).
                        .setMenuRadius(Utils.dpToPx(getContext(), 10f)) // sets the corner radius.
                        .setMenuShadow(Utils.dpToPx(getContext(), 5f)) // sets the shadow.
                        .setShowBackground(true)
                        .setTextColor(ContextCompat.getColor(getContext(), R.color.colorSchema8)) // sets the text color.
                        .setTextGravity(Gravity.START)
                        .setTextSize(15) // sets the text size.
                        .setTextTypeface(Utils.getFont(getContext(), R.font.font_light))
                        .setWidth(Utils.dpToPx(getContext(), 250f)) // sets the width of the popup.
                        .setDividerHeight(0)
                        .setBackgroundAlpha(0.5f)
                        .setDismissIfShowAgain(true)
                        .setAutoDismiss(true)
                        .setMenuColor(ContextCompat.getColor(getContext(), R.color.colorSchema15))
                        .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                            @Override
                            public void onItemClick(int position, PowerMenuItem item) {
                                // This position is the index of the chosen menu entry, not the row
                                // position of onBindViewHolder, which it shadows.
                                switch (position) {
                                    case 0:
                                        getContext().startActivity(CreateClientCouponActivity.newIntent(getContext(), client.getId()));
                                        break;
                                    case 1:
                                        new SuggestTimeSlotDialog(client.getId())
                                                .show(getContext());
                                        break;
                                    case 2:
                                        getContext().startActivity(MedicalRecordsActivity.createIntent(getContext(), client.getId()));
                                        break;
                                }
                            }
                        }).build();

                // The button's on-screen x and y are passed as the popup position, with the button
                // itself as the anchor.
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                powerMenu.showAtLocation(view, location[0], location[1]); // view is an anchor
            }
        });

    }
}
