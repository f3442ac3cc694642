/*
 * Connects MoreFragment's layout for ButterKnife. It assigns the app version TextView into the
 * fragment and attaches a debounced click listener to each of the six menu views, forwarding each
 * click to the matching on…Pressed handler. Only appVersion becomes a fragment field; the
 * clickable views are held here solely so unbind can remove their listeners. unbind clears the
 * fragment's field, detaches every listener, nulls the view references, and then lets the base
 * binding release its own part.
 */
package com.alvelor.therapist.Home.More.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class MoreFragment_ViewBinding extends BaseFragment_ViewBinding {
  public MoreFragment target;

  public View viewProfile;

  public View viewStatistics;

  public View viewTimeSlotsRequests;

  public View viewBundlesAndCoupons;

  public View viewLogout;

  public View viewLanguage;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, so fragment_home_more must contain
    // all seven views.
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile, "method 'onProfilePressed'");
    viewProfile = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap opens the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfilePressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics, "method 'onStatisticsPressed'");
    viewStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStatisticsPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeSlotsRequests, "method 'onTimeSlotsRequestsPressed'");
    viewTimeSlotsRequests = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTimeSlotsRequestsPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bundlesAndCoupons, "method 'onBundlesAndCouponsPressed'");
    viewBundlesAndCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBundlesAndCouponsPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onLogoutPressed'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogoutPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.language, "method 'onLanguagePressed'");
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLanguagePressed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // Bindings can be cleared only once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersion = null;

    // Removing each listener breaks the link from the views back to the fragment before the
    // references are dropped.
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
    viewTimeSlotsRequests.setOnClickListener(null);
    viewTimeSlotsRequests = null;
    viewBundlesAndCoupons.setOnClickListener(null);
    viewBundlesAndCoupons = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;

    // Called last, after this class has released its own references.
    super.unbind();
  }
}
