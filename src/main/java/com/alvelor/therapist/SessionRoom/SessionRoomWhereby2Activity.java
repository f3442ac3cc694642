/*
 * Runs a therapist's video session room inside a WebView. On creation it reads the session id from
 * the intent and asks BookingManager for room info. The result callback stores the room URL,
 * starts an optional countdown, shows the wait layout and requests camera and audio permissions;
 * only once all are held does it load the room URL. Camera and microphone requests from the page
 * are granted only for the room's own origin. The exit button's handler registers a callback that
 * calls BookingManager.exitSessionRoom, and a successful result returns to HomeActivity.
 */
package com.alvelor.therapist.SessionRoom;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.models.session.prescription.Prescription;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andremion.counterfab.CounterFab;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Home.HomeActivity;
import com.alvelor.therapist.R;
import com.alvelor.therapist.SessionRoom.dialogs.PrescriptionsDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import l.m.a.a.a.a.f_2;

import networking.callbacks.BookingCallback;
import networking.callbacks.SessionRoomCallback;
import networking.managers.BookingManager;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import utils.ImageLoader;
import utils.Logger;
import utils.MessageUtils;

public class SessionRoomWhereby2Activity extends BaseActivity implements SessionRoomCallback, BookingCallback, EasyPermissions.PermissionCallbacks {
    /**
     * Intent extra holding the session id; onCreate reads it as an int and uses 0 when it is
     * absent.
     */
    public static final String EXTRA_SESSION_ID = "CS_ID";
    /**
     * Request code given to the app-settings dialog so onActivityResult can recognise the return
     * and check permissions again.
     */
    public static final int REQUEST_CODE_SETTINGS = 0x7B;
    public static final int REQUEST_CODE_PERMISSIONS = 0x7C;

    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.muteIcon)
    public ImageView muteIcon;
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
    @BindView(R.id.sessionStatus)
    public TextView sessionStatus;
    @BindView(R.id.therapistPicture)
    public CircleImageView therapistPicture;
    @BindView(R.id.muteTitle)
    public TextView muteTitle;
    @BindView(R.id.webView)
    public WebView webView;

    public PrescriptionsDialog prescriptionsDialog;
    public ArrayList<Prescription> prescriptions = new ArrayList<>();

    public int sessionId;
    /**
     * Set by onSessionRoomInfoResult and null until then, so isRoomOrigin refuses every page
     * permission request before room info arrives.
     */
    public String roomUrl;
    /**
     * Kept as a field so onDestroy can cancel pending countdown ticks.
     */
    private final Handler countdownHandler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_room_whereby3);
        // FLAG_SECURE keeps the session out of screenshots and non-secure displays; KEEP_SCREEN_ON
        // stops the screen timing out during a call.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        sessionId = getIntent().getIntExtra(EXTRA_SESSION_ID, 0);
        loadSessionRoomInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the page's local media stream, if any
        webView.evaluateJavascript("if(window.localStream){window.localStream.stop();}", null);
    }

    /**
     * Shows the loading layout and starts the async room-info request. The retry listener re-runs
     * this same method, so a failure shown by onSessionRoomInfoResult can be retried.
     */
    private void loadSessionRoomInfo() {
        getLoadingLayout().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSessionRoomInfo();
            }
        });
        getLoadingLayout().showLoading();
        BookingManager manager = new BookingManager(this);
        manager.getSessionRoomInfoForWhereby(sessionId, this);
    }

    /**
     * Ticks once a second on countdownHandler, then shows the wait layout and asks for permissions
     * straight away, so joining does not wait for the count to reach zero. With seconds = 3 the
     * runnable shows 3 at once, then 2, 1 and 0 a second apart, and stops because remaining
     * becomes -1. A null value hides the timer; a negative one leaves it visible but never sets
     * its text.
     */
    private void startCountdown(final Integer seconds) {
        if (seconds != null) {
            final Handler handler = countdownHandler;
            handler.post(new Runnable() {
                int remaining = seconds;

                @Override
                public void run() {
                    if (remaining >= 0)
                        time.setText(ImageLoader.formatTime(remaining));
                    remaining--;
                    if (remaining >= 0)
                        handler.postDelayed(this, 1000);
                }
            });
            time.setVisibility(View.VISIBLE);
        } else
            time.setVisibility(View.GONE);
        therapistPicture.setImageResource(R.drawable.person_avatar);
        waitLayout.setVisibility(View.VISIBLE);
        requestPermissions();
    }

    /**
     * Loads roomUrl in the WebView; the wait layout stays up until onPageFinished hides it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void joinSessionRoom() {
        sessionStatus.setText(getString(R.string.connectingToSession));
        webView.clearCache(true);
        // configureWebView installs a plain WebViewClient, so it must run before the custom client
        // below is set, or it would replace that client.
        configureWebView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                sessionStatus.setText(getString(R.string.clientWillBeWithYou));
                waitLayout.setVisibility(View.GONE);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError error) {
                // Forwards to the legacy overload, which is empty, so an error only produces the
                // log line below.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), req.getUrl().toString());
                Logger.log(tag, "Error Occurred" + error.getDescription());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every navigation itself instead of
                // handing the URL to another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // The grant or deny is carried out on the UI thread.
                SessionRoomWhereby2Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    public void run() {
                        // Grants all resources the page asked for only when its origin matches the
                        // room URL; any other origin is denied.
                        if (isRoomOrigin(request.getOrigin()))
                            request.grant(request.getResources());
                        else
                            request.deny();
                    }
                });
            }
        });
        webView.loadUrl(roomUrl);
    }

    /**
     * Compares scheme and host case-insensitively and ports exactly. Uri.getPort is -1 when a URL
     * names no port, so an origin written with :443 does not match a room URL with no port, even
     * on https.
     */
    private boolean isRoomOrigin(Uri origin) {
        if (origin == null || roomUrl == null)
            return false;
        Uri room = Uri.parse(roomUrl);
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(room.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(room.getHost())
                && origin.getPort() == room.getPort();
    }

    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);

        // Built-in zoom stays enabled for pinch gestures while the on-screen zoom buttons are
        // hidden.
        if (Build.VERSION.SDK_INT > 11)
            settings.setDisplayZoomControls(false);
        // Remote debugging of page content is turned on only in debuggable builds.
        if (Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            WebView.setWebContentsDebuggingEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are accepted for this WebView.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }

    @Override
    public void onBackPressed() {
        // While the loading layout is visible, back leaves normally. Once the room is shown it
        // only steps back through web history, and with no history the press does nothing, so the
        // exit button is the way out.
        if (getLoadingLayout().getVisibility() == View.VISIBLE)
            super.onBackPressed();
        else if (webView != null) {
            if (webView.canGoBack())
                webView.goBack();
        }
    }

    @OnClick(R.id.prescription)
    public void onPrescriptionPressed(View v) {
        // An empty list is filled with four default-constructed Prescription objects. Later
        // presses reuse the same list, and the badge count is reset after the dialog opens.
        if (prescriptions.isEmpty()) {
            prescriptions.add(new Prescription());
            prescriptions.add(new Prescription());
            prescriptions.add(new Prescription());
            prescriptions.add(new Prescription());
        }
        (prescriptionsDialog = new PrescriptionsDialog()).setPrescriptions(prescriptions)
                .show(getSupportFragmentManager());
        prescriptionFab.setCount(0);
    }

    @OnClick(R.id.exit)
    public void onExitPressed(View v) {
        new f_2(this, 3)
                .A(getString(R.string.endSession))
                .x(getString(R.string.areYouSure))
                .u(getString(R.string.back))
                .w(getString(R.string.endSession))
                .v(new f_2.c() {
                    // The callback shows the loading dialog and asks BookingManager to exit;
                    // onExitSessionRoomResult handles the outcome.
                    @Override
                    public void a(f_2 dialog) {
                        dialog.g();
                        getLoadingDialog().show(SessionRoomWhereby2Activity.this);
                        BookingManager manager = new BookingManager(SessionRoomWhereby2Activity.this);
                        manager.exitSessionRoom(sessionId, SessionRoomWhereby2Activity.this);
                    }
                }).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The room is joined by requestPermissions() once all permissions are granted
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen re-checks permissions, which either joins the room or
        // asks again.
        if (requestCode == REQUEST_CODE_SETTINGS)
            requestPermissions();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Permanently denied permissions can only be changed in system settings. The dialog's
        // request code routes the return to onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.title_settings_dialog))
                    .setRationale(getString(R.string.rationale_ask_again))
                    .setPositiveButton(getString(R.string.settings))
                    .setNegativeButton(getString(R.string.cancel))
                    .setRequestCode(REQUEST_CODE_SETTINGS)
                    .build().show();
        else {
            // Denied but not permanently: the user gets a message and the activity closes without
            // joining.
            MessageUtils.showMessage(this, getString(R.string.allowPermissionsToAccessSession));
            finish();
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSIONS)
    private void requestPermissions() {
        // INTERNET and MODIFY_AUDIO_SETTINGS are normal permissions granted at install when
        // declared; CAMERA and RECORD_AUDIO need runtime consent.
        String[] perms = {android.Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};

        // Reached both from startCountdown and again through @AfterPermissionGranted, so
        // joinSessionRoom runs once the check passes on either path.
        if (EasyPermissions.hasPermissions(this, perms))
            joinSessionRoom();
        else
            EasyPermissions.requestPermissions(this, getString(R.string.sessionRoomPermissions), REQUEST_CODE_PERMISSIONS, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied
        // and, when all are granted, to the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onExitSessionRoomResult(int code, boolean success, String message) {
        if (!success)
            getLoadingDialog().showError(this, getString(R.string.errorFailed), message);
        else {
            getLoadingDialog().dismiss();
            // finishAffinity closes this activity and those below it in the task before
            // HomeActivity starts, so back cannot return to the ended session.
            finishAffinity();
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        // Removing pending ticks keeps the countdown runnable from touching the time view after
        // destruction.
        countdownHandler.removeCallbacksAndMessages(null);
        if (webView != null) webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onSessionRoomInfoResult(String roomUrl, Integer startAfter, boolean success, String message) {
        // On failure the loading layout shows the message with the retry listener set in
        // loadSessionRoomInfo, and nothing else runs.
        if (!success) {
            getLoadingLayout().showError(false, message);
            return;
        } else
            getLoadingLayout().hide(true);

        this.roomUrl = roomUrl;
        startCountdown(startAfter);
    }
}
