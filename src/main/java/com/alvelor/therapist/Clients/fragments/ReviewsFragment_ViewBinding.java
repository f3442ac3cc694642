/*
 * Connects ReviewsFragment to its inflated layout with ButterKnife. The constructor looks up the
 * required list, rating bar, count text and rating layout by id and stores them in the fragment's
 * fields. It also routes filterFab clicks to onFilterPressed through a debouncing listener, which
 * ignores repeated taps arriving together. unbind clears all four fields and the click listener,
 * then lets the base class unbind.
 */
package com.alvelor.therapist.Clients.fragments;

import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReviewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ReviewsFragment target;

  public View filterFabView;

  @UiThread
  public ReviewsFragment_ViewBinding(final ReviewsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.reviewsCount = Utils.findRequiredViewAsType(source, R.id.reviewsCount, "field 'reviewsCount'", TextView.class);
    target.overallRatingLayout = Utils.findRequiredView(source, R.id.overallRatingLayout, "field 'overallRatingLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.filterFab, "method 'onFilterPressed'");
    filterFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterPressed(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewsFragment target = this.target;
    // target is nulled before cleanup, so a second unbind throws here instead of repeating work on
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ratingBar = null;
    target.reviewsCount = null;
    target.overallRatingLayout = null;

    // Removing the listener keeps the button from holding the unbound fragment through the click
    // callback.
    filterFabView.setOnClickListener(null);
    filterFabView = null;

    super.unbind();
  }
}
