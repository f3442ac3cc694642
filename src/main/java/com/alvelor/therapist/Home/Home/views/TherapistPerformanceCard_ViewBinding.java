/*
 * Finds the session count, review count and rating labels in a source view and assigns them to
 * TherapistPerformanceCard's fields; unbind nulls the same three fields and marks the binding as
 * cleared.
 */
package com.alvelor.therapist.Home.Home.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class TherapistPerformanceCard_ViewBinding implements Unbinder {
  public TherapistPerformanceCard target;

  @UiThread
  public TherapistPerformanceCard_ViewBinding(TherapistPerformanceCard target) {
    // Passing the card as both target and source searches the card's own children, which init
    // inflated into it.
    this(target, target);
  }

  @UiThread
  public TherapistPerformanceCard_ViewBinding(TherapistPerformanceCard target, View source) {
    this.target = target;

    target.sessionsCount = Utils.findRequiredViewAsType(source, R.id.sessionsCount, "field 'sessionsCount'", TextView.class);
    target.reviewsCount = Utils.findRequiredViewAsType(source, R.id.reviewsCount, "field 'reviewsCount'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TherapistPerformanceCard target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionsCount = null;
    target.reviewsCount = null;
    target.rating = null;
  }
}
