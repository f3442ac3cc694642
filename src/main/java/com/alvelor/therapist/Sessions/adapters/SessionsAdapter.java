/*
 * Lists scheduled sessions in a RecyclerView and routes button taps to a SessionActionListener.
 * Each bind hands the holder its Session, and the holder observes it. When the session notifies,
 * the holder's update refreshes the status text with either a countdown or the status string.
 * Visible buttons follow the session's available actions and its medical-record flag, and status
 * colours come from the session's colour string. clear() stops every session's timer before the
 * base class empties the list.
 */
package com.alvelor.therapist.Sessions.adapters;

import CustomViews.ShadowButton;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.R;

import utils.ImageLoader;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;

import java.util.Observable;
import java.util.Observer;

import networking.beans.Session;

public class SessionsAdapter extends BaseRecyclerAdapter<Session> {

    /**
     * Callbacks for the item buttons; each one receives the Session that was bound to the row when
     * its listener was set.
     */
    public interface SessionActionListener {
        void onStartSession(Session session);
        void onCancel(Session session);
        void onReschedule(Session session);
        void onViewMedicalRecord(Session session);
    }
    /**
     * May stay null; every click handler checks it and ignores the tap when no listener is set.
     */
    public SessionActionListener listener;
    public void setListener(SessionActionListener listener) {
        this.listener = listener;
    }

    public SessionsAdapter(Context c) {
        super(c);
    }

    // Stops every session's countdown timer before the items are released
    @Override
    public void clear() {
        // Runs before super.clear() so that the loop still sees the items being removed.
        for (Session session: getItems()) {
            session.stopTimer();
        }
        super.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_session, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder vh = (CViewHolder) holder;
        final Session session = getItem(position);
        // Registers the holder as an observer of this session and drops the previous session's
        // observers, so timer updates reach the row that now shows it.
        vh.setSession(session);

        // A countdown value above zero replaces the status text: for example, 90 shows the
        // formatted countdown, while null or 0 shows getStatus().
        if (session.getCountdownFrom() != null && session.getCountdownFrom() > 0)
            vh.status.setText(ImageLoader.formatCountdown(session.getCountdownFrom()));
        else
            vh.status.setText(session.getStatus());

        // getColor() must be a string that Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parseColor throws IllegalArgumentException and the bind fails.
        vh.status.setTextColor(Color.parseColor(session.getColor()));
        vh.statusColor.setColorFilter(Color.parseColor(session.getColor()));
        // The background uses the same colour passed through ImageLoader.adjustAlpha with a factor
        // of 0.25f.
        vh.statusLayout.setBackgroundColor(ImageLoader.adjustAlpha(Color.parseColor(session.getColor()), 0.25f));

        vh.timeFrom.setText(session.getSlotTime());
        vh.timeTo.setText(session.getSlotEndTime());
        vh.name.setText(session.getClientName());
        vh.status.setTextColor(Color.parseColor(session.getColor()));
        // Joins the day and the short date with a comma and a space.
        vh.date.setText(String.format("%s, %s", session.getDay(),session.getShortDate()));

        // A null or empty action list hides the whole buttons row. Otherwise each of the three
        // buttons is shown only if its action name is present: for example, ["join", "cancel"]
        // shows start and cancel and hides reschedule.
        if (session.getAvailableActions() != null && !session.getAvailableActions().isEmpty()) {
            vh.startSession.setVisibility(session.getAvailableActions().contains("join")? View.VISIBLE : View.GONE);
            vh.reschedule.setVisibility(session.getAvailableActions().contains("reschedule")? View.VISIBLE : View.GONE);
            vh.cancel.setVisibility(session.getAvailableActions().contains("cancel")? View.VISIBLE : View.GONE);
            // Listeners are replaced on every bind, because a recycled holder would otherwise
            // still call back with the session it showed earlier.
            vh.startSession.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SessionsAdapter.this.listener != null) {
                        SessionsAdapter.this.listener.onStartSession(session);
                    }
                }
            });
            vh.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SessionsAdapter.this.listener != null) {
                        SessionsAdapter.this.listener.onCancel(session);
                    }
                }
            });
            vh.reschedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SessionsAdapter.this.listener != null) {
                        SessionsAdapter.this.listener.onReschedule(session);
                    }
                }
            });
            vh.buttonsLayout.setVisibility(View.VISIBLE);
        }
        else {
            vh.buttonsLayout.setVisibility(View.GONE);
        }

        vh.startSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionsAdapter.this.listener != null) {
                    SessionsAdapter.this.listener.onStartSession(session);
                }
            }
        });

        // The medical-record button follows its own flag, independently of the action list.
        vh.viewMedicalRecord.setVisibility(session.isMedicalRecordAvailable() ? View.VISIBLE : View.GONE);

        vh.viewMedicalRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionsAdapter.this.listener != null) {
                    SessionsAdapter.this.listener.onViewMedicalRecord(session);
                }
            }
        });
    }

    /**
     * Holds the row's views and observes its current Session, so the status text can change
     * without a rebind.
     */
    public class CViewHolder extends RecyclerView.ViewHolder implements Observer {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.statusLayout)
        public LinearLayout statusLayout;
        @BindView(R.id.status)
        public TextView status;
        @BindView(R.id.statusColor)
        public ImageView statusColor;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.timeFrom)
        public TextView timeFrom;
        @BindView(R.id.timeTo)
        public TextView timeTo;
        @BindView(R.id.buttonsLayout)
        public View buttonsLayout;
        @BindView(R.id.viewMedicalRecord)
        public ShadowButton viewMedicalRecord;
        @BindView(R.id.startSession)
        public ShadowButton startSession;
        @BindView(R.id.cancel)
        public ShadowButton cancel;
        @BindView(R.id.reschedule)
        public ShadowButton reschedule;

        /**
         * The session this holder currently observes, or null before the first bind.
         */
        public Session session;

        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setSession(Session session) {
            // deleteObservers removes every observer of the previous session, not only this
            // holder, so the old session stops updating any row.
            if (this.session != null)
                this.session.deleteObservers();
            this.session = session;
            // Added after the swap, so the holder no longer observes its previous session.
            session.addObserver(this);
        }

        // Called when the observed session changes, to refresh the countdown or status text
        @Override
        public void update(Observable object, Object args) {
            // The observable is cast to Session, so the holder must only be registered on Session
            // instances, as setSession does.
            Session session = (Session) object;
            // Applies the same countdown-or-status rule as onBindViewHolder, but only the text is
            // refreshed; colours and buttons stay as they were last bound.
            if (session.getCountdownFrom() != null && session.getCountdownFrom() > 0) {
                status.setText(ImageLoader.formatCountdown(session.getCountdownFrom()));
            }
            else {
                status.setText(session.getStatus());
            }
        }
    }
}
