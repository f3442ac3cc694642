/*
 * Binds the activity's view fields and click handlers by resource id, and clears them again. The
 * constructor looks up each required view in the given root, throwing if one is missing or of the
 * wrong type. It wires the prescription and exit views to onPrescriptionPressed and onExitPressed
 * through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.alvelor.therapist.SessionRoom;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andremion.counterfab.CounterFab;
import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.UiThread;

public class SessionRoomWhereby2Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  public SessionRoomWhereby2Activity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  public View prescriptionView;

  public View exitView;

  @UiThread
  public SessionRoomWhereby2Activity_ViewBinding(SessionRoomWhereby2Activity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SessionRoomWhereby2Activity_ViewBinding(final SessionRoomWhereby2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.muteIcon = Utils.findRequiredViewAsType(source, R.id.muteIcon, "field 'muteIcon'", ImageView.class);
    target.deafenIcon = Utils.findRequiredViewAsType(source, R.id.deafenIcon, "field 'deafenIcon'", ImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.videoIcon, "field 'videoIcon'", ImageView.class);
    target.chatFab = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chatFab'", CounterFab.class);
    // This one view serves both as the prescriptionFab field and as the click source for
    // onPrescriptionPressed.
    View view = Utils.findRequiredView(source, R.id.prescription, "field 'prescriptionFab' and method 'onPrescriptionPressed'");
    target.prescriptionFab = Utils.castView(view, R.id.prescription, "field 'prescriptionFab'", CounterFab.class);
    prescriptionView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrescriptionPressed(v);
      }
    });
    target.waitLayout = Utils.findRequiredView(source, R.id.waitLayout, "field 'waitLayout'");
    target.sessionStatus = Utils.findRequiredViewAsType(source, R.id.sessionStatus, "field 'sessionStatus'", TextView.class);
    target.therapistPicture = Utils.findRequiredViewAsType(source, R.id.therapistPicture, "field 'therapistPicture'", CircleImageView.class);
    target.muteTitle = Utils.findRequiredViewAsType(source, R.id.muteTitle, "field 'muteTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The exit view is only a click source and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onExitPressed'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExitPressed(v);
      }
    });
  }

  @Override
  public void unbind() {
    SessionRoomWhereby2Activity target = this.target;
    // A second unbind call fails here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.muteIcon = null;
    target.deafenIcon = null;
    target.videoIcon = null;
    target.chatFab = null;
    target.prescriptionFab = null;
    target.waitLayout = null;
    target.sessionStatus = null;
    target.therapistPicture = null;
    target.muteTitle = null;
    target.webView = null;

    // Listeners are removed so the views no longer reach the activity through this binding.
    prescriptionView.setOnClickListener(null);
    prescriptionView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    // The base binding's unbind runs last, after this class's fields are released.
    super.unbind();
  }
}
