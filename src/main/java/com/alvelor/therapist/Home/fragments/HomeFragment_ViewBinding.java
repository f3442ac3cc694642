/*
 * Binds HomeFragment's profile views and online switch to its fields, and wires each menu button,
 * the picture and the change-picture button to the matching handler. The constructor must run on
 * the UI thread. unbind reverses everything: it clears the fragment's fields, detaches and drops
 * each stored clickable view, then lets the base binding release its part.
 */
package com.alvelor.therapist.Home.fragments;

import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind, which uses null here to detect a second call.
   */
  public HomeFragment target;

  /**
   * Each clickable view is held here so unbind can remove its listener; only picture is also a
   * fragment field.
   */
  public View viewPicture;

  public View viewSessions;

  public View viewProfile;

  public View viewClients;

  public View viewInvoices;

  public View viewStatistics;

  public View viewSystemTest;

  public View viewNotifications;

  public View viewCalendar;

  public View viewAddTimeSlots;

  public View viewChangePicture;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The base binding runs first, so its views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.sessionsCount = Utils.findRequiredViewAsType(source, R.id.sessionsCount, "field 'sessionsCount'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.reviewsCount = Utils.findRequiredViewAsType(source, R.id.reviewsCount, "field 'reviewsCount'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The picture is both a field and a click target, so it is found once as a plain view and then
    // cast, with a description naming both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onPicturePressed'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", CircleImageView.class);
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicturePressed(p0);
      }
    });
    // No cast is needed since onlineStatusLayout is declared as a plain View.
    target.onlineStatusLayout = Utils.findRequiredView(source, R.id.onlineStatusLayout, "field 'onlineStatusLayout'");
    // The switch gets no listener here; HomeFragment attaches its own in setupOnlineSwitch.
    target.onlineSwitch = Utils.findRequiredViewAsType(source, R.id.onlineSwitch, "field 'onlineSwitch'", SwitchButton.class);
    // From here on the views are click targets only; each gets a debouncing listener that drops
    // repeat taps until the main thread has handled the first.
    view = Utils.findRequiredView(source, R.id.sessions, "method 'onSessionsPressed'");
    viewSessions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSessionsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile, "method 'onProfilePressed'");
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clients, "method 'onClientsPressed'");
    viewClients = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClientsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoices, "method 'onInvoicesPressed'");
    viewInvoices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvoicesPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics, "method 'onStatisticsPressed'");
    viewStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatisticsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.systemTest, "method 'onSystemTestPressed'");
    viewSystemTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemTestPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications, "method 'onNotificationsPressed'");
    viewNotifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationsPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar, "method 'onCalendarPressed'");
    viewCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addTimeSlots, "method 'onAddTimeSlotsPressed'");
    viewAddTimeSlots = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTimeSlotsPressed(p0);
      }
    });
    // changePicture is bound like the menu buttons, so its taps reach onChangePicturePressed.
    view = Utils.findRequiredView(source, R.id.changePicture, "method 'onChangePicturePressed'");
    viewChangePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePicturePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to these views once its view
    // hierarchy is gone.
    target.sessionsCount = null;
    target.rank = null;
    target.ratingBar = null;
    target.reviewsCount = null;
    target.name = null;
    target.picture = null;
    target.onlineStatusLayout = null;
    target.onlineSwitch = null;

    // Listeners are removed before the references are dropped, so a view that outlives this
    // binding no longer calls into the fragment.
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewSessions.setOnClickListener(null);
    viewSessions = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewClients.setOnClickListener(null);
    viewClients = null;
    viewInvoices.setOnClickListener(null);
    viewInvoices = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
    viewSystemTest.setOnClickListener(null);
    viewSystemTest = null;
    viewNotifications.setOnClickListener(null);
    viewNotifications = null;
    viewCalendar.setOnClickListener(null);
    viewCalendar = null;
    viewAddTimeSlots.setOnClickListener(null);
    viewAddTimeSlots = null;
    viewChangePicture.setOnClickListener(null);
    viewChangePicture = null;

    // The base class is unbound last, after this class has released everything it bound.
    super.unbind();
  }
}
