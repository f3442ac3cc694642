/*
 * Shows sessions as cards with client name, status badge, countdown, time range, duration and
 * action buttons, and runs the join and cancel flows from those buttons. onBindViewHolder hands
 * each session to a CViewHolder, which observes that session so later notifications redraw only
 * the countdown. Joining asks BookingManager for the room method and opens the session room only
 * for "whereby". Cancelling goes from menu to a confirmation request, then to a confirmation
 * dialog, then to the cancel request, and each step reports back to the holder through a callback
 * interface. A successful cancel is passed on to the adapter's SessionCanceledListener.
 */
package com.alvelor.therapist.Home.Sessions.adapters;

import CustomViews.RoundedLayout;
import CustomViews.ShadowButton;

import Helpers.Utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.alvelor.therapist.Base.BaseActionRecyclerAdapter;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.Dialogs.PositiveNegativeConfirmationSlideUpDialog;
import com.alvelor.therapist.R;
import com.alvelor.therapist.SessionRoom.SessionRoomWherebyActivity;
import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import helpers.DateHelper;
import helpers.DialogHelper;
import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import networking.beans.DisplayAdminWarningContent;
import networking.beans.Session;
import networking.interfaces.CancelSessionConfirmationRetrieved;
import networking.interfaces.SessionCanceled;
import networking.interfaces.SessionRoomMethodRetrieved;
import networking.managers.BookingManager;

public class SessionsAdapter extends BaseActionRecyclerAdapter<Session> {
    /**
     * Holds the csIds of expanded cards, keyed by session rather than position so the state
     * follows the session as holders are recycled. An id is added only after a contains check, so
     * it never appears twice.
     */
    public ArrayList<Integer> expandedSessionIds;

    /**
     * Optional; it is checked for null before use and is called only after a cancel succeeds.
     */
    public SessionCanceledListener sessionCanceledListener;

    public SessionsAdapter(Context context) {
        super(context);

        expandedSessionIds = new ArrayList<Integer>();
    }

    @Override
    public void clear() {
        // The expanded ids are dropped along with the items, so ids from old data cannot mark
        // cards in new data.
        super.clear();

        expandedSessionIds.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_session, viewGroup, false);

        return new CViewHolder(view);
    }

    public void updateExpandState(CViewHolder holder, boolean expanded) {
        holder.expandButton.setVisibility(View.GONE);
        holder.shadowView.setAlpha(0.04f);

        holder.detailsView.setVisibility(View.VISIBLE);
        holder.shadowView.setVisibility(View.VISIBLE);
        holder.expandButton.setRotation(180);
    }

    public void setSessionCanceledListener(SessionCanceledListener sessionCanceledListener) {
        this.sessionCanceledListener = sessionCanceledListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final CViewHolder holder = (CViewHolder) viewHolder;
        final Session session = getItem(position);

        CViewHolder.bindSession(holder, session);

        boolean isExpanded = expandedSessionIds.contains(session.getCsId());
        updateExpandState(holder, isExpanded);

        // Set again on every bind because holders are recycled. The listener captures the session
        // of this position, so a click toggles that session's id.
        holder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandedSessionIds.contains(session.getCsId())) {
                    // Boxing makes ArrayList.remove(Object) remove by value. A bare int would call
                    // remove(int index) and drop whatever sits at that index, or throw when the id
                    // exceeds the list size.
                    expandedSessionIds.remove(new Integer(session.getCsId()));

                    updateExpandState(holder, false);
                } else {
                    expandedSessionIds.add(session.getCsId());

                    updateExpandState(holder, true);
                }
            }
        });

        // Round the bottom corners of the last item.
        if (position + 1 >= getItemCount()) {
            holder.container.setBottomCornersRadius(Utils.dpToPx(getContext(), 20f)
                    , Utils.dpToPx(getContext(), 20f));
        } else {
            // Reset needed because a recycled holder that was once last would otherwise keep its
            // rounded corners in the middle of the list.
            holder.container.setBottomCornersRadius(0, 0);
        }
    }

    /**
     * Set through setSessionCanceledListener and called from CViewHolder.onSessionCanceled.
     */
    public interface SessionCanceledListener {
        void onSessionCancelled(Session session);
    }

    /**
     * An inner class, so it can read the adapter's sessionCanceledListener. It observes its
     * Session for countdown changes and receives the three BookingManager results.
     */
    public class CViewHolder extends RecyclerView.ViewHolder
        implements Observer, SessionRoomMethodRetrieved, CancelSessionConfirmationRetrieved,
            SessionCanceled {
        @BindView(R.id.container)
        public RoundedLayout container;

        @BindView(R.id.clientName)
        public TextView clientName;

        @BindView(R.id.status)
        public TextView status;
        @BindView(R.id.expandButton)
        public View expandButton;

        @BindView(R.id.shadowView)
        public View shadowView;

        @BindView(R.id.detailsView)
        public View detailsView;

        @BindView(R.id.startingAt)
        public TextView startingAt;
        @BindView(R.id.sessionTime)
        public TextView sessionTime;
        @BindView(R.id.duration)
        public TextView duration;

        @BindView(R.id.joinButton)
        public ShadowButton joinButton;
        @BindView(R.id.takeActionsButton)
        public ShadowButton takeActionsButton;
        @BindView(R.id.buttonsView)
        public LinearLayout buttonsView;

        @BindView(R.id.buttonsSeparator)
        public View buttonsSeparator;

        /**
         * Assigned only through observeSession, so the holder is always registered as an observer
         * of the session it shows.
         */
        public Session session;

        public CViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        public static void bindSession(CViewHolder holder, Session session) {
            holder.bindDetails(session);
        }

        /**
         * observeSession must come first, because updateCountdown and the click listeners read
         * this.session.
         */
        public final void bindDetails(Session session) {
            observeSession(session);

            clientName.setText(session.getClientName());
            duration.setText(session.getDuration());

            // A null or empty status hides the whole badge card, the parent of the status text.
            if (session.getStatus() == null || session.getStatus().isEmpty()) {
                ((View) status.getParent()).setVisibility(View.GONE);
            } else {
                status.setText(session.getStatus());

                int color = Color.DKGRAY;
                if (session.getColor() != null) {
                    // Without a session color the badge is dark gray. Color.parseColor accepts
                    // forms like "#RRGGBB" and throws IllegalArgumentException on a string it
                    // cannot parse.
                    color = Color.parseColor(session.getColor());
                }
                status.setTextColor(color);

                ((MaterialCardView) status.getParent()).setCardBackgroundColor(Utils.adjustColorAlpha(color, 0.1f));

                ((View) status.getParent()).setVisibility(View.VISIBLE);
            }

            updateCountdown();

            String chosenStartTime = DateHelper.reformatDateString(session.getSlotTime(), "hh:mm a",
                    "hh:mm a", false, true);

            String chosenEndTime = DateHelper.reformatDateString(session.getSlotEndTime(), "hh:mm a",
                    "hh:mm a", false, true);

            // Missing day or date shows "~"; for example, day "Mon" with a null short date gives
            // "Mon, ~ (" followed by the two times.
            String sessionTimeString = (session.getDay() == null ? "~" : session.getDay())
                    + ", " + (session.getShortDate() == null ? "~" : session.getShortDate())
                    + " (" + Utils.checkNull(chosenStartTime, "~") + " - " + Utils.checkNull(chosenEndTime, "~") + ")";
            sessionTime.setText(sessionTimeString);

            {
                // Everything starts hidden, so a recycled holder never keeps buttons from its
                // previous session.
                buttonsView.setVisibility(View.GONE);

                joinButton.setVisibility(View.GONE);
                takeActionsButton.setVisibility(View.GONE);

                if (session.getAvailableActions() != null) {
                    if (session.getAvailableActions().contains("join")) {
                        joinButton.setVisibility(View.VISIBLE);
                        buttonsView.setVisibility(View.VISIBLE);
                    }

                    if (session.getAvailableActions().contains("cancel")) {
                        takeActionsButton.setVisibility(View.VISIBLE);
                        buttonsView.setVisibility(View.VISIBLE);
                    }
                }

                // With only "join" available, the join button and the button row show and the
                // separator stays gone; with both "join" and "cancel", the separator shows between
                // them.
                buttonsSeparator.setVisibility(joinButton.getVisibility() == View.VISIBLE
                        && takeActionsButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);


                // The first child of the row is the inverse of the separator: it is visible unless
                // both buttons are, so with one button it shows and with two it is hidden.
                buttonsView.getChildAt(0).setVisibility(!(joinButton.getVisibility() == View.VISIBLE
                        && takeActionsButton.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
            }

            joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The loading dialog is hidden in onSessionRoomMethodRetrieved on both the
                    // success and the failure path.
                    getDialogHelper().showLoadingDialog(getContext());

                    new BookingManager(getContext())
                            .getSessionRoomMethod(session.getCsId(), CViewHolder.this);
                }
            });

            takeActionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu holds one item, so the only index a click can report is 0.
                    ArrayList<PowerMenuItem> powerMenuItems = new ArrayList<>();
                    powerMenuItems.add(new PowerMenuItem(StringHelper.getString(R.string.cancel), false));

                    AbstractPowerMenu powerMenu = new PowerMenu.Builder(getContext())
                            .addItemList(powerMenuItems)
                            .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
                            .setMenuRadius(Utils.dpToPx(getContext(), 10f))
                            .setMenuShadow(Utils.dpToPx(getContext(), 5f))
                            .setShowBackground(true)
                            .setTextColor(ContextCompat.getColor(getContext(), R.color.colorSchema8))
                            .setTextGravity(Gravity.START)
                            .setTextSize(15)
                            .setTextTypeface(Utils.getFont(getContext(), R.font.font_light))
                            .setWidth(Utils.dpToPx(getContext(), 150f))
                            .setDividerHeight(0)
                            .setBackgroundAlpha(0.5f)
                            .setDismissIfShowAgain(true)
                            .setAutoDismiss(true)
                            .setMenuColor(ContextCompat.getColor(getContext(), R.color.colorSchema15))
                            .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                                @Override
                                public void onItemClick(int position, PowerMenuItem item) {
                                    // Index 0 is the cancel item; it requests the confirmation
                                    // text before anything is cancelled.
                                    if (position == 0) {
                                        getDialogHelper().showLoadingDialog(getContext());

                                        new BookingManager(getContext())
                                                .getCancelSessionConfirmation(session.getCsId(), CViewHolder.this);
                                    }
                                }
                            })
                            .build();


                    // The button's on-screen coordinates place the menu at the pressed button.
                    int location[] = new int[2];
                    view.getLocationOnScreen(location);

                    powerMenu.showAtLocation(view, location[0], location[1]);
                }
            });
        }

        public final void updateCountdown() {
            // A null countdown, or one of 0 or less, hides the whole row; any positive value is
            // shown as hours, minutes and seconds.
            if (session.getCountdownFrom() == null || session.getCountdownFrom() <= 0) {
                ((View) startingAt.getParent()).setVisibility(View.GONE);
            } else {
                startingAt.setText(Utils.formatSecsToHoursMinsSecs(session.getCountdownFrom()));

                ((View) startingAt.getParent()).setVisibility(View.VISIBLE);
            }
        }

        /**
         * Rebinding moves the holder to a new session. Only this holder is removed as an observer
         * of the previous session, so the old session stops driving this card.
         */
        public final void observeSession(Session session) {
            // On the first bind there is no previous session to leave.
            if (this.session != null) {
                this.session.deleteObserver(this);
            }

            this.session = session;

            // From here on, notifyObservers on this session reaches update on this holder.
            this.session.addObserver(this);
        }

        /**
         * Only the countdown is redrawn on a notification; the other fields keep the values from
         * the last bind.
         */
        @Override
        public void update(Observable observable, Object o) {
            updateCountdown();
        }

        @Override
        public void onSessionRoomMethodRetrieved(int csId, String roomMethod, DisplayAdminWarningContent displayAdminWarning, boolean retrievingSuccess, String errorMessage) {
            // Hidden first, so the loading dialog closes on every outcome.
            getDialogHelper().hideLoadingDialog();

            if (retrievingSuccess && roomMethod != null) {
                // The admin warning is shown in addition to the next step, not instead of it, so
                // the room can still open.
                if (displayAdminWarning != null) DialogHelper.getInstance().showWarningDialog(getContext(), StringHelper.getString(R.string.warning), displayAdminWarning.getComment());
                // Any method other than "whereby" gets a not-supported error and no room is
                // opened.
                if (!roomMethod.equals("whereby")) {
                    DialogHelper.getInstance().showErrorDialog(getContext(), StringHelper.getString(R.string.notSupported), StringHelper.getString(R.string.pleaseContactSupport));
                } else {
                    // Uses the csId from the callback rather than this.session, so the room opened
                    // is the one the request was made for.
                    getContext().startActivity(SessionRoomWherebyActivity.createIntent(getContext(), csId));
                }
            } else {
                DialogHelper.getInstance().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), errorMessage);
            }
        }

        @Override
        public void onCancelSessionConfirmationRetrieved(int csId, String message, boolean updateSuccess, String errorMessage) {
            getDialogHelper().hideLoadingDialog();

            // The server message is shown as the body of the confirmation; a null message takes
            // the error branch.
            if (updateSuccess && message != null) {
                new PositiveNegativeConfirmationSlideUpDialog()
                        .setTitle(StringHelper.getString(R.string.cancelSession))
                        .setMessage(message)
                        .setMessageColor(ContextCompat.getColor(getContext(), R.color.colorSchema33))
                        .setPositiveText(StringHelper.getString(R.string.keepIt))
                        .setNegativeText(StringHelper.getString(R.string.yesCancel))
                        .setNegativeListener(new PositiveNegativeConfirmationSlideUpDialog.NegativeSlideUpListener() {
                            @Override
                            public void onNegativeClicked() {
                                getDialogHelper().showLoadingDialog(getContext());

                                new BookingManager(getContext())
                                        .cancelSession(csId, CViewHolder.this);
                            }
                        }).show(getContext());
            } else {
                getDialogHelper().showErrorDialog(getContext()
                        , StringHelper.getString(R.string.errorFailed), errorMessage);
            }
        }

        @Override
        public void onSessionCanceled(Session session, boolean cancelSuccess, String errorMessage) {
            getDialogHelper().hideLoadingDialog();

            // The success dialog is shown before the listener runs; a failure shows only the
            // error, and the listener is not called.
            if (cancelSuccess && session != null) {
                new ConfirmationSlideUpDialog()
                        .setMessage(StringHelper.getString(R.string.sessionHasBeenCancelledSuccessfully))
                        .show(getContext());

                // Receives the session returned by the cancel call, not the holder's bound
                // session.
                if (sessionCanceledListener != null) {
                    sessionCanceledListener.onSessionCancelled(session);
                }
            } else {
                getDialogHelper().showErrorDialog(getContext()
                        , StringHelper.getString(R.string.errorFailed), errorMessage);
            }
        }
    }
}
