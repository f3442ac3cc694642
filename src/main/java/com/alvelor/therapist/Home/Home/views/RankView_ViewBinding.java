/*
 * Looks up RankView's flag image and rank label in a source view and stores them in its fields;
 * unbind clears them and refuses a second call.
 */
package com.alvelor.therapist.Home.Home.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class RankView_ViewBinding implements Unbinder {
  public RankView target;

  @UiThread
  public RankView_ViewBinding(RankView target) {
    // The one-argument form uses the view itself as the search root, which fits a compound view
    // whose children are inflated into it.
    this(target, target);
  }

  @UiThread
  public RankView_ViewBinding(RankView target, View source) {
    this.target = target;

    target.flagImageView = Utils.findRequiredViewAsType(source, R.id.flagImageView, "field 'flagImageView'", ImageView.class);
    target.rankLabel = Utils.findRequiredViewAsType(source, R.id.rankLabel, "field 'rankLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagImageView = null;
    target.rankLabel = null;
  }
}
