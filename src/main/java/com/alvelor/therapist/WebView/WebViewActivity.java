/*
 * Opens a URL inside the app in a WebView, with a title shown above it. Callers build the
 * launching intent with createIntent, and onCreate reads both extras back from that intent.
 */
package com.alvelor.therapist.WebView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.R;

/**
 * Shows the page in the LINK extra inside the app, under the TITLE extra.
 */
public class WebViewActivity extends BaseActivity {
    public static final String LINK_KEY = "LINK";
    public static final String TITLE_KEY = "TITLE";

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.webView)
    WebView webView;

    public static Intent createIntent(Context context, String url) {
        // The null title is stored as the extra, and onCreate then shows it as empty text.
        return createIntent(context, url, null);
    }

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(LINK_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must run before the views are used, because title and webView stay null until it fills
        // them.
        ButterKnife.bind(this);

        title.setText(getIntent().getStringExtra(TITLE_KEY));
        // Links inside the page open here rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String link = getIntent().getStringExtra(LINK_KEY);
        // Without a link extra the WebView stays blank and no request is made.
        if (link != null) webView.loadUrl(link);
    }
}
