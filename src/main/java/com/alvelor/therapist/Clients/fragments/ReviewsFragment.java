/*
 * Loads the therapist's reviews page by page into a pull-to-refresh list, with an overall rating
 * header and a date filter. loadReviews sends the shared page, startDate and endDate to
 * ClientsManager.getReviews, and the answer returns through onReviewsRetrieved. That callback
 * decides whether to replace or append rows, fills the header, and reports errors. onCreateView
 * binds the views and sets up the list before calling refresh, which starts the first load through
 * the onRefresh listener. The filter dialog updates the date fields and refreshes again, so every
 * change restarts from page 1.
 */
package com.alvelor.therapist.Clients.fragments;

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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Clients.adapters.ReviewsAdapter;
import com.alvelor.therapist.R;
import com.alvelor.therapist.Sessions.dialogs.FilterDateDialog;

import Helpers.MyToasty;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import networking.beans.Review;
import networking.beans.ReviewsInfo;
import networking.managers.ClientsManager;

import networking.interfaces.ReviewsRetrieved;

/**
 * ReviewsFragment displays the therapist's reviews together with the overall rating.
 */

public class ReviewsFragment extends BaseFragment implements ReviewsRetrieved {

    @BindView(R.id.recyclerView)
    public XRecyclerView recyclerView;
    @BindView(R.id.ratingBar)
    public MaterialRatingBar ratingBar;
    @BindView(R.id.reviewsCount)
    public TextView reviewsCount;
    @BindView(R.id.overallRatingLayout)
    public View overallRatingLayout;

    /**
     * Holds the currentPage reported by the last successful response, and loadReviews sends it as
     * it stands. A value of 1 marks a fresh list, which controls both the progress screen and
     * whether rows are cleared.
     */
    public int page = 1;
    public ReviewsAdapter adapter;

    /**
     * Date filter as yyyy-MM-dd strings, with null meaning no bound. They are passed unchanged to
     * getReviews.
     */
    public String startDate, endDate;

    public ReviewsFragment() {
        // Required empty public constructor
    }

    public String getTitle() {
        return StringHelper.getString(R.string.reviews);
    }

    private void loadReviews() {
        // The retry action re-runs this method with the same page and filter, so a failed first
        // page can be requested again from the error state.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadReviews();
            }
        });

        // Only the first page uses the full progress state; later pages rely on the list's
        // load-more indicator.
        if (page == 1) {
            getLoadManager().startProgress();
        }

        // The rating header is hidden for every request and shown again only when a response
        // carries ReviewsInfo.
        overallRatingLayout.setVisibility(View.GONE);
        ClientsManager manager = new ClientsManager(getContext());
        manager.getReviews(page, startDate, endDate, this);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        // onRefresh resets page and re-enables loading more before loading, which undoes the
        // switch-off done when a response passes the last page.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                loadReviews();
            }

            @Override
            public void onLoadMore() {
                loadReviews();
            }
        });


        adapter = new ReviewsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Review review = adapter.getItem(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onReviewsRetrieved(int currentPage, int totalPages, ReviewsInfo reviewsInfo, ArrayList<Review> reviews, boolean isSuccessful, String error) {
        // Both list indicators are stopped on every outcome, so no spinner stays visible after a
        // failure.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        if (isSuccessful && reviews != null) {
            loadManager.finishProgress(true);
            // Example: currentPage 3 with totalPages 2 disables loading more, while currentPage 2
            // with totalPages 2 leaves it enabled.
            if (currentPage > totalPages) {
                recyclerView.setLoadingMoreEnabled(false);
            }
            if (page == 1) {
                adapter.clear();
            }

            adapter.addAll(reviews);
            page = currentPage;
            adapter.notifyDataSetChanged();

            // A successful page without ReviewsInfo keeps the header hidden, as loadReviews left
            // it.
            if (reviewsInfo != null) {
                overallRatingLayout.setVisibility(View.VISIBLE);
                ratingBar.setRating(reviewsInfo.getRating());
                reviewsCount.setText(String.valueOf(reviewsInfo.getReviewsCount()));
            }

        } else {
            // The choice uses page as it was before this response, since page changes only on
            // success.
            if (page == 1) {
                loadManager.finishProgress(false, error);
            } else {
                MyToasty.error(getContext(), error);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reviews, container, false);
        ButterKnife.bind(this, view);

        setupRecyclerView();
        // The listener set up above turns this call into the first loadReviews.
        recyclerView.refresh();

        return view;
    }


    @OnClick(R.id.filterFab)
    public void onFilterPressed(View view) {
        // The filter is kept as yyyy-MM-dd strings, with null meaning no bound, and they are
        // parsed back so the dialog reopens with the current range. Every branch calls refresh after
        // updating the dates, including the cleared case.
        new FilterDateDialog()
                .setListener(new FilterDateDialog.DateSelectionListener() {
                    @Override
                    public void onDatesSelected(List<CalendarDay> days) {
                        if (days.isEmpty()) {
                            startDate = null;
                            endDate = null;
                            recyclerView.refresh();
                        } else if (days.size() == 1) {

                            // GregorianCalendar counts months from zero, so the value from
                            // getMonth is reduced by one; for example, a getMonth of 3 becomes
                            // index 2, which is March.
                            Date day = new GregorianCalendar(days.get(0).getYear(), days.get(0).getMonth() - 1, days.get(0).getDay()).getTime();
                            startDate = DateHelper.formatDate(day, "yyyy-MM-dd", Locale.US);
                            endDate = null;
                            recyclerView.refresh();
                        } else {
                            // Only the first and last days of the selection become bounds; with
                            // days 5, 6 and 7 chosen, startDate is day 5 and endDate is day 7.
                            Date day1 = new GregorianCalendar(days.get(0).getYear(), days.get(0).getMonth() - 1, days.get(0).getDay()).getTime();
                            Date day2 = new GregorianCalendar(days.get(days.size() - 1).getYear(), days.get(days.size() - 1).getMonth() - 1, days.get(days.size() - 1).getDay()).getTime();
                            startDate = DateHelper.formatDate(day1, "yyyy-MM-dd", Locale.US);
                            endDate = DateHelper.formatDate(day2, "yyyy-MM-dd", Locale.US);
                            recyclerView.refresh();
                        }
                    }
                })
                .setFutureOnly(false)
                .setDateRange(DateHelper.stringToDate(startDate, "yyyy-MM-dd"), DateHelper.stringToDate(endDate, "yyyy-MM-dd"))
                .showInManager(getFragmentManager());
    }

}
