/*
 * Walks the screen where, after a session, the therapist suggests when to meet next. open() clears
 * the session's suggestedWeek before the app starts, so each test begins with no suggestion
 * stored. It then launches the activity directly for that csId. One test picks a week, emails the
 * client and is led to adding time slots. The other picks a different tag, answers the survey and
 * returns home. Tags are tapped by their position in a TagContainerLayout.
 */
package tests.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.lujun.androidtagview.TagContainerLayout;

import com.alvelor.therapist.Home.Calendar.AddTimeSlotsActivity;
import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.Home.NextSessionSuggestions.NextSessionSuggestionsActivity;

import backend.Sessions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tests.AppDriver;
import tests.SignIn;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class NextSessionSuggestionsTest {
    static AppDriver open(int csId) {
        Sessions.Session s = Tabs.session(csId);
        s.suggestedWeek = null;
        AppDriver app = SignIn.home();
        app.start(NextSessionSuggestionsActivity.createIntent(app.app, csId));
        app.activity(NextSessionSuggestionsActivity.class);
        return app;
    }

    static void tag(AppDriver app, String tags, int position) {
        app.tap(((TagContainerLayout) app.view(tags)).getTagView(position));
    }

    @Test
    public void aWeekWithNoFreeSlotsLeadsToAddingTimeSlotsAfterTheEmail() {
        AppDriver app = open(7012);
        assertTrue(app.text("hintLabel").contains("karim.s"));
        // The details end with a start and end time on a 12-hour clock in brackets, each as
        // two-digit hour and minutes followed by AM or PM.
        assertTrue(app.text("sessionDetails").matches(".+ \\(\\d\\d:\\d\\d [AP]M to \\d\\d:\\d\\d [AP]M\\)"));
        assertTrue(!app.view("submit").isEnabled());
        // Tag position 2 stores a suggestedWeek of 3, as the assertion below checks.
        tag(app, "suggestionsTags", 2);
        app.click("submit");
        assertEquals(3, (int) Tabs.session(7012).suggestedWeek);
        app.type("messageInput", "Let's meet in three weeks").click("send");
        assertEquals("Let's meet in three weeks", Tabs.session(7012).suggestionEmail);
        // That week has no free slots, so the screen shows a hint and offers adding time slots.
        assertTrue(app.text("noTimeSlotsHint").endsWith("In 3 weeks"));
        app.click("addTimeSlots");
        app.activity(AddTimeSlotsActivity.class);
    }

    @Test
    public void theSurveyTakesAReasonThenGoesHome() {
        AppDriver app = open(7011);
        // Position 4 leads to the survey instead of the email step.
        tag(app, "suggestionsTags", 4);
        app.click("submit");
        assertTrue(app.screen().contains("After-session survey"));
        assertTrue(!app.view("submitSurvey").isEnabled());
        tag(app, "surveyTags", 2);
        app.type("surveyReasonInput", "Moving abroad").click("submitSurvey");
        Sessions.Session s = Tabs.session(7011);
        // Survey tag position 2 is stored as its label text, next to the free-text reason.
        assertEquals("Personal issue", s.notSeeingClientReason);
        assertEquals("Moving abroad", s.notSeeingClientText);
        assertTrue(app.screen().contains("Thank you, your answer has been recorded"));
        app.click("gotIt");
        app.activity(HomeActivity.class);
    }
}
