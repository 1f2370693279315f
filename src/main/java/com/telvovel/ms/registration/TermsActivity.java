/*
 * Shows the legal terms page in a WebView and reports the user's decision to the calling activity
 * as a result. The result is RESULT_OK only when the positive button is pressed; the negative
 * button or any other exit reports RESULT_CANCELED.
 */
package com.telvovel.ms.registration;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;

import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.util.MyWebViewClient;

public class TermsActivity extends AnyPresenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        setGoogleAnalyticViewName("Legal Terms");

        // The cancelled result is set up front, so leaving with back or any other exit still
        // reports a refusal.
        setResult(RESULT_CANCELED);

        WebView webView = findViewById(R.id.text);
        Button positive = findViewById(R.id.positive);
        Button negative = findViewById(R.id.negative);

        // Scripts are enabled for the terms page, and navigation goes through MyWebViewClient with
        // its label.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new MyWebViewClient(this,"Legal Terms Web Page"));

        positive.setOnClickListener(v -> accept());

        negative.setOnClickListener(v -> cancel());

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            // Home and up navigation are turned off, so only the two buttons decide the outcome.
            actionBar.setHomeButtonEnabled(false);
            actionBar.setTitle(getString(R.string.title_activity_terms));
        }

        // The page is loaded last, after the clients are attached, so they handle this first load.
        webView.loadUrl("https://clinician.app-vendor.example/samples/app_agreements/terms.html");
    }

    private void accept() {
        setResult(RESULT_OK);
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
