/*
 * Fills and clears the row views of a ReviewsAdapter holder: the constructor finds the name,
 * rating bar, date, review text and report button under the row root and sets them on the holder,
 * and unbind nulls them.
 */
package com.alvelor.therapist.Clients.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReviewsAdapter$CViewHolder_ViewBinding implements Unbinder {
  public ReviewsAdapter.CViewHolder target;

  @UiThread
  public ReviewsAdapter$CViewHolder_ViewBinding(ReviewsAdapter.CViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.review = Utils.findRequiredViewAsType(source, R.id.review, "field 'review'", TextView.class);
    // report is taken as a plain View with no class check, since the adapter only hides it and
    // sets a click listener.
    target.report = Utils.findRequiredView(source, R.id.report, "field 'report'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsAdapter.CViewHolder target = this.target;
    // A repeat unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.ratingBar = null;
    target.date = null;
    target.review = null;
    target.report = null;
  }
}
