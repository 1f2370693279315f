/*
 * Shows a web page in a WebView whose address comes from the launching Intent's "URL" extra, with
 * JavaScript enabled and page handling given to MyWebViewClient; the action bar title is reset to
 * "Help" whenever the options menu is prepared.
 */
package com.telvovel.ms;

import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;

import com.telvovel.ms.activity.UserActivity;
import com.telvovel.ms.util.MyWebViewClient;

public class AboutWebViewActivity extends UserActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_webview);

        WebView helpAboutWebView = (WebView) findViewById(R.id.help_about_webview);

        String url = getIntent().getStringExtra("URL");
        // Without the extra nothing is loaded and the WebView stays blank.
        if(url != null) {
            helpAboutWebView.loadUrl(url);
        }

        helpAboutWebView.getSettings().setJavaScriptEnabled(true);
        helpAboutWebView.setWebViewClient(new MyWebViewClient(this));
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        getSupportActionBar().setTitle("Help");

        return true;
    }


}
