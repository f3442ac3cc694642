/*
 * Shows a paged, pull-to-refresh list of invoices, filtered by an optional from and to date. A
 * pull, a date pick (through recyclerView.refresh) or reaching the list end leads to
 * fetchInvoices, which sends the current page and the formatted dates to InvoicesManager. The
 * result comes back through onInvoicesRetrieved, which may replace the date filters with the
 * server's range, updates page, and replaces or extends the adapter's rows. The fields page,
 * fromDate and toDate carry state between these steps; a refresh resets page to 1 before fetching,
 * which makes the callback clear the list.
 */
package com.alvelor.therapist.Home.Invoices;

import CustomViews.DividerItemDecorator;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Invoices.adapters.InvoicesAdapter;
import com.alvelor.therapist.R;

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import networking.beans.InvoiceReport;
import networking.interfaces.InvoicesRetrieved;
import networking.managers.InvoicesManager;

public class PaymentSheetFragment extends BaseFragment implements InvoicesRetrieved {
    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    @BindView(R.id.sortButton) View sortButton;
    @BindView(R.id.fromDateFilter) TextView fromDateFilter;
    @BindView(R.id.toDateFilter) TextView toDateFilter;

    public enum SortOrder {ASC, DESC;
        public static SortOrder[] all() {
            return new SortOrder[]{ASC, DESC};
        }
    }

    public SortOrder sortOrder = SortOrder.ASC;

    public InvoicesAdapter invoicesAdapter;

    /**
     * Null means no bound on that side, and fetchInvoices then sends null for it.
     */
    public Date fromDate = null;
    public Date toDate = null;
    /**
     * Page sent with the next request; a value of 1 makes the response replace the list rather
     * than extend it.
     */
    public int page = 1;

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecorator(recyclerView.getContext()));

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and re-enabling load-more undoes the end-of-list state that
                // an earlier last page set, so a refresh can page through again.
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                PaymentSheetFragment.reloadInvoices(PaymentSheetFragment.this);
            }

            @Override
            public void onLoadMore() {
                // Load-more sends page unchanged; page only advances when onInvoicesRetrieved
                // copies the server's currentPage into it.
                PaymentSheetFragment.reloadInvoices(PaymentSheetFragment.this);
            }
        });

        invoicesAdapter = new InvoicesAdapter(getContext());
        recyclerView.setAdapter(invoicesAdapter);
    }

    @Override
    public String getScreenName() {
        return StringHelper.getString(R.string.paymentSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_sheet, container, false);
        ButterKnife.bind(this, view);

        setupRecyclerView();
        // refresh() shows the pull indicator and runs onRefresh, so the first fetch starts at page
        // 1.
        recyclerView.refresh();

        return view;
    }

    @OnClick(R.id.sortButton)
    public void onChangeSortModePressed(View view) {
    }

    @OnClick(R.id.fromDateFilterView)
    public void onFromDateFilterPressed(View view) {
        // The picker opens on the current filter date, or on today when none is set.
        Calendar calendar = Calendar.getInstance();

        if(fromDate != null) {
            calendar.setTime(fromDate);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // Calendar.getInstance keeps the current time of day, and only year, month and day
                // are replaced. Month is zero-based in both the picker and Calendar, so i1 = 0 is
                // January and passes through unchanged.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, i);
                calendar.set(Calendar.MONTH, i1);
                calendar.set(Calendar.DAY_OF_MONTH, i2);

                fromDate = calendar.getTime();
                fromDateFilter.setText(DateHelper.formatDate(fromDate, "dd/MM/yyyy"));

                // Calling refresh rather than fetchInvoices goes through onRefresh, so the list
                // restarts at page 1 with the new filter.
                recyclerView.refresh();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    @OnClick(R.id.toDateFilterView)
    public void onToDateFilterPressed(View view) {
        // Mirrors the from-date picker but writes toDate and its label.
        Calendar calendar = Calendar.getInstance();

        if(toDate != null) {
            calendar.setTime(toDate);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, i);
                calendar.set(Calendar.MONTH, i1);
                calendar.set(Calendar.DAY_OF_MONTH, i2);

                toDate = calendar.getTime();
                toDateFilter.setText(DateHelper.formatDate(toDate, "dd/MM/yyyy"));

                recyclerView.refresh();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    public static void reloadInvoices(PaymentSheetFragment view) {
        view.fetchInvoices();
    }

    public final void fetchInvoices() {
        // Set before every request, so the load manager's retry repeats this fetch with whatever
        // page and dates are current at that moment.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentSheetFragment.reloadInvoices(PaymentSheetFragment.this);
            }
        });

        String fromDateString = null;
        String toDateString = null;

        if(fromDate != null) {
            // Locale.ENGLISH keeps the digits and format fixed whatever the device locale.
            fromDateString = DateHelper.formatDate(fromDate, "yyyy-MM-dd", Locale.ENGLISH);
        }

        if(toDate != null) {
            toDateString = DateHelper.formatDate(toDate, "yyyy-MM-dd", Locale.ENGLISH);
        }

        // Hides the empty-state view while the request runs; on success onInvoicesRetrieved
        // decides it again.
        setNoDataVisible(false);

        InvoicesManager invoicesManager = new InvoicesManager(getContext());
        invoicesManager.getInvoices(page, fromDateString, toDateString, PaymentSheetFragment.this);
    }

    @Override
    public void onInvoicesRetrieved(int currentPage, int pageCount, InvoiceReport invoiceReport, boolean success, String message) {
        // Stop loading
        recyclerView.loadMoreComplete();
        // Both indicators are stopped because the request may have come from either a
        // pull-to-refresh or a load-more.
        recyclerView.refreshComplete();

        if(success && invoiceReport != null && invoiceReport.getInvoices() != null) {
            // The server's range arrives as dd-MM-yyyy and overwrites the local filter when it
            // parses; a value that does not parse leaves the filter as it was.
            if(invoiceReport.getFrom() != null) {
                Date from = DateHelper.stringToDate(invoiceReport.getFrom(), "dd-MM-yyyy", Locale.ENGLISH);

                if(from != null) {
                    fromDate = from;
                    fromDateFilter.setText(DateHelper.formatDate(fromDate, "dd/MM/yyyy"));
                }
            }

            if(invoiceReport.getTo() != null) {
                Date to = DateHelper.stringToDate(invoiceReport.getTo(), "dd-MM-yyyy", Locale.ENGLISH);

                if(to != null) {
                    toDate = to;
                    toDateFilter.setText(DateHelper.formatDate(toDate, "dd/MM/yyyy"));
                }
            }

            // Once the reported current page exceeds the page count, load-more is turned off, so
            // scrolling to the end stops fetching.
            if(currentPage > pageCount) {
                recyclerView.setLoadingMoreEnabled(false);
            }

            // page still holds the value the request was sent with, so a page-1 response clears
            // the old rows before adding new ones.
            if(page == 1) {
                invoicesAdapter.clear();
            }

            invoicesAdapter.addAll(invoiceReport.getInvoices());
            // The reported currentPage becomes the page for the next load-more request.
            page = currentPage;

            invoicesAdapter.notifyDataSetChanged();
            // The empty state depends on the whole adapter after the merge, so an empty later page
            // leaves earlier rows showing.
            setNoDataVisible(invoicesAdapter.isEmpty());
        } else {
            // On failure or a missing invoice list, the load manager shows message, and its retry
            // is replaced: the new retry triggers load-more with page unchanged and ends the error
            // display through finishProgress(true).
            getLoadManager().finishProgress(false, message);
            getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recyclerView.loadMore();
                    getLoadManager().finishProgress(true);
                }
            });
        }
    }
}
