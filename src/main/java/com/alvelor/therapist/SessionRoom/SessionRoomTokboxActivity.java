/*
 * Runs a video session room. onCreate reads the booking id from the intent and asks BookingManager
 * for the room credentials. onSessionRoomInfoReceived stores those credentials, starts an optional
 * on-screen countdown and checks permissions, then connectSession builds one Session. The
 * overridden methods y and z then put the local publisher view and one remote subscriber view into
 * their containers. Chat text goes out through session.r1 under the type "chat", comes back in
 * through q, and is collected in chatMessages for ChatDialog. The exit button asks for
 * confirmation and reports the exit through BookingManager; on success it sends "end_session" and
 * restarts at HomeActivity.
 */
package com.alvelor.therapist.SessionRoom;

import android.Manifest;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andremion.counterfab.CounterFab;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.SubscriberKit;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Home.HomeActivity;
import com.alvelor.therapist.R;
import com.alvelor.therapist.SessionRoom.dialogs.ChatDialog;
import com.alvelor.therapist.SessionRoom.dialogs.PrescriptionsDialog;

import data.models.session.room.items.ChatMessage;
import data.models.session.room.items.Prescription;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import l.m.a.a.a.a.f_2;
import l.n.a.a3;
import l.n.a.c3;
import l.n.a.e3;
import l.n.a.f3;
import l.n.a.t2;

import networking.listeners.ExitSessionRoomListener;
import networking.listeners.SessionRoomInfoListener;
import networking.managers.BookingManager;

import utils.ImageLoader;
import utils.Logger;
import utils.MessageUtils;

/**
 * Session Room Screen UI implemented using TokBox Platform
 */
public class SessionRoomTokboxActivity extends BaseActivity
    implements SessionRoomInfoListener, ExitSessionRoomListener, b0.a.a.d_2.a, Session.j_2,
    Session.n_2,
    PublisherKit.i_2,
    SubscriberKit.g_2 {
  /**
   * Intent extra key for the booking id that is read into csId; a missing extra gives 0.
   */
  public static final String EXTRA_CS_ID = "CS_ID";

  public static final int SETTINGS_REQUEST_CODE = 123;
  public static final int PERMISSIONS_REQUEST_CODE = 124;

  /**
   * Identifies the booking for both the room-info request and exitSessionRoom.
   */
  public int csId;
  /**
   * Collects every "chat" signal handled by q, each marked local or not, and is passed whole to
   * each new ChatDialog.
   */
  public ArrayList<ChatMessage> chatMessages = new ArrayList<>();

  //Tokbox
  public int apiKey;
  /**
   * sessionId and token (the password of the room info) are filled in before connectSession reads
   * them.
   */
  public String sessionId;
  public String token;

  /**
   * Stays null until connectSession runs. The null checks in the chat sender, pause/resume, exit
   * and destroy paths cover the time before credentials and permissions arrive.
   */
  public Session session;
  /**
   * Created only in y; the mute and video buttons do nothing while it is null.
   */
  public c3 publisher;
  /**
   * Set in z and cleared in i; null means no remote view is shown, which lets z create a new one.
   */
  public f3 subscriber;

  //Views
  @BindView(R.id.time)
  public TextView time;
  @BindView(R.id.muteIcon)
  public ImageView muteIcon;
  @BindView(R.id.muteTitle)
  public TextView muteTitle;
  @BindView(R.id.deafenIcon)
  public ImageView deafenIcon;
  @BindView(R.id.videoIcon)
  public ImageView videoIcon;
  @BindView(R.id.chat)
  public CounterFab chatFab;
  @BindView(R.id.prescription)
  public CounterFab prescriptionFab;
  @BindView(R.id.waitLayout)
  public View waitLayout;
  @BindView(R.id.therapistPicture)
  public CircleImageView therapistPicture;
  @BindView(R.id.publisher_container)
  public FrameLayout mPublisherViewContainer;
  @BindView(R.id.subscriber_container)
  public FrameLayout mSubscriberViewContainer;

  //Dialogs
  public ChatDialog chatDialog;
  /**
   * Set true by y or x; it decides whether a newly opened ChatDialog accepts input.
   */
  public boolean publisherStreaming = false;
  public PrescriptionsDialog prescriptionsDialog;
  /**
   * Built with the activity, so countdown ticks run on the main thread and may touch the time
   * view; onDestroy empties its queue.
   */
  private final Handler countdownHandler = new Handler();
  public ArrayList<Prescription> prescriptionItems = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_session_room_tokbox);
    // Binding must follow setContentView, because the ids are looked up in the inflated layout.
    ButterKnife.bind(this);

    Intent intent = getIntent();
    csId = intent.getIntExtra(EXTRA_CS_ID, 0);

    //Read session room info
    fetchSessionRoomInfo();
  }

  private void fetchSessionRoomInfo() {
    // Retry reruns the whole fetch; the result arrives at onSessionRoomInfoReceived because this
    // activity is passed as the listener.
    getLoadingView().setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        fetchSessionRoomInfo();
      }
    });
    getLoadingView().showLoading();
    new BookingManager(this).getSessionRoomInfoForTokbox(csId,this);
  }

  /**
   * Connect to TokBox session
   */
  private void connectSession() {
    // requestPermissions, A and a repeated fetch can each reach this method, so only the first
    // call builds a session.
    if (session != null) {
      return;
    }
    //Create Session
    session = new Session.Builder(this, String.valueOf(apiKey), sessionId).a();

    //Setup Session
    session.z1(this);
    session.A1(this);

    //Connect to session
    session.y(token);
  }

  /**
   * A null seconds hides the timer. Whether or not there is a timer, the wait layout is shown and
   * the permission step starts.
   */
  private void startCountdown(Integer seconds) {
    if (seconds != null) {
      //Start countdown
      final Handler h = countdownHandler;
      h.post(new Runnable() {
        int counter = seconds;

        @Override
        public void run() {
          // With seconds = 2 the runnable shows 2 at once, then 1 and 0 a second apart, and is not
          // rescheduled after the third run. A negative start shows nothing and stops at once.
          if (counter >= 0) {
            time.setText(ImageLoader.formatTime(counter));
          }
          counter--;
          if (counter >= 0) {
            h.postDelayed(this, 1000);
          }
        }
      });
      time.setVisibility(View.VISIBLE);
    } else {
      time.setVisibility(View.GONE);
    }

    //Show connection progress
    waitLayout.setVisibility(View.VISIBLE);

    //Request permissions and connect
    requestPermissions();
  }

  /**
   * Logs error.d() and error.c() and closes the screen; publisher, subscriber and the two fatal
   * session errors all end here.
   */
  private void exitWithError(a3 error) {
    Logger.logError(TAG, error.d(), error.c());
    finish();
  }

  @b0.a.a.a(PERMISSIONS_REQUEST_CODE)
  private void requestPermissions() {
    String[] perms = {Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    if (b0.a.a.d_2.a(this, perms)) {
      // All permissions were already granted...
      connectSession();
    } else {
      // Do not have permissions, request them
      b0.a.a.d_2.g(this, getString(R.string.sessionRoomPermissions), PERMISSIONS_REQUEST_CODE, perms);
    }
  }

  /**
   * Connects whatever list it receives.
   */
  @Override
  public void A(int requestCode, List<String> perms) {
    connectSession();
  }

  @Override
  public void c(PublisherKit publisherKit, a3 error) {
    exitWithError(error);
  }

  @Override
  public void d(SubscriberKit subscriberKit, a3 error) {
    exitWithError(error);
  }

  /**
   * The settings dialog is built only when d_2.m is true for the denied list; its literal 123
   * equals SETTINGS_REQUEST_CODE.
   */
  @Override
  public void e(int requestCode, List<String> perms) {
    if (b0.a.a.d_2.m(this, perms)) {
      new b0.a.a.b.b_2(this).l(getString(R.string.title_settings_dialog))
          .h(getString(R.string.rationale_ask_again))
          .f(getString(R.string.settings))
          .c(getString(R.string.cancel))
          .i(123).a().d();
    }
  }

  @Override
  public void f(Session session) {
    Logger.log(TAG, "Session Disconnected");
  }

  @Override
  public void h(Session session, a3 error) {
    Logger.log(TAG, "Session error: " + error.d());

    //Take action for different errors
    switch (error.a()) {
      case AuthorizationFailure:
      case InvalidSessionId:
        MessageUtils.showError(this, getString(R.string.errorSomethingWentWrong));
        exitWithError(error);
        break;
      default:
        break;
    }
  }

  @Override
  public void i(Session session, e3 stream) {
    // The stream argument is not compared, so any call here drops the current subscriber and
    // empties its container, and the next z creates a fresh one.
    if (subscriber != null) {
      subscriber = null;
      mSubscriberViewContainer.removeAllViews();
    }
  }

  @Override
  public void n(SubscriberKit subscriber) {
    //hide connection progress
    waitLayout.setVisibility(View.GONE);
  }

  @Override
  public void b(SubscriberKit subscriber) {
  }

  /**
   * Back leaves only while the loading view is visible; once the room is shown, back is ignored
   * and the exit button is the way out.
   */
  @Override
  public void onBackPressed() {
    if (getLoadingView().getVisibility() == View.VISIBLE) {
      finish();
    }
  }

  @OnClick(R.id.chat)
  public void onChatPressed(View view) {
    // Show chat dialog
    chatDialog = new ChatDialog();
    // Input is enabled from publisherStreaming at the moment the dialog opens; y and x later
    // enable it on a dialog that is already open.
    chatDialog.setInputEnabled(publisherStreaming)
        .setMessages(chatMessages)
        .setListener(new ChatDialog.MessageSendListener() {
          @Override
          public boolean send(String message) {
            // Returns false while no session exists, so a send made before connecting is reported
            // as failed to ChatDialog.
            if (session != null) {
              session.r1("chat", message);
              return true;
            }
            return false;
          }
        })
        .show(getSupportFragmentManager());
    // The dialog now shows all stored messages, so the button's count starts again from zero.
    chatFab.setCount(0);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears pending countdown ticks so none touch the time view after destruction.
    countdownHandler.removeCallbacksAndMessages(null);

    //End Session
    if (session != null) {
      session.E();
    }
  }

  @OnClick(R.id.exit)
  public void onExitPressed(View view) {
    //Prompt and start hanging up.
    new f_2(this, 3)
        .A(getString(R.string.endSession))
        .x(getString(R.string.areYouSure))
        .u(getString(R.string.back))
        .w(getString(R.string.endSession))
        .v(new f_2.c() {
          @Override
          public void a(f_2 sweetAlertDialog) {
            // On confirmation the progress dialog is shown and the exit is reported; the outcome
            // arrives at onSessionRoomExited.
            sweetAlertDialog.g();

            //Show progress
            getProgressDialog().show(SessionRoomTokboxActivity.this);

            //Exit session room
            BookingManager manager = new BookingManager(SessionRoomTokboxActivity.this);
            manager.exitSessionRoom(csId, SessionRoomTokboxActivity.this);
          }
        })
        .show();
  }

  @Override
  public void onSessionRoomExited(int code, boolean success, String message) {
    if (success) {
      //Hide progress dialog
      getProgressDialog().dismiss();

      //Send end session signal
      if (session != null) {
        // Sent before finishAffinity, whose teardown reaches onDestroy and its session.E() call.
        session.r1("end_session", "");
      }

      //Goto homepage
      finishAffinity();
      startActivity(new Intent(SessionRoomTokboxActivity.this, HomeActivity.class));
    } else {
      // On failure the user stays in the room and sees the server's message.
      getProgressDialog().showError(this, getString(R.string.errorFailed), message);
    }
  }

  @OnClick(R.id.muteLayout)
  public void onMutePressed(View view) {
    if (publisher == null) {
      return;
    }
    // When x() is true, B0(false) is called and the muted icon with the "unmute" label is shown;
    // otherwise B0(true) with the normal icon and "mute" label.
    if (publisher.x()) {
      publisher.B0(false);
      muteIcon.setImageResource(R.drawable.ic_mic_muted);
      muteTitle.setText(getString(R.string.unmute));
    } else {
      publisher.B0(true);
      muteIcon.setImageResource(R.drawable.ic_mic);
      muteTitle.setText(getString(R.string.mute));
    }
  }

  @OnClick(R.id.deafenLayout)
  public void onDeafenPressed(View view) {
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pause and resume are passed on only after connectSession has created the session.
    if (session != null) {
      session.U0();
    }
  }

  @OnClick(R.id.prescription)
  public void onPrescriptionPressed(View view) {
    if (prescriptionItems.isEmpty()) {
      prescriptionItems.add(new Prescription());
      prescriptionItems.add(new Prescription());
      prescriptionItems.add(new Prescription());
      prescriptionItems.add(new Prescription());
    }

    //Show dialog
    prescriptionsDialog = new PrescriptionsDialog();
    prescriptionsDialog.setPrescriptions(prescriptionItems)
        .show(getSupportFragmentManager());
    prescriptionFab.setCount(0);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // EasyPermissions handles the request result.
    b0.a.a.d_2.d(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (session != null) {
      session.Z0();
    }
  }

  @OnClick(R.id.videoLayout)
  public void onVideoPressed(View view) {
    if (publisher == null) {
      return;
    }
    // Mirrors the mute toggle with y() and C0, and also hides or shows the publisher's own view
    // E().
    if (publisher.y()) {
      publisher.C0(false);
      publisher.E().setVisibility(View.GONE);
    } else {
      publisher.C0(true);
      publisher.E().setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.psychoTest)
  public void onPsychoTestPressed(View view) {
  }

  @OnClick(R.id.calendar)
  public void onCalendarPressed(View view) {
  }

  @Override
  public void q(Session session, String type, String data, t2 connection) {
    // A message counts as local when its connection equals the one this.session.N() returns.
    boolean local = connection.equals(this.session.N());

    //Handle the signal
    if (type != null) {
      switch (type) {
        case "chat":
          chatMessages.add(new ChatMessage(data, local));
          // If the dialog is closed, the message stays in chatMessages and appears the next time
          // onChatPressed opens it.
          if (chatDialog != null && chatDialog.isVisible()) {
            chatDialog.refreshMessages();
          } else {
            chatFab.K();
          }
          break;

      }
    }
  }

//---------------------- RESPONSES ---------------------------------//

  @Override
  public void onSessionRoomInfoReceived(final Integer apiKey, final String sessionId, String password, Integer countdown, boolean success, String errorMessage) {
    if (success) {
      getLoadingView().hideLoading(true);
      // On success apiKey must be non-null, because assigning it to the int field unboxes it.
      this.apiKey = apiKey;
      this.sessionId = sessionId;
      this.token = password;
      // A null countdown hides the timer but still leads on to the permission request and
      // connection.
      startCountdown(countdown);
    } else {
      getLoadingView().showError(false, errorMessage);
    }
  }

  @Override
  public void x(PublisherKit publisherKit, e3 stream) {
    // Same effect as the end of y: later chat dialogs open with input on, and an open one is
    // enabled now.
    publisherStreaming = true;
    if (chatDialog != null) {
      chatDialog.setInputEnabled(true);
    }
  }

  @Override
  public void C(PublisherKit publisherKit, e3 stream) {
  }

//  -------------- SESSION CALLBACKS -------------------//

  @Override
  public void y(Session session) {
    Logger.log(TAG, "Session Connected");
    //Initialize Publisher
    publisher = new c3.a(this).c();
    publisher.D0(this);
    publisher.A().g(
        "STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
    mPublisherViewContainer.addView(publisher.E());
    // setZOrderOnTop places the preview's surface above the window, so it is not hidden behind the
    // subscriber view.
    if (publisher.E() instanceof GLSurfaceView) {
      ((GLSurfaceView) publisher.E()).setZOrderOnTop(true);
    }

    //Publish Stream
    this.session.o1(publisher);
    this.publisherStreaming = true;
    if (chatDialog != null) {
      chatDialog.setInputEnabled(true);
    }
  }

  @Override
  public void z(Session session, e3 stream) {
    //Hide connection progress
    waitLayout.setVisibility(View.GONE);

    // Only the first stream gets a subscriber; later streams are ignored until i clears it.
    if (subscriber == null) {
      subscriber = new f3.a(this, stream).a();
      subscriber.A().g("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
      subscriber.m1(this);
      this.session.D1(subscriber);
      mSubscriberViewContainer.addView(subscriber.G());
    }
  }
}
