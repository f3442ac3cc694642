/*
 * Runs a live session inside a web view. onCreate blocks screen capture, keeps the screen on,
 * reads the session id and asks BookingManager for the room info. On success,
 * onSessionRoomInfoRetrieved stores the room URL and calls startSessionTimer, which shows either a
 * countdown or a label and then requests camera and microphone access; once all three permissions
 * are held, setupWebView configures the page and loads the room. Camera and microphone requests
 * from the page are granted only when they come from the room URL's origin. Exiting needs
 * confirmation and a successful exitSessionRoom call, then replaces the task with the home screen.
 */
package com.alvelor.therapist.SessionRoom;

import Helpers.MyToasty;
import Helpers.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Dialogs.PositiveNegativeConfirmationSlideUpDialog;
import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.R;
import com.alvelor.therapist.SessionRoom.dialogs.AssignHomeworkDialog;
import com.alvelor.therapist.SessionRoom.dialogs.MedicinesDialog;

import helpers.StringHelper;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;
import java.util.List;

import networking.beans.Medicine;
import networking.interfaces.SessionRoomExited;
import networking.interfaces.SessionRoomInfoForWherebyRetrieved;
import networking.managers.BookingManager;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SessionRoomWherebyActivity extends BaseActivity implements SessionRoomInfoForWherebyRetrieved, SessionRoomExited, EasyPermissions.PermissionCallbacks
{
	/**
	 * Used for the app settings screen opened after a permanent denial; its result makes
	 * onActivityResult check permissions again.
	 */
	public static final int SETTINGS_REQUEST_CODE = 123;
	public static final int PERMISSIONS_REQUEST_CODE = 124;

	public static final String USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36";
	public static final String SESSION_ID_EXTRA = "CS_ID";

	@BindView(R.id.sessionLabel)
	TextView sessionLabel;
	@BindView(R.id.time)
	TextView time;
	@BindView(R.id.webView)
	AdvancedWebView webView;
	@BindView(R.id.waitLayout)
	View waitLayout;
	@BindView(R.id.medicineNotification)
	View medicineNotification;
	@BindView(R.id.homeworkNotification)
	View homeworkNotification;

	/**
	 * Falls back to 0 when the intent lacks the extra; the fetch, exit, medicine and homework
	 * calls all use this value.
	 */
	public int sessionId;
	/**
	 * Set only after a successful info fetch; setupWebView loads it and isRoomOrigin compares page
	 * origins against it.
	 */
	public String roomUrl;
	/**
	 * Handed as-is to each new MedicinesDialog when the medicine button is pressed.
	 */
	public ArrayList<Medicine> medicines = new ArrayList<>();
	/**
	 * Null until homework is first assigned, then pre-fills the next homework dialog.
	 */
	public String homeworkText;

	public MedicinesDialog medicinesDialog;

	/**
	 * A single handler carries every countdown tick, so onDestroy can cancel them all in one call.
	 */
	private final Handler timerHandler = new Handler();

	//region - prerequisites
	public static Intent createIntent(Context context, int sessionId)
	{
		Intent intent = new Intent(context, SessionRoomWherebyActivity.class);
		intent.putExtra(SESSION_ID_EXTRA, sessionId);
		return intent;
	}

	@AfterPermissionGranted(PERMISSIONS_REQUEST_CODE)
	private void requestPermissions()
	{
		String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};

		if (EasyPermissions.hasPermissions(this, permissions))
		{
			// Already have permission, do the thing
			setupWebView();
		}
		else
		{
			// Do not have permissions, request them now
			EasyPermissions.requestPermissions(this, getString(R.string.sessionRoomPermissions), PERMISSIONS_REQUEST_CODE, permissions);
		}
	}

	/**
	 * The status bar and navigation bar both take colorSchema15.
	 */
	private void applyBarColors()
	{
		Utils.setNavigationBarColors(this, ContextCompat.getColor(this, R.color.colorSchema15), false);
		getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorSchema15));
	}
	//endregion

	public static void retrySessionRoomInfo(SessionRoomWherebyActivity activity)
	{
		activity.fetchSessionRoomInfo();
	}

	/**
	 * Static entry used by the retry button after a page error; it reloads the room without
	 * fetching the info again.
	 */
	public static void retryWebView(SessionRoomWherebyActivity activity)
	{
		activity.setupWebView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// Results go to the web view first; a return from the settings screen then checks
		// permissions again, which either loads the room or asks once more.
		webView.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == SETTINGS_REQUEST_CODE)
			requestPermissions();
	}

	@Override
	public void onBackPressed()
	{
		//leave only while the loading view is shown, otherwise let the web view handle it
		if (getLoadManager().getVisibility() == View.VISIBLE)
		{
			super.onBackPressed();
			return;
		}

		webView.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_room_whereby);

		//block screen capture
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
			WindowManager.LayoutParams.FLAG_SECURE);
		// Keeps the display awake for the whole call.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		ButterKnife.bind(this);

		//get extras
		sessionId = getIntent().getIntExtra(SESSION_ID_EXTRA, 0);

		//bars
		applyBarColors();

		//fetch session info
		fetchSessionRoomInfo();
	}

	@Override
	public void onDestroy()
	{
		// Removes every pending countdown tick so none runs after the views are gone, before the
		// web view is torn down.
		timerHandler.removeCallbacksAndMessages(null);
		webView.onDestroy();
		super.onDestroy();
	}

	@OnClick(2131362207)
	public void onExitPressed(View view)
	{
		// The negative button is the one that confirms closing; the loading dialog it opens stays
		// up until onSessionRoomExited hides it.
		new PositiveNegativeConfirmationSlideUpDialog()
			.setNegativeText(StringHelper.getString(R.string.yesClose))
			.setNegativeListener(new PositiveNegativeConfirmationSlideUpDialog.NegativeSlideUpListener()
			{
				@Override
				public void onNegativeClicked()
				{
					getDialogHelper().showLoadingDialog(SessionRoomWherebyActivity.this);
					BookingManager manager = new BookingManager(SessionRoomWherebyActivity.this);
					manager.exitSessionRoom(sessionId, SessionRoomWherebyActivity.this);
				}
			})
			.showFromContext(this);
	}

	@OnClick(2131362564)
	public void onSendMedicinePressed(View view)
	{
		// Kept in a field; a new dialog is built on each press from the current medicines list and
		// session id.
		medicinesDialog = new MedicinesDialog();
		medicinesDialog.setMedicines(medicines).setBookingId(sessionId).showInManager(getSupportFragmentManager());
	}

	@OnClick(2131362366)
	public void onAssignHomeworkPressed(View view)
	{
		// The listener stores the assigned text, so reopening the dialog shows what was last sent.
		new AssignHomeworkDialog().setPrefilledText(homeworkText).setBookingId(sessionId).setListener(new AssignHomeworkDialog.HomeworkAssignedListener()
		{
			@Override
			public void onHomeworkAssigned(String homeworkText)
			{
				SessionRoomWherebyActivity.this.homeworkText = homeworkText;
			}
		}).showFromContext(this);
	}

	@SuppressLint("NewApi")
	@Override
	public void onPause()
	{
		webView.onPause();
		super.onPause();
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms)
	{
		// A permanent denial cannot be prompted again, so the user is sent to settings under
		// SETTINGS_REQUEST_CODE; any other denial warns and closes the session screen.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
		{
			new AppSettingsDialog.Builder(this)
				.setTitle(getString(R.string.permissionRequired))
				.setRationale(getString(R.string.enableCameraAndMicPermissionsFromSettingsToContinue))
				.setPositiveButton(getString(R.string.settings))
				.setNegativeButton(getString(R.string.cancel))
				.setRequestCode(SessionRoomWherebyActivity.SETTINGS_REQUEST_CODE)
				.build()
				.show();
		}
		else
		{
			MyToasty.warning(SessionRoomWherebyActivity.this, getString(R.string.allowPermissionsToAccessSession));
			finish();
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms)
	{
		// The room is set up by requestPermissions once every permission is granted.
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Forward results to EasyPermissions
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@SuppressLint("NewApi")
	@Override
	public void onResume()
	{
		super.onResume();
		webView.onResume();
	}

	@Override
	public void onSessionRoomExited(int requestCode, boolean success, String errorMessage)
	{
		// On failure the error replaces the loading dialog and the user stays in the room.
		if (!success)
		{
			getDialogHelper().hideLoadingDialogError(this, getString(R.string.errorFailed), errorMessage);
			return;
		}

		getDialogHelper().hideLoadingDialog();
		// Clears the whole task before opening home, so back cannot return to the session.
		finishAffinity();

		//go home
		startActivity(HomeActivity.createIntent(this));
	}

	@Override
	public void onSessionRoomInfoRetrieved(String roomUrl, Integer timerSeconds, boolean success, String errorMessage)
	{
		// On failure the load manager shows the error, and its retry button, set in
		// fetchSessionRoomInfo, fetches again.
		if (!success)
		{
			getLoadManager().finishProgress(false, errorMessage);
			return;
		}

		getLoadManager().finishProgress(true);
		this.roomUrl = roomUrl;
		// A null timerSeconds shows the session label instead of a countdown.
		startSessionTimer(timerSeconds);
	}

	/**
	 * The retry listener is set before progress starts, so a failed fetch can always be retried;
	 * this activity receives the result.
	 */
	public final void fetchSessionRoomInfo()
	{
		//view settings
		getLoadManager().setOnRetryClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				retrySessionRoomInfo(SessionRoomWherebyActivity.this);
			}
		});
		getLoadManager().startProgress();

		//request
		BookingManager manager = new BookingManager(this);
		manager.getSessionRoomInfoForWhereby(sessionId, this);
	}

	/**
	 * The first tick is posted at once and each later tick comes one second apart. A start of 3
	 * shows 3, 2, 1 and 0 and then stops, while a negative start shows nothing. Permissions are
	 * requested whether or not a countdown runs.
	 */
	public final void startSessionTimer(Integer durationSeconds)
	{
		if (durationSeconds != null)
		{
			final Handler handler = timerHandler;
			handler.post(new Runnable()
			{
				// The count lives inside the runnable, so each call to this method starts its own
				// independent countdown.
				int seconds = durationSeconds;

				@Override
				public void run()
				{
					if (seconds >= 0)
						time.setText(Utils.formatSecsToHoursMinsSecs(seconds));
					seconds--;
					if (seconds >= 0)
						handler.postDelayed(this, 1000);
				}
			});

			//show timer
			time.setVisibility(View.VISIBLE);
			sessionLabel.setVisibility(View.GONE);
		}
		else
		{
			//show session text
			time.setVisibility(View.GONE);
			sessionLabel.setVisibility(View.VISIBLE);
		}

		// The wait overlay stays until onPageFinished hides it.
		waitLayout.setVisibility(View.VISIBLE);

		//start session
		requestPermissions();
	}

	/**
	 * Can run again through retryWebView; each call sets the listeners and settings afresh and
	 * reloads roomUrl.
	 */
	public final void setupWebView()
	{
		webView.setListener(this, new AdvancedWebView.Listener()
		{
			@Override
			public void onPageFinished(String url)
			{
				//hide wait
				waitLayout.setVisibility(View.GONE);
			}

			@Override
			public void onPageError(int errorCode, String description, String failingUrl)
			{
				// After a page error, retry reloads the web view rather than fetching the room
				// info again.
				getLoadManager().setOnRetryClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						retryWebView(SessionRoomWherebyActivity.this);
					}
				});
				getLoadManager().finishProgress(false, description);
			}

			@Override
			public void onDownloadRequested(String s, String s1, String s2, long l, String s3, String s4)
			{

			}

			@Override
			public void onExternalPageRequest(String s)
			{

			}

			@Override
			public void onPageStarted(String s, Bitmap bitmap)
			{

			}
		});

		webView.setWebChromeClient(new WebChromeClient()
		{
			// grant the requested resources to the session room page only
			@Override
			public void onPermissionRequest(final PermissionRequest request)
			{
				// The decision runs on the UI thread; grant and deny act on the same request
				// object.
				runOnUiThread(new Runnable()
				{
					@TargetApi(21)
					@Override
					public void run()
					{
						if (isRoomOrigin(request.getOrigin()))
						{
							request.grant(request.getResources());
						}
						else
						{
							// Requests from any other origin, or with no origin, are refused.
							request.deny();
						}
					}
				});
			}
		});

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Lets call audio and video start without a tap on the page.
		webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

		CookieManager.getInstance().setAcceptCookie(true);
		// Third-party cookies are accepted for this web view only.
		CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		webView.setMixedContentAllowed(false);

		webView.loadUrl(roomUrl);
	}

	private boolean isRoomOrigin(Uri origin)
	{
		if (origin == null || roomUrl == null)
			return false;

		Uri room = Uri.parse(roomUrl);
		return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(room.getScheme())
			&& origin.getHost() != null && origin.getHost().equalsIgnoreCase(room.getHost())
			&& origin.getPort() == room.getPort();
	}
}
