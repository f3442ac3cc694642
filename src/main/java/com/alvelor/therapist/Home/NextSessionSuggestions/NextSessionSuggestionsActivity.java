/*
 * Walks a therapist through suggesting when the next session with a client should be, for one
 * session. onCreate reads the session id, prepares the two tag lists and asks TimeSlotsManager for
 * the suggestion details; the callback then fills the hint, the session date text and one tag per
 * week. Picking a week enables submit; a week whose param is 0 first opens a survey of reasons for
 * not seeing the client, and any other week is submitted at once. After a successful non-zero
 * submission a message panel appears, and sending that message either shows a no-time-slots panel
 * or confirms and returns home. The selection fields are shared between the tag listeners, the
 * click handlers and the network callbacks.
 */
package com.alvelor.therapist.Home.NextSessionSuggestions;

import CustomViews.ShadowButton;

import Helpers.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.Home.Calendar.AddTimeSlotsActivity;
import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.R;
import com.alvelor.therapist.Startup.WelcomeActivity;

import helpers.SharedPreferencesManager;
import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.SessionSuggestionResponse;
import networking.beans.SessionSuggestionsDetails;
import networking.interfaces.SessionSuggestionEmailSent;
import networking.interfaces.SessionSuggestionSubmitted;
import networking.interfaces.SessionSuggestionsDetailsRetrieved;
import networking.managers.TimeSlotsManager;
import networking.queries.SuggestSessionRequest;

public class NextSessionSuggestionsActivity extends BaseActivity implements SessionSuggestionsDetailsRetrieved, SessionSuggestionSubmitted, SessionSuggestionEmailSent {

    /**
     * Intent extra key that createIntent writes and onViewReady reads; a missing extra reads as 0.
     */
    public static final String EXTRA_SESSION_ID = "CS_ID";

    @BindView(R.id.titleLabel)
    TextView titleLabel;
    @BindView(R.id.suggestionsView)
    View suggestionsView;
    @BindView(R.id.hintLabel)
    TextView hintLabel;
    @BindView(R.id.suggestionsTags)
    TagContainerLayout suggestionsTags;
    @BindView(R.id.sessionDetails)
    TextView sessionDetails;
    @BindView(R.id.sessionDetailsView)
    View sessionDetailsView;
    @BindView(R.id.submit)
    ShadowButton submit;

    @BindView(R.id.surveyView)
    View surveyView;
    @BindView(R.id.surveyTags)
    TagContainerLayout surveyTags;
    @BindView(R.id.surveyReasonInput)
    EditText surveyReasonInput;
    @BindView(R.id.submitSurvey)
    ShadowButton submitSurvey;

    @BindView(R.id.messageView)
    View messageView;
    @BindView(R.id.messageInput)
    EditText messageInput;
    @BindView(R.id.send)
    ShadowButton send;

    @BindView(R.id.noTimeSlotsView)
    View noTimeSlotsView;
    @BindView(R.id.noTimeSlotsHint)
    TextView noTimeSlotsHint;

    /**
     * 0 means no session id; the submit, survey and send handlers return early on it.
     */
    public int sessionId;
    /**
     * Null until a successful details callback, so week taps before then leave selectedWeek null.
     */
    public SessionSuggestionsDetails suggestionsDetails;
    /**
     * Text of the chosen survey reason, taken from the local reasons array by tag position; null
     * until a reason is tapped.
     */
    public String selectedReason;
    /**
     * Week picked from suggestionsTags by tag position; its param chooses between the survey path
     * (0) and a direct submission.
     */
    public SessionSuggestionsDetails.Week selectedWeek;
    /**
     * Set only after a successful submission with a non-zero week, so the email callback can
     * decide whether to show the no-time-slots panel.
     */
    public SessionSuggestionResponse submittedResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_session_suggestions);
        ButterKnife.bind(this);
        // Must run before loadSessionDetails, which sends sessionId in the request.
        onViewReady();

        // Listeners and the survey tags are configured before the request starts, so the details
        // callback fills an already set-up suggestions container.
        setupTagLists();
        loadSessionDetails();
    }

    @Override
    public void onViewReady() {
        sessionId = getIntent().getIntExtra(EXTRA_SESSION_ID, 0);
    }

    @OnClick(R.id.submit)
    public void onSubmitPressed(View view) {
        if (sessionId == 0 || selectedWeek == null) {
            return;
        }
        // A param of 0 needs a reason first: the survey panel replaces the suggestions panel and
        // the request is sent later from onSubmitSurveyPressed.
        if (selectedWeek.getParam() == 0) {
            suggestionsView.setVisibility(View.GONE);
            surveyView.setVisibility(View.VISIBLE);
            titleLabel.setText(StringHelper.getString(R.string.afterSessionSurvey));
        } else {
            // The loading dialog stays up until onSessionSuggestionSubmitted hides it.
            SuggestSessionRequest request = new SuggestSessionRequest(sessionId, selectedWeek.getParam());
            getDialogHelper().showLoadingDialog(this);
            new TimeSlotsManager(this).submitSessionSuggestion(request, this);
        }
    }

    @OnClick(R.id.submitSurvey)
    public void onSubmitSurveyPressed(View view) {
        // A reason tag is required; the free-text input is optional and is sent trimmed, possibly
        // empty.
        if (sessionId == 0 || selectedWeek == null || selectedReason == null) {
            return;
        }

        // selectedWeek here is the param-0 week, so the submit callback takes the
        // confirmation-dialog branch, not the message panel.
        SuggestSessionRequest request = new SuggestSessionRequest(sessionId, selectedWeek.getParam());
        request.setNotSeeingClientReason(selectedReason);
        request.setNotSeeingClientText(surveyReasonInput.getText().toString().trim());
        getDialogHelper().showLoadingDialog(this);
        new TimeSlotsManager(this).submitSessionSuggestion(request, this);
    }

    @OnClick(R.id.send)
    public void onSendPressed(View view) {
        if (sessionId == 0) {
            return;
        }

        // Empty text after trimming is still sent; nothing blocks an empty message.
        String message = messageInput.getText().toString().trim();
        getDialogHelper().showLoadingDialog(this);
        new TimeSlotsManager(this).sendSessionSuggestionEmail(sessionId, message, this);
    }

    @OnClick(R.id.addTimeSlots)
    public void onAddTimeSlotsNowPressed(View view) {
        // The task is cleared, then Home and AddTimeSlots are started in that order, so
        // AddTimeSlots sits above Home.
        finishAffinity();
        startActivity(HomeActivity.createIntent(this));
        startActivity(AddTimeSlotsActivity.createIntent(this));
    }

    @OnClick(R.id.remindMeLater)
    public void onAddTimeSlotsLaterPressed(View view) {
        // Home is reached through returnHomeAfterReminder once the dialog calls its listener.
        new ConfirmationSlideUpDialog()
                .setMessage(StringHelper.getString(R.string.youWillGetReminderEmail))
                .setImageResId(R.drawable.ic_remind_me_later)
                .setListener(this::returnHomeAfterReminder)
                .show(this);
    }

    private void setupTagLists() {
        // Language "ar" aligns tags to the right; any other value aligns them to the left.
        suggestionsTags.setGravity(SharedPreferencesManager.getLanguage(this).equals("ar") ? Gravity.RIGHT : Gravity.LEFT);
        suggestionsTags.setTagTypeface(Utils.getFont(this, R.font.font_regular));
        suggestionsTags.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Single selection: every tag is deselected before the tapped one is coloured and
                // selected.
                for (int i = 0; i < suggestionsTags.getTags().size(); i++) {
                    suggestionsTags.deselectTagView(i);
                }
                TagView tagView = suggestionsTags.getTagView(position);
                tagView.setTagSelectedBackgroundColor(ContextCompat.getColor(NextSessionSuggestionsActivity.this, R.color.colorSchema46));
                suggestionsTags.selectTagView(position);
                // Tag positions follow the order of getWeeks(), because
                // showSessionSuggestionDetails adds one tag per week in that order; an
                // out-of-range position clears the selection and disables submit.
                if (suggestionsDetails != null && suggestionsDetails.getWeeks() != null && position < suggestionsDetails.getWeeks().size()) {
                    selectedWeek = suggestionsDetails.getWeeks().get(position);
                } else {
                    selectedWeek = null;
                }
                refreshSubmitState();
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });

        // Survey tag positions index into this array, so tapping the third tag sets selectedReason
        // to the personalIssue text.
        final String[] reasons = new String[]{
                StringHelper.getString(R.string.diagnosticIssue),
                StringHelper.getString(R.string.ethicalAttitudeIssue),
                StringHelper.getString(R.string.personalIssue),
                StringHelper.getString(R.string.other)
        };
        surveyTags.setGravity(SharedPreferencesManager.getLanguage(this).equals("ar") ? Gravity.RIGHT : Gravity.LEFT);
        surveyTags.setTagTypeface(Utils.getFont(this, R.font.font_regular));
        surveyTags.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                for (int i = 0; i < surveyTags.getTags().size(); i++) {
                    surveyTags.deselectTagView(i);
                }
                TagView tagView = surveyTags.getTagView(position);
                tagView.setTagSelectedBackgroundColor(ContextCompat.getColor(NextSessionSuggestionsActivity.this, R.color.colorSchema46));
                surveyTags.selectTagView(position);
                // The tag's own text is ignored; the reason comes from the array by position.
                if (position < reasons.length) {
                    selectedReason = reasons[position];
                } else {
                    selectedReason = null;
                }
                refreshSubmitSurveyState();
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });

        // The loop bound of 4 matches the four entries of reasons and must change with it.
        surveyTags.removeAllTags();
        for (int i = 0; i < 4; i++) {
            String reason = reasons[i];
            surveyTags.addTag(reason);
        }
    }

    private void refreshSubmitState() {
        submit.setEnabled(selectedWeek != null);
    }

    public final void refreshSubmitSurveyState() {
        submitSurvey.setEnabled(selectedReason != null);
    }

    public final void loadSessionDetails() {
        // Logged-out users are sent to the welcome screen with the task cleared, and no request is
        // made.
        if (!getSharedPrefs().isLoggedIn()) {
            finishAffinity();
            startActivity(WelcomeActivity.createIntent(this));
            return;
        }

        // Retry re-runs this whole method, including the login check.
        getLoadManager().setOnRetryClickListener(view -> loadSessionDetails());
        getLoadManager().startProgress();
        new TimeSlotsManager(this).getSessionSuggestionsDetails(sessionId, this);
    }

    private void showSessionSuggestionDetails() {
        if (suggestionsDetails == null) {
            return;
        }

        // The hint is three coloured pieces, each followed by a space: the prompt text, the client
        // name (or "~" when null) in a second colour, then the after-session text.
        SpannableStringBuilder hintSpannable = new SpannableStringBuilder();
        SpannableString youDidNotSuggestSpannable = new SpannableString(StringHelper.getString(R.string.youDidnotSuggestTheNextSession) + " ");
        youDidNotSuggestSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSchema8)), 0, youDidNotSuggestSpannable.length(), 0);
        hintSpannable.append(youDidNotSuggestSpannable);

        SpannableString clientNameSpannable = new SpannableString(Utils.checkNull(suggestionsDetails.getClientName(), "~") + " ");
        clientNameSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSchema1)), 0, clientNameSpannable.length(), 0);
        hintSpannable.append(clientNameSpannable);

        SpannableString afterSessionSpannable = new SpannableString(StringHelper.getString(R.string.afterThisSession) + " ");
        afterSessionSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSchema8)), 0, afterSessionSpannable.length(), 0);
        hintSpannable.append(afterSessionSpannable);

        hintLabel.setText(hintSpannable, TextView.BufferType.SPANNABLE);

        if (suggestionsDetails.getSessionInfo() != null) {
            // With date D, start S and end E this gives "D  (S <to text> E)", with two spaces
            // after D; null parts become empty strings, and trim removes only the outer spaces.
            String sessionText = Utils.checkNull(suggestionsDetails.getSessionInfo().getDatePhrase(), "") + " ";
            sessionText += " (" + Utils.checkNull(suggestionsDetails.getSessionInfo().getSlotStartTime(), "") + " " + StringHelper.getString(R.string.to) + " " + Utils.checkNull(suggestionsDetails.getSessionInfo().getSlotEndTime(), "") + ")";
            sessionDetails.setText(sessionText.trim());
            sessionDetailsView.setVisibility(View.VISIBLE);
        } else {
            sessionDetailsView.setVisibility(View.GONE);
        }

        suggestionsTags.removeAllTags();
        // A null week list adds no tags; a week with a null name shows as "~".
        for (SessionSuggestionsDetails.Week week : suggestionsDetails.getWeeks() != null ? suggestionsDetails.getWeeks() : new ArrayList<SessionSuggestionsDetails.Week>()) {
            suggestionsTags.addTag(Utils.checkNull(week.getName(), "~"));
        }
    }

    /**
     * Listener for the remind-me-later dialog: clears the task and opens Home.
     */
    public final void returnHomeAfterReminder() {
        finishAffinity();
        startActivity(HomeActivity.createIntent(this));
    }

    /**
     * Listener for the confirmation shown after a param-0 (survey) submission.
     */
    public final void returnHomeAfterSubmit() {
        finishAffinity();
        startActivity(HomeActivity.createIntent(this));
    }

    /**
     * Listener for the confirmation shown after the email is sent when no time-slots redirect is
     * needed.
     */
    public final void returnHomeAfterSuggestionSent() {
        finishAffinity();
        startActivity(HomeActivity.createIntent(this));
    }

    @Override
    public void onSessionSuggestionsDetailsRetrieved(SessionSuggestionsDetails details, boolean success, String message) {
        // A failure or null details ends progress as failed with the server message; the retry
        // listener set in loadSessionDetails can restart the request.
        if (!success || details == null) {
            getLoadManager().finishProgress(false, message);
            return;
        }
        // Stored before rendering because showSessionSuggestionDetails and the week tag listener
        // both read this field.
        this.suggestionsDetails = details;

        showSessionSuggestionDetails();

        getLoadManager().finishProgress(true);
    }

    @Override
    public void onSessionSuggestionSubmitted(SessionSuggestionResponse response, boolean success, String message) {
        getDialogHelper().hideLoadingDialog();
        if (!success || response == null) {
            getDialogHelper().showErrorDialog(this, StringHelper.getString(R.string.errorFailed), message);
            return;
        }

        // A non-zero week, or a selection that is now null, leads to the message panel; a param-0
        // week came from the survey and ends with the server message in a confirmation.
        if (selectedWeek == null || selectedWeek.getParam() != 0) {
            submittedResponse = response;
            suggestionsView.setVisibility(View.GONE);
            surveyView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
        } else {
            new ConfirmationSlideUpDialog()
                    .setMessage(message)
                    .setListener(this::returnHomeAfterSubmit)
                    .show(this);
        }
    }

    @Override
    public void onSessionSuggestionEmailSent(boolean success, String message) {
        getDialogHelper().hideLoadingDialog();
        if (!success) {
            getDialogHelper().showErrorDialog(this, StringHelper.getString(R.string.errorFailed), message);
            return;
        }

        // The redirect follows the stored response; the hint ends with the chosen week's name, or
        // nothing when it is unavailable.
        if (submittedResponse != null && submittedResponse.isRedirectToAddTimeslots()) {
            messageView.setVisibility(View.GONE);
            noTimeSlotsView.setVisibility(View.VISIBLE);
            noTimeSlotsHint.setText(StringHelper.getString(R.string.youDonotHaveAvailableTimeSlotsInTheUpcoming) + " " + (selectedWeek != null && selectedWeek.getName() != null ? selectedWeek.getName() : ""));
        } else {
            new ConfirmationSlideUpDialog()
                    .setMessage(StringHelper.getString(R.string.nextSessionSuggestionSentToYourClientSuccessfully))
                    .setListener(this::returnHomeAfterSuggestionSent)
                    .show(this);
        }
    }

    /**
     * An id of 0 makes the submit, survey and send handlers ignore taps.
     */
    public static Intent createIntent(Context context, int sessionId) {
        Intent intent = new Intent(context, NextSessionSuggestionsActivity.class);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        return intent;
    }
}
