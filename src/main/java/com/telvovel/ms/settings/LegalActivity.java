/*
 * Shows the legal terms page in a WebView and sends an analytics event each time a page finishes
 * loading. The nested client keeps link navigation inside the same WebView and passes the loaded
 * URL with the event.
 */
package com.telvovel.ms.settings;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvovel.ms.R;
import com.telvovel.ms.activity.AnyPresenceActivity;
import com.telvovel.ms.application.AppStatusApplication;

public class LegalActivity extends AnyPresenceActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        this.setGoogleAnalyticViewName("Legal Terms");

        WebView myWebView = findViewById(R.id.text);
        myWebView.loadUrl("http://clinician.terms.example/samples/app_agreements/termsMSAA.html");
        myWebView.setWebViewClient(new MyWebViewClient());
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            ((AppStatusApplication) getApplication())
                    .sendGATrackEvent(getResources().getString(R.string.ga_category_view),
                            getResources().getString(R.string.ga_action_open), "Legal Terms Web Page", url, 1);
            super.onPageFinished(view, url);
        }
    }
}
