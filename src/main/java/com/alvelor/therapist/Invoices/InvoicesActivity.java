/*
 * Shows a paged list of invoices with the report's date range and its EGP and USD totals,
 * optionally narrowed by a date filter. Pull-to-refresh resets page to 1 and load-more keeps the
 * current page, and both go through reloadInvoices to fetchInvoices, which asks InvoicesManager
 * for that page with startDateFilter and endDateFilter. The answer arrives in onInvoicesLoaded,
 * which clears the adapter when page is 1, appends the returned invoices, stores currentPage into
 * page and refreshes the header texts. The filter dialog rewrites the two filter strings, which
 * the next fetch then sends.
 */
package com.alvelor.therapist.Invoices;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Invoices.adapters.InvoicesAdapter;
import com.alvelor.therapist.R;
import com.alvelor.therapist.Sessions.dialogs.FilterDateDialog;

import androidx.recyclerview.widget.DefaultItemAnimator;

import helpers.MessageUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import listeners.invoices.OnInvoicesLoadedListener;

import networking.beans.Invoice;
import networking.beans.InvoiceReport;
import networking.managers.InvoicesManager;

import utils.DateUtils;

public class InvoicesActivity extends BaseActivity implements OnInvoicesLoadedListener {

    /**
     * Static entry point that lets the anonymous loading listener, or any holder of the activity,
     * start a fetch for the current page and filters.
     */
    public static void reloadInvoices(InvoicesActivity activity) {
        activity.fetchInvoices();
    }

    @BindView(R.id.recyclerView)
    public XRecyclerView recyclerView;

    public InvoicesAdapter adapter;
    /**
     * Page sent by the next fetch: starts at 1, is reset to 1 on refresh and is overwritten with
     * the server's currentPage after each successful load.
     */
    public int page = 1;

    @BindView(R.id.fromDate)
    public TextView fromDate;

    @BindView(R.id.toDate)
    public TextView toDate;

    @BindView(R.id.egpAmount)
    public TextView egpAmount;

    @BindView(R.id.usdAmount)
    public TextView usdAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoices);
        ButterKnife.bind(this);

        setupRecyclerView();

        recyclerView.p2();

    }


    /**
     * Hides the empty view before each request; onInvoicesLoaded shows it again only if the
     * adapter ends up empty. A new InvoicesManager is made for every call, and null filters are
     * passed unchanged when no date is chosen.
     */
    private void fetchInvoices() {
        showEmptyView(false);

        InvoicesManager invoicesManager = new InvoicesManager(this);
        invoicesManager.getInvoices(page, startDateFilter, endDateFilter, this);
    }

    private void setupRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;

                // Load-more may have been switched off when the last page was reached, and a
                // refresh starts over from page 1, so it is turned back on.
                recyclerView.setLoadingMoreEnabled(true);

                reloadInvoices(InvoicesActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Does not advance page itself: the request uses whatever page the last response
                // stored.
                reloadInvoices(InvoicesActivity.this);
            }
        });

        adapter = new InvoicesAdapter(this);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Invoice invoice = adapter.getItem(i);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onInvoicesLoaded(int currentPage, int lastPage, InvoiceReport invoiceReport, boolean success, String errorMessage) {
        recyclerView.q2();
        recyclerView.w2();

        // On failure, or on success without a report, the list and header stay as they were and
        // only errorMessage is shown.
        if (success && invoiceReport != null) {
            // No further pages to load
            if (currentPage > lastPage)
                recyclerView.setLoadingMoreEnabled(false);
            // A first page replaces whatever was shown before
            if (page == 1)
                adapter.clear();

            if (invoiceReport.getInvoices() != null)
                adapter.addItems(invoiceReport.getInvoices());

            // The page == 1 check above runs before this assignment, so clearing depends on the
            // page requested, not the page returned. Example: if a response carries currentPage 2
            // and lastPage 5, the next load-more asks for page 2; once currentPage exceeds
            // lastPage, load-more is switched off.
            page = currentPage;
            adapter.notifyDataSetChanged();

            fromDate.setText(invoiceReport.getFrom());
            toDate.setText(invoiceReport.getTo());

            // Both amount texts keep their previous values when the report has no therapist
            // amount.
            if (invoiceReport.getTherapistAmount() != null) {
                egpAmount.setText(invoiceReport.getTherapistAmount().getEGP());
                usdAmount.setText(invoiceReport.getTherapistAmount().getUSD());
            }

            // Emptiness is judged on the whole adapter, so an empty later page after non-empty
            // ones does not show the empty view.
            showEmptyView(adapter.isEmpty());

        } else
            MessageUtils.showMessage(this, errorMessage);
    }

    /**
     * Opens the date filter dialog preset with the current filters. The listener maps an empty
     * selection to no filter, one day to a start-only filter, and several days to a range from the
     * first to the last entry of the list.
     */
    @OnClick(R.id.filterDate)
    public void onFilterDatePressed(View view) {

        FilterDateDialog dialog = new FilterDateDialog()
                .setListener(new FilterDateDialog.DateSelectionListener() {
                    @Override
                    public void onDatesSelected(List<l.q.a.c> days) {
                        if (days.isEmpty()) {
                            startDateFilter = null;
                            endDateFilter = null;
                            recyclerView.v2();
                        } else {

                            if (days.size() == 1) {
                                // A single selected day only sets the start of the range
                                Date date = DateUtils.createDate(days.get(0).f(), days
                                        .get(0).e() - 1, days.get(0).d());

                                startDateFilter = DateUtils.formatDate(date, "yyyy-MM-dd");
                                endDateFilter = null;
                                recyclerView.v2();

                            } else {

                                Date date1 = DateUtils.createDate(days.get(0).f(), days.get(0).e() - 1, days.get(0)
                                        .d());
                                // The last list entry becomes the end, so the range follows list
                                // order from first to last.
                                Date date2 = DateUtils.createDate(days.get(days.size() - 1).f(), days
                                        .get(days.size() - 1).e() - 1, days.get(days.size() - 1).d());

                                startDateFilter = DateUtils.formatDateInLocale(date1, "yyyy-MM-dd", Locale.US);
                                endDateFilter = DateUtils.formatDateInLocale(date2, "yyyy-MM-dd", Locale.US);
                                recyclerView.v2();
                            }
                        }
                    }
                }).setFutureOnly(false);

        // Both filters are parsed with the same yyyy-MM-dd pattern they were written in;
        // endDateFilter is null after a single-day choice or a cleared filter.
        dialog.setDateRange(DateUtils.parseDate(startDateFilter, "yyyy-MM-dd"),
                DateUtils.parseDate(endDateFilter, "yyyy-MM-dd"));

        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Filter bounds as yyyy-MM-dd strings, null when unset; written by the dialog listener and
     * read by fetchInvoices and onFilterDatePressed.
     */
    public String startDateFilter;
    public String endDateFilter;
}
