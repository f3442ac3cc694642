/*
 * Fills the title and link fields of a ProfileAdapter.ArticleViewHolder from an article row and
 * clears them again. The constructor throws IllegalStateException if either view is missing or is
 * not a TextView. unbind nulls both fields and throws if called a second time.
 */
package com.alvelor.therapist.Home.Profile.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class ProfileAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  public ProfileAdapter.ArticleViewHolder target;

  @UiThread
  public ProfileAdapter$ArticleViewHolder_ViewBinding(ProfileAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.link, "field 'link'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAdapter.ArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.link = null;
  }
}
