/*
 * Binds a SessionRoomTokboxActivity to its layout. It fills eleven view fields and attaches
 * debounced click listeners for eight buttons; two of those buttons, chat and prescription, are
 * also stored as fields. The six click-only views are kept solely in this binding so unbind can
 * detach them. unbind clears the activity fields and every listener, then calls the base unbind,
 * and can run only once.
 */
package com.alvelor.therapist.SessionRoom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.andremion.counterfab.CounterFab;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SessionRoomTokboxActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public SessionRoomTokboxActivity target;

  /**
   * Each of these views is kept only so unbind can remove its click listener.
   */
  public View chatView;

  public View prescriptionView;

  public View muteLayoutView;

  public View deafenLayoutView;

  public View videoLayoutView;

  public View psychoTestView;

  public View calendarView;

  public View exitView;

  @UiThread
  public SessionRoomTokboxActivity_ViewBinding(SessionRoomTokboxActivity target) {
    // With no explicit root, ids are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SessionRoomTokboxActivity_ViewBinding(final SessionRoomTokboxActivity target,
                                               View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, throwing when the id is absent or the
    // view has another type.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.muteIcon = Utils.findRequiredViewAsType(source, R.id.muteIcon, "field 'muteIcon'", ImageView.class);
    target.deafenIcon = Utils.findRequiredViewAsType(source, R.id.deafenIcon, "field 'deafenIcon'", ImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.videoIcon, "field 'videoIcon'", ImageView.class);
    // The description names both the field and the click method, so a missing id reports both
    // users of the view.
    view = Utils.findRequiredView(source, R.id.chat, "field 'chatFab' and method 'onChatPressed'");
    target.chatFab = Utils.castView(view, R.id.chat, "field 'chatFab'", CounterFab.class);
    chatView = view;
    // The anonymous listener captures target, linking the view to the activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onChatPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prescription, "field 'prescriptionFab' and method 'onPrescriptionPressed'");
    target.prescriptionFab = Utils.castView(view, R.id.prescription, "field 'prescriptionFab'", CounterFab.class);
    prescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onPrescriptionPressed(p0);
      }
    });
    // waitLayout is declared as a plain View, so it is found without a cast.
    target.waitLayout = Utils.findRequiredView(source, R.id.waitLayout, "field 'waitLayout'");
    target.therapistPicture = Utils.findRequiredViewAsType(source, R.id.therapistPicture,
        "field 'therapistPicture'", CircleImageView.class);
    target.muteTitle = Utils.findRequiredViewAsType(source, R.id.muteTitle, "field 'muteTitle'", TextView.class);
    target.mPublisherViewContainer = Utils.findRequiredViewAsType(source, R.id.publisher_container,
        "field 'mPublisherViewContainer'", FrameLayout.class);
    target.mSubscriberViewContainer = Utils.findRequiredViewAsType(source, R.id.subscriber_container,
        "field 'mSubscriberViewContainer'", FrameLayout.class);
    // A click-only binding: the view is not stored on the activity, only in muteLayoutView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.muteLayout, "method 'onMutePressed'");
    muteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onMutePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deafenLayout, "method 'onDeafenPressed'");
    deafenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onDeafenPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoLayout, "method 'onVideoPressed'");
    videoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onVideoPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.psychoTest, "method 'onPsychoTestPressed'");
    psychoTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onPsychoTestPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar, "method 'onCalendarPressed'");
    calendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onCalendarPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onExitPressed'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onExitPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SessionRoomTokboxActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.muteIcon = null;
    target.deafenIcon = null;
    target.videoIcon = null;
    target.chatFab = null;
    target.prescriptionFab = null;
    target.waitLayout = null;
    target.therapistPicture = null;
    target.muteTitle = null;
    target.mPublisherViewContainer = null;
    target.mSubscriberViewContainer = null;

    // Removing the listeners breaks each view's reference back to the activity held by the
    // anonymous click classes.
    chatView.setOnClickListener(null);
    chatView = null;
    prescriptionView.setOnClickListener(null);
    prescriptionView = null;
    muteLayoutView.setOnClickListener(null);
    muteLayoutView = null;
    deafenLayoutView.setOnClickListener(null);
    deafenLayoutView = null;
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    psychoTestView.setOnClickListener(null);
    psychoTestView = null;
    calendarView.setOnClickListener(null);
    calendarView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    // The base binding is released after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
