/*
 * Lists one type of session, upcoming or previous as set in sessionType, page by page through
 * BookingManager, optionally limited to a date range chosen in FilterDateDialog. The fragment is
 * the callback for every request it starts. getSessions answers in onSessionsLoaded. The start
 * action calls getSessionRoomMethod, answered in onSessionRoomMethod, which opens a room screen.
 * Cancel calls getCancelSessionConfirmation, answered in onCancelConfirmation, whose confirm
 * button calls cancelSession, answered in onSessionCanceled. The page, startDate and endDate
 * fields are shared by the loading listener, the filter dialog and the response handler. Bus
 * events with code 0 reload the list.
 */
package com.alvelor.therapist.Sessions.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.booking.CancelConfirmationView;
import callbacks.booking.CancelSessionView;
import callbacks.booking.RescheduleSessionView;
import callbacks.booking.SessionRoomView;
import callbacks.booking.SessionsView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.R;
import com.alvelor.therapist.SessionRoom.SessionRoomTokboxActivity;
import com.alvelor.therapist.SessionRoom.SessionRoomWherebyActivity;
import com.alvelor.therapist.Sessions.adapters.SessionsAdapter;
import com.alvelor.therapist.Sessions.dialogs.FilterDateDialog;

import common.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import networking.beans.MessageEvent;
import networking.beans.Session;
import networking.managers.BookingManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import utils.DateUtils;
import utils.ResourceUtils;
import utils.UserPreferences;

import widget.alert.styled.dialog.core.ui.ConfirmDialog;
import widget.calendar.day.CalendarDay;

public class SessionsFragment extends BaseFragment implements SessionsView, CancelConfirmationView, CancelSessionView, RescheduleSessionView, SessionRoomView {

    public static final int REQUEST_CODE = 301;

    @BindView(R.id.recyclerView)
    public XRecyclerView recyclerView;
    @BindView(R.id.timezone)
    public TextView timezone;

    /**
     * Sent with each sessions request and used to pick the title. Set it through setSessionType
     * before the view is created so the first refresh uses it.
     */
    public String sessionType = "upcoming";
    public SessionsAdapter adapter;
    public int page = 1;
    /**
     * Filter bounds as yyyy-MM-dd strings, or null when unset. endDate is null for a single-day
     * filter.
     */
    public String startDate, endDate;

    public SessionsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sessions, container, false);
        ButterKnife.bind(this, v);

        setupRecyclerView();

        // Registered here and unregistered in onDestroyView, so reload events only reach a
        // fragment whose view exists.
        EventBus.getDefault().register(this);
        showTimezone();
        // Called last, after the adapter, the loading listener and the timezone label are in
        // place.
        recyclerView.refresh();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    // region Setup RecyclerView

    public static void refresh(SessionsFragment fragment) {
        fragment.loadSessions();
    }

    private void loadSessions() {
        // Refresh sends page 1. Load-more sends whatever page the last successful response
        // reported. The filter dates go with every page.
        new BookingManager(getContext()).getSessions(sessionType, page, startDate, endDate, this);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The next request asks for page 1, and load-more comes back on because an earlier
                // last page may have turned it off.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                refresh(SessionsFragment.this);
            }

            @Override
            public void onLoadMore() {
                refresh(SessionsFragment.this);
            }
        });

        adapter = new SessionsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Session session = adapter.getItem(position);
            }
        });

        recyclerView.setAdapter(adapter);

        adapter.setListener(new SessionsAdapter.SessionActionListener() {
            @Override
            public void onStartSession(Session session) {
                // The loading dialog shown here is hidden in onSessionRoomMethod when a room type
                // comes back.
                getDialogHelper().showLoading(getContext());
                new BookingManager(getContext()).getSessionRoomMethod(session.getCsId(), SessionsFragment.this);
            }

            @Override
            public void onCancel(Session session) {
                // Asks the server for the confirmation text first; the cancellation itself starts
                // only after the user confirms in onCancelConfirmation.
                getDialogHelper().showLoading(getContext());
                new BookingManager(getContext()).getCancelSessionConfirmation(session.getCsId(), SessionsFragment.this);
            }

            @Override
            public void onViewMedicalRecord(Session session) {
            }

            @Override
            public void onReschedule(Session session) {
            }

        });
    }


    // endregion

    // region Setup Timezone

    private void showTimezone() {
        timezone.setText(UserPreferences.getInstance(getContext()).getTimezone());
    }

    // endregion

    @Override
    public String getTitle() {
        // Any value other than the two known types falls back to the upcoming title.
        switch (sessionType) {
            case "upcoming":
                return ResourceUtils.getString(R.string.upcoming);
            case "previous":
                return ResourceUtils.getString(R.string.previous);
            default:
                return ResourceUtils.getString(R.string.upcoming);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // region Actions
    @OnClick(R.id.filterFab)
    public void onFilterPressed(View view) {
        // The dialog opens with the current filter parsed back from its yyyy-MM-dd strings, so an
        // earlier choice appears preselected.
        new FilterDateDialog().setListener(new FilterDateDialog.DateSelectionListener() {
            @Override
            public void onDatesSelected(List<CalendarDay> dates) {
                // Reset sends an empty list, which clears both bounds and reloads without a
                // filter.
                if (dates.isEmpty()) {
                    startDate = null;
                    endDate = null;
                    recyclerView.reload();
                } else if (dates.size() == 1) {
                    Date date = DateUtils.createDate(dates.get(0).getYear(), dates.get(0).getMonth() - 1, dates.get(0).getDay());
                    // Locale.US keeps the digits ASCII whatever the device language, so the
                    // request always carries a plain yyyy-MM-dd value.
                    startDate = DateUtils.formatWithLocale(date, "yyyy-MM-dd", Locale.US);
                    endDate = null;
                    recyclerView.reload();
                } else {
                    Date start = DateUtils.createDate(dates.get(0).getYear(), dates.get(0).getMonth() - 1, dates.get(0).getDay());
                    Date end = DateUtils.createDate(dates.get(dates.size() - 1).getYear(), dates.get(dates.size() - 1).getMonth() - 1, dates.get(dates.size() - 1).getDay());
                    startDate = DateUtils.formatWithLocale(start, "yyyy-MM-dd", Locale.US);
                    endDate = DateUtils.formatWithLocale(end, "yyyy-MM-dd", Locale.US);
                    // Each branch reloads so the list is fetched again with the new bounds.
                    recyclerView.reload();
                }
            }
        }).setDateRange(DateUtils.parse(startDate, "yyyy-MM-dd"),
                DateUtils.parse(endDate, "yyyy-MM-dd")).show(getFragmentManager());
    }
    // endregion

    public SessionsFragment setSessionType(String sessionType) {
        // Returns this so the call can be chained when the fragment is created.
        this.sessionType = sessionType;
        return this;
    }

    // region Bus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionsRefreshEvent(MessageEvent event) {
        // Only code 0 reloads this list; other codes, such as the 1 that RequestedSessionsFragment
        // listens for, are ignored. Every registered instance reloads, whatever its sessionType.
        if (event.getCode() == 0) {
            recyclerView.reload();
        }
    }

    // endregion

    @Override
    public void onSessionsLoaded(int page, int total, ArrayList<Session> sessions, boolean result, String error) {
        // Stops whichever indicator is running, since the response may answer either a refresh or
        // a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (result && sessions != null) {
            // A reported page above total marks the end: page 4 of total 3 turns load-more off,
            // while page 3 of 3 leaves it on.
            if (page > total) {
                recyclerView.setLoadingMoreEnabled(false);
            }
            // Checks the field before it is overwritten, so only a result that follows a refresh
            // (field 1) clears old rows.
            if (this.page == 1) {
                adapter.clear();
            }
            adapter.addAll(sessions);
            this.page = page;
            adapter.notifyDataSetChanged();
            updateEmptyState(adapter.getDataSize());
        } else {
            // On failure the retry view shows the error. Its retry button starts a full refresh
            // from page 1 and shows loading until the next response.
            getRetryView().setState(false, error);
            getRetryView().setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerView.refresh();
                    getRetryView().setLoading(true);
                }
            });
        }
    }

    @Override
    public void onSessionRoomMethod(int csId, String roomType, boolean result, String error) {
        // The response can arrive after the user has left. With no context, or while the fragment
        // is being removed, nothing is shown.
        if (getContext() == null || isRemoving()) {
            return;
        }
        if (result && roomType != null) {
            getDialogHelper().hideLoading();
            // The room type picks the activity, and both activities receive the session id as the
            // CS_ID extra. An unknown type shows a contact-support warning instead.
            switch (roomType) {
                case "tokbox": {
                    Intent intent = new Intent(getContext(), SessionRoomTokboxActivity.class);
                    intent.putExtra("CS_ID", csId);
                    getContext().startActivity(intent);
                }
                break;
                case "whereby": {
                    Intent intent = new Intent(getContext(), SessionRoomWherebyActivity.class);
                    intent.putExtra("CS_ID", csId);
                    getContext().startActivity(intent);
                }
                break;
                default:
                    getDialogHelper().showWarning(getContext(), getString(R.string.sessionNotAvailable), getString(R.string.pleaseContactSupport));
            }
        } else {
            getDialogHelper().showError(getContext(), getString(R.string.errorFailed), error);
        }

    }

    @Override
    public void onCancelConfirmation(final int csId, String message, boolean result, String error) {
        if (result && message != null) {
            getDialogHelper().hideLoading();
            ConfirmDialog dialog = new ConfirmDialog(getContext(), 3);
            dialog.setTitleText(getContext().getString(R.string.confirmation)).setContentText(message).setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.confirm)).setConfirmClickListener(new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void onClick(ConfirmDialog alert) {
                    // Closes the dialog and shows loading until onSessionCanceled reports the
                    // outcome.
                    alert.dismissWithAnimation();
                    getDialogHelper().showLoading(getContext());
                    new BookingManager(getContext()).cancelSession(csId, SessionsFragment.this);
                }
            });
            dialog.show();
        } else {
            getDialogHelper().showError(getContext(), getString(R.string.errorFailed), error);
        }
    }

    @Override
    public void onSessionCanceled(Session session, boolean result, String error) {
        if (result && session != null) {
            getDialogHelper().showSuccess(getContext(), getString(R.string.sessionCanceled), error);
            // indexOf relies on Session equality to find the matching row, which is then replaced
            // with the returned session so the row shows what the server sent back. The loop stops
            // at the first match, and when nothing matches the list stays as it was.
            for (int i = 0; i < adapter.getItemCount(); ++i) {
                int index = adapter.getItems().indexOf(session);
                if (index != -1) {
                    adapter.getItems().set(index, session);
                    Logger.log(TAG, "Session Found");
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            getDialogHelper().showError(getContext(), getString(R.string.errorFailed), error);
        }
    }

    @Override
    public void onSessionRescheduled(Session session, boolean result, String error) {
        // Same in-place replacement as onSessionCanceled, here for a rescheduled session.
        if (result && session != null) {
            getDialogHelper().showSuccess(getContext(), getString(R.string.sessionRescheduled), error);
            for (int i = 0; i < adapter.getItemCount(); ++i) {
                int index = adapter.getItems().indexOf(session);
                if (index != -1) {
                    adapter.getItems().set(index, session);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            getDialogHelper().showError(getContext(), getString(R.string.errorFailed), error);
        }
    }
}
