/*
 * Opens each link on the signed-out Login screen and checks what WebViewActivity does with it. The
 * activity must receive the URL from LinksHelper as its LINK extra, show the expected title and
 * load that same URL.
 */
package tests.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvelor.therapist.WebView.WebViewActivity;

import helpers.LinksHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tests.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /**
     * Shared check for one link; it ends by pressing back so the next link starts from the Login
     * screen again.
     */
    void assertWebView(AppDriver app, String link, String title) {
        WebViewActivity web = app.activity(WebViewActivity.class);
        assertEquals(link, web.getIntent().getStringExtra("LINK"));
        assertEquals(title, app.text("title"));
        assertEquals(link, shadowOf((WebView) app.view("webView")).getLastLoadedUrl());
        app.back();
    }

    @Test
    public void policyTermsAndSignupOpenInTheWebView() {
        AppDriver app = new AppDriver().launch();
        TextView agreement = (TextView) app.view("agreement");
        // The agreement text carries clickable spans; the test relies on the first being the
        // privacy policy and the second the terms.
        ClickableSpan[] spans = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        spans[0].onClick(agreement);
        assertWebView(app.settle(), LinksHelper.getPrivacyPolicyUrl(), "Privacy policy");
        spans[1].onClick(agreement);
        assertWebView(app.settle(), LinksHelper.getTermsAndConditionsUrl(), "Terms and conditions");
        app.click("signup");
        assertWebView(app, LinksHelper.getJoinAsTherapistUrl(), "Join as a therapist");
    }
}
