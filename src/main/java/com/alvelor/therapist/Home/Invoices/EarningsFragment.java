/*
 * Shows a paged, pull-to-refresh list of session payment deductions, filtered by an optional date
 * range. Above the list, a scrollable row shows totals, one per currency. Filter changes call
 * recyclerView.refresh(), whose listener resets page to 1 and calls loadEarnings. Scrolling to the
 * end loads the page stored by the previous reply. loadEarnings passes this fragment as the
 * callback, so each reply reaches onSessionPaymentDeductionsRetrieved directly. That method
 * rebuilds the totals row, then clears or appends to the adapter and stores nextPage as the page
 * for the next load.
 */
package com.alvelor.therapist.Home.Invoices;

import CustomViews.DividerItemDecorator;
import CustomViews.HorizontalScrollView;

import Helpers.Utils;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Invoices.adapters.EarningsAdapter;
import com.alvelor.therapist.R;

import helpers.DateHelper;
import helpers.SharedPreferencesManager;
import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import networking.beans.SessionPaymentDeduction;
import networking.beans.TotalEarningsAndDeductions;
import networking.interfaces.SessionPaymentDeductionsRetrieved;
import networking.managers.InvoicesManager;

public class EarningsFragment extends BaseFragment implements SessionPaymentDeductionsRetrieved {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.sortButton)
    View sortButton;
    @BindView(R.id.fromDateFilter)
    TextView fromDateFilter;
    @BindView(R.id.toDateFilter)
    TextView toDateFilter;
    @BindView(R.id.totalEarnings)
    HorizontalScrollView totalEarnings;
    /**
     * Holds the deductions gathered across all pages loaded since the last refresh.
     */
    public EarningsAdapter adapter;

    public EarningsSortOrder sortOrder = EarningsSortOrder.ASC;
    /**
     * Null means no lower bound, and loadEarnings then sends null for this date.
     */
    public Date fromDate = null;
    public Date toDate = null;

    /**
     * Page requested by the next load. Refresh resets it to 1, and each successful reply replaces
     * it with nextPage.
     */
    public int page = 1;

    public static void reloadFromFragment(EarningsFragment fragment) {
        fragment.loadEarnings();
    }

    public enum EarningsSortOrder {
        ASC, DESC;

        public static EarningsSortOrder[] allValues() {
            return new EarningsSortOrder[]{ASC, DESC};
        }
    }

    @Override
    public String getScreenName() {
        return StringHelper.getString(R.string.earnings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earnings, container, false);
        // Views must be bound before setupRecyclerView, because that method uses them.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        // Triggers the first load through onRefresh, which sets page to 1.
        recyclerView.refresh();
        return view;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorator(recyclerView.getContext()));

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 and turns load-more back on, since an earlier reply may have
                // turned it off after reaching the last page.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                reloadFromFragment(EarningsFragment.this);
            }

            @Override
            public void onLoadMore() {
                // Continues from the page stored by the previous reply.
                reloadFromFragment(EarningsFragment.this);
            }
        });
        adapter = new EarningsAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Configures the totals row once; each successful reply later fills it through loadInfo.
        totalEarnings.setWidthPercentage(0.0f);
        totalEarnings.setSpacing(8.0f);
    }

    @OnClick(R.id.sortButton)
    public void onChangeSortModePressed(View view) {

    }

    @OnClick(R.id.fromDateFilterView)
    public void onFromDateFilterPressed(View view) {
        // The dialog opens on the current fromDate, or on today when none is set.
        Calendar c = Calendar.getInstance();
        if (fromDate != null) {
            c.setTime(fromDate);
        }
        DatePickerDialog datePicker = new DatePickerDialog(
                getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Only year, month and day replace the current moment, so the stored date keeps
                // the current time of day.
                Calendar cc = Calendar.getInstance();
                cc.set(Calendar.YEAR, year);
                cc.set(Calendar.MONTH, month);
                cc.set(Calendar.DAY_OF_MONTH, day);
                fromDate = cc.getTime();
                fromDateFilter.setText(DateHelper.formatDate(fromDate, "dd/MM/yyyy"));
                recyclerView.refresh();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The negative button, labelled "clear", removes the bound and reloads instead of only
        // closing the dialog.
        datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.clear), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // on clear
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    fromDate = null;
                    fromDateFilter.setText("");
                    recyclerView.refresh();
                }
            }
        });
        datePicker.show();

    }

    @OnClick(R.id.toDateFilterView)
    public void onToDateFilterPressed(View view) {
        Calendar c = Calendar.getInstance();
        // Same flow as the from date, applied to the upper bound.
        if (toDate != null) {
            c.setTime(toDate);
        }
        DatePickerDialog datePicker = new DatePickerDialog(
                getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar cc = Calendar.getInstance();
                cc.set(Calendar.YEAR, year);
                cc.set(Calendar.MONTH, month);
                cc.set(Calendar.DAY_OF_MONTH, day);
                toDate = cc.getTime();
                toDateFilter.setText(DateHelper.formatDate(toDate, "dd/MM/yyyy"));
                recyclerView.refresh();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.clear), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // on clear
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    // Clearing removes the upper bound, so the next load sends null for it.
                    toDate = null;
                    toDateFilter.setText("");
                    recyclerView.refresh();
                }
            }
        });
        datePicker.show();
    }

    public final void loadEarnings() {
        // Retry re-runs a load with the current page and dates.
        getLoadManager().setOnRetryClickListener(v -> reloadFromFragment(EarningsFragment.this));
        String fromDateString = null;
        if (fromDate != null) {
            // The label shows dd/MM/yyyy, while the request uses yyyy-MM-dd with Locale.ENGLISH.
            fromDateString = DateHelper.formatDate(fromDate, "yyyy-MM-dd", Locale.ENGLISH);
        }
        String toDateString = null;
        if (toDate != null) {
            toDateString = DateHelper.formatDate(toDate, "yyyy-MM-dd", Locale.ENGLISH);
        }
        // Hides the empty-state view while the load is in flight.
        setNoDataVisible(false);
        InvoicesManager invoicesManager = new InvoicesManager(getContext());
        // The fourth argument is passed as null, and this fragment is the callback for the reply.
        invoicesManager.getSessionPaymentDeductions(page, fromDateString, toDateString, null, this);
    }

    @Override
    public void onSessionPaymentDeductionsRetrieved(int nextPage, int maxPage, ArrayList<SessionPaymentDeduction> deductions, ArrayList<TotalEarningsAndDeductions> totals, boolean success, String errorMessage) {
        // Drops a reply that arrives after the fragment has lost its context or is being removed,
        // since the code below needs getContext() to build views.
        if (getContext() == null || isRemoving()) {
            return;
        }
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        // The totals row is rebuilt only on success; a failed reply leaves the previous totals
        // shown.
        if (success && deductions != null) {
            // Total amounts
            ArrayList<View> subviews = new ArrayList<>();
            // With null totals, the row is loaded with an empty list.
            if (totals != null) {
                for (int i = 0; i < totals.size(); i++) {
                    TotalEarningsAndDeductions totalPerCurrency = totals.get(i);
                    TextView tv = new TextView(getContext());
                    tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // A null currency is shown as "~" after the formatted amount.
                    tv.setText(Utils.numberToString(totalPerCurrency.getTotal()) + " " + Utils.checkNull(totalPerCurrency.getCurrency(), "~"));
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSchema1));
                    tv.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_bold));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                    subviews.add(tv);
                    // Separators go only between entries. Totals in two currencies give the views
                    // [amount1, "|", amount2]; a single currency gives no separator.
                    if (i + 1 < totals.size()) {
                        TextView tvSeparator = new TextView(getContext());
                        tvSeparator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        tvSeparator.setText("|");
                        tvSeparator.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSchema1));
                        tvSeparator.setTypeface(ResourcesCompat.getFont(getContext(), R.font.font_semi_bold));
                        tvSeparator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                        subviews.add(tvSeparator);
                    }
                }
            }
            totalEarnings.loadInfo(subviews);
            // The scroll is posted so it runs after loadInfo's views are laid out, so a
            // right-to-left language starts the row at its end.
            if (Utils.isRTL(SharedPreferencesManager.getLanguage(getContext()))) {
                totalEarnings.getScrollView().post(this::scrollToEnd);
            }

            // For example, nextPage 5 with maxPage 4 means the last page has arrived, so load-more
            // is turned off.
            if (nextPage > maxPage) {
                recyclerView.setLoadingMoreEnabled(false);
            }
            // page still holds the page just requested; it becomes nextPage only after the list
            // has been cleared or appended to.
            if (page == 1) {
                adapter.clear();
            }
            adapter.addAll(deductions);
            page = nextPage;
            adapter.notifyDataSetChanged();

            // The empty state shows only when no deductions have been gathered at all.
            setNoDataVisible(adapter.isEmpty());

        } else {
            // A failure or a null list shows the error. page stays unchanged, so a retry asks for
            // the same page again.
            getLoadManager().finishProgress(false, errorMessage);
            getLoadManager().setOnRetryClickListener(v -> {
                recyclerView.loadMore();
                getLoadManager().finishProgress(true);
            });
        }
    }

    public final void scrollToEnd() {
        // Scrolls the totals row fully to its right edge.
        totalEarnings.getScrollView().fullScroll(View.FOCUS_RIGHT);
    }
}
