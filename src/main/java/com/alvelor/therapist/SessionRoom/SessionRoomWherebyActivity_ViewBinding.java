/*
 * Looks up the session room screen's views by id, stores them into the activity's fields, and
 * attaches debounced click listeners to the homework, medicine and exit buttons, which forward to
 * the activity's handlers. The shared base binding runs first through super. unbind undoes this
 * class's work before handing on to the base unbind. The three click views are kept in fields only
 * so unbind can detach their listeners, and a binding is meant for one bind followed by one
 * unbind.
 */
package com.alvelor.therapist.SessionRoom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import im.delight.android.webview.AdvancedWebView;

public class SessionRoomWherebyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null once unbind has run, which is how unbind detects and rejects a second call.
   */
  public SessionRoomWherebyActivity activity;

  public View homeworkView;

  public View medicineView;

  public View exitView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout;
   * the content view must already be set or the required lookups below fail.
   */
  @UiThread
  public SessionRoomWherebyActivity_ViewBinding(SessionRoomWherebyActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SessionRoomWherebyActivity_ViewBinding(final SessionRoomWherebyActivity activity,
      View source) {
    super(activity, source);

    this.activity = activity;

    // Each lookup throws if the id is absent from source or, for the typed ones, if the view is
    // not of the given class; the quoted text only names the target in that error.
    activity.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    activity.sessionLabel = Utils.findRequiredViewAsType(source, R.id.sessionLabel, "field 'sessionLabel'", TextView.class);
    activity.waitLayout = Utils.findRequiredView(source, R.id.waitLayout, "field 'waitLayout'");
    activity.medicineNotification = Utils.findRequiredView(source, R.id.medicineNotification, "field 'medicineNotification'");
    activity.homeworkNotification = Utils.findRequiredView(source, R.id.homeworkNotification, "field 'homeworkNotification'");
    activity.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.homework, "method 'onAssignHomeworkPressed'");
    homeworkView = view;
    // The debouncing listener drops a tap that arrives before its posted reset runs, so a quick
    // double tap on homework calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onAssignHomeworkPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medicine, "method 'onSendMedicinePressed'");
    medicineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onSendMedicinePressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onExitPressed'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onExitPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the binding drop its reference first and still clear the activity's
    // fields afterwards.
    SessionRoomWherebyActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.time = null;
    activity.sessionLabel = null;
    activity.waitLayout = null;
    activity.medicineNotification = null;
    activity.homeworkNotification = null;
    activity.webView = null;

    homeworkView.setOnClickListener(null);
    homeworkView = null;
    medicineView.setOnClickListener(null);
    medicineView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    super.unbind();
  }
}
