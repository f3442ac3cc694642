/*
 * Connects the activity's view fields and click methods to its layout, and undoes this on unbind.
 * The constructor finds each view by id under source (the window's decor view by default) and
 * assigns it to the matching activity field. For the five clickable views it wraps the matching
 * activity method in a DebouncingOnClickListener and keeps the view in a field of its own. unbind
 * may run only once: it nulls the activity's fields, removes the listeners and then calls the
 * parent unbind.
 */
package com.alvelor.therapist.Home.NextSessionSuggestions;

import CustomViews.ShadowButton;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class NextSessionSuggestionsActivity_ViewBinding extends BaseActivity_ViewBinding {

  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  public NextSessionSuggestionsActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners; addTimeSlots and remindMeLater have
   * no activity field, so these fields are their only references here.
   */
  public View submitView;
  public View submitSurveyView;
  public View sendView;
  public View addTimeSlotsView;
  public View remindMeLaterView;

  @UiThread
  public NextSessionSuggestionsActivity_ViewBinding(NextSessionSuggestionsActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NextSessionSuggestionsActivity_ViewBinding(final NextSessionSuggestionsActivity target, View source) {
    // The parent binds its own views first.
    super(target, source);

    this.target = target;

    // Reused for each clickable lookup, so the same object is cast into the activity field and
    // stored for unbind.
    View view;
    // A required lookup throws when the id is missing from the layout; the description string
    // names the field in that error.
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView.class);
    target.suggestionsView = Utils.findRequiredView(source, R.id.suggestionsView, "field 'suggestionsView'");
    target.hintLabel = Utils.findRequiredViewAsType(source, R.id.hintLabel, "field 'hintLabel'", TextView.class);
    target.suggestionsTags = Utils.findRequiredViewAsType(source, R.id.suggestionsTags, "field 'suggestionsTags'", TagContainerLayout.class);
    target.sessionDetails = Utils.findRequiredViewAsType(source, R.id.sessionDetails, "field 'sessionDetails'", TextView.class);
    target.sessionDetailsView = Utils.findRequiredView(source, R.id.sessionDetailsView, "field 'sessionDetailsView'");
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitPressed'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", ShadowButton.class);
    submitView = view;
    // Debouncing filters rapid repeat clicks before onSubmitPressed is called, so one quick double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitPressed(p0);
      }
    });
    target.surveyView = Utils.findRequiredView(source, R.id.surveyView, "field 'surveyView'");
    target.surveyTags = Utils.findRequiredViewAsType(source, R.id.surveyTags, "field 'surveyTags'", TagContainerLayout.class);
    target.surveyReasonInput = Utils.findRequiredViewAsType(source, R.id.surveyReasonInput, "field 'surveyReasonInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitSurvey, "field 'submitSurvey' and method 'onSubmitSurveyPressed'");
    target.submitSurvey = Utils.castView(view, R.id.submitSurvey, "field 'submitSurvey'", ShadowButton.class);
    submitSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitSurveyPressed(p0);
      }
    });
    target.messageView = Utils.findRequiredView(source, R.id.messageView, "field 'messageView'");
    target.messageInput = Utils.findRequiredViewAsType(source, R.id.messageInput, "field 'messageInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSendPressed'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", ShadowButton.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendPressed(p0);
      }
    });
    target.noTimeSlotsView = Utils.findRequiredView(source, R.id.noTimeSlotsView, "field 'noTimeSlotsView'");
    target.noTimeSlotsHint = Utils.findRequiredViewAsType(source, R.id.noTimeSlotsHint, "field 'noTimeSlotsHint'", TextView.class);
    // A method-only binding: the view is found and given a listener but is never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.addTimeSlots, "method 'onAddTimeSlotsNowPressed'");
    addTimeSlotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTimeSlotsNowPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remindMeLater, "method 'onAddTimeSlotsLaterPressed'");
    remindMeLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTimeSlotsLaterPressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NextSessionSuggestionsActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.suggestionsView = null;
    target.hintLabel = null;
    target.suggestionsTags = null;
    target.sessionDetails = null;
    target.sessionDetailsView = null;
    target.submit = null;
    target.surveyView = null;
    target.surveyTags = null;
    target.surveyReasonInput = null;
    target.submitSurvey = null;
    target.messageView = null;
    target.messageInput = null;
    target.send = null;
    target.noTimeSlotsView = null;
    target.noTimeSlotsHint = null;

    // Listeners are detached through the stored views, so taps after unbind no longer reach the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
    submitSurveyView.setOnClickListener(null);
    submitSurveyView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    addTimeSlotsView.setOnClickListener(null);
    addTimeSlotsView = null;
    remindMeLaterView.setOnClickListener(null);
    remindMeLaterView = null;

    // The parent clears its own bindings last.
    super.unbind();
  }
}
