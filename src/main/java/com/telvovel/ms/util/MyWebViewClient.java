/*
 * Handles link clicks and finished page loads for a WebView shown by an activity.
 * shouldOverrideUrlLoading passes mailto links to an email app through newEmailIntent and keeps
 * every other link inside the same WebView. onPageFinished reports each finished page to analytics
 * and, when a view name was given, to the application's event tracking. The activity is held
 * through a WeakReference, so the client does not keep a finished activity reachable, and each
 * callback checks it for null first.
 */
package com.telvovel.ms.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.telvovel.ms.R;
import com.telvovel.ms.analytics.AnalyticsSender;
import com.telvovel.ms.analytics.POCAnalytics;
import com.telvovel.ms.application.AppStatusApplication;

import java.lang.ref.WeakReference;

public class MyWebViewClient extends WebViewClient {
    private final WeakReference<AppCompatActivity> mActivityRef;
    /**
     * View name for tracking events; it stays null with the one-argument constructor, which turns
     * those events off.
     */
    private String mGAAnalyticViewName = null;

    public MyWebViewClient (AppCompatActivity activityRef) {
        super ();
        mActivityRef = new WeakReference<> (activityRef);
    }


    public MyWebViewClient (AppCompatActivity activityRef, String gAAnalyticViewName) {
        super ();
        mActivityRef = new WeakReference<> (activityRef);
        mGAAnalyticViewName = gAAnalyticViewName;
    }

    @Override
    public boolean shouldOverrideUrlLoading (WebView view, String url) {
        // Used as the result only for a mailto link whose activity is no longer available.
        boolean ret = super.shouldOverrideUrlLoading (view, url);

        if (url.startsWith ("mailto:")) {
            final Activity activity = mActivityRef.get ();
            // If the activity has been collected, the mailto link is not handled here and ret is
            // returned.
            if (activity != null) {
                // Let MailTo parse the address, subject, body and cc out of the link
                MailTo mt = MailTo.parse (url);
                activity.startActivity (newEmailIntent (mt.getTo (),
                        mt.getSubject (),
                        mt.getBody (),
                        mt.getCc ()));
                view.reload ();
                return true;
            }
        } else {
            // Other links load in this same WebView. The method reports the link as handled.
            view.loadUrl (url);
            return true;
        }

        return ret;
    }

    @Override
    public void onPageFinished (WebView view, String url) {
        super.onPageFinished (view, url);

        AppCompatActivity activity = mActivityRef.get ();
        if (activity == null) {
            return;
        }
        Context context = activity.getBaseContext ();
        // Runs for every finished page, including the reload that follows a mailto link, and sends
        // the URL with the current user id.
        AnalyticsSender.getInstance ().sendPOCAnalytics (POCAnalytics.REFRESH, url, UserRepository.getUserId (context));

        if (mGAAnalyticViewName != null) {
            // Requires the activity's application to be an AppStatusApplication; any other class
            // makes this cast throw ClassCastException.
            AppStatusApplication app = (AppStatusApplication) activity.getApplication ();
            app.sendGATrackEvent (context.getString (R.string.ga_category_view), context.getString (R.string.ga_action_open),
                    mGAAnalyticViewName, url, 1);
        }
    }

    /**
     * Adds only the non-empty fields; address and cc go in as one-element arrays because
     * EXTRA_EMAIL and EXTRA_CC take String arrays.
     */
    private Intent newEmailIntent (String address, String subject, String body, String cc) {
        Intent intent = new Intent (Intent.ACTION_SEND);
        if (address != null && !address.isEmpty () ) {
            intent.putExtra (Intent.EXTRA_EMAIL, new String[]{address});
        }
        if (body != null && !body.isEmpty ()) {
            intent.putExtra (Intent.EXTRA_TEXT, body);
        }
        if (subject != null && !subject.isEmpty ()) {
            intent.putExtra (Intent.EXTRA_SUBJECT, subject);
        }
        if (cc != null && !cc.isEmpty ()) {
            intent.putExtra (Intent.EXTRA_CC, new String[]{cc});
        }
        // The message/rfc822 type marks the content as an email message, so email apps can take
        // the intent.
        intent.setType ("message/rfc822");
        return intent;
    }
}
