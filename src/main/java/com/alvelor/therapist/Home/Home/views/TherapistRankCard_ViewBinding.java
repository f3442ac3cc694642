/*
 * Finds TherapistRankCard's static row and scroll container in a source view and stores them in
 * the card's fields; unbind clears both fields and rejects a second call.
 */
package com.alvelor.therapist.Home.Home.views;

import CustomViews.HorizontalScrollView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class TherapistRankCard_ViewBinding implements Unbinder {
  public TherapistRankCard target;

  @UiThread
  public TherapistRankCard_ViewBinding(TherapistRankCard target) {
    // The card is its own source because init inflates the layout directly into it.
    this(target, target);
  }

  @UiThread
  public TherapistRankCard_ViewBinding(TherapistRankCard target, View source) {
    this.target = target;

    target.staticContainer = Utils.findRequiredViewAsType(source, R.id.staticContainer, "field 'staticContainer'", LinearLayout.class);
    // Both lookups are required, so the layout must hold a LinearLayout and a HorizontalScrollView
    // with these ids, or binding throws.
    target.dynamicContainer = Utils.findRequiredViewAsType(source, R.id.dynamicContainer, "field 'dynamicContainer'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TherapistRankCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staticContainer = null;
    target.dynamicContainer = null;
  }
}
