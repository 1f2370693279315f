/*
 * Builds a help screen of contact and information actions. Two actions open web pages in
 * AboutWebViewActivity, one fills in the phone dialer with a helpline and extension when the
 * device has telephony, and one opens a donation page in a browser. The tech support action
 * composes an email to a fixed address. The contact email is fetched asynchronously from the
 * server settings for this app id and appended to the email button only when the response arrives;
 * until then, or if the request fails, that button has no click handler.
 */
package com.telvovel.ms.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.fenvanor.sdk.models.Setting;
import com.telvovel.ms.AboutWebViewActivity;
import com.telvovel.ms.R;
import com.telvovel.ms.activity.UserActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutActivity extends UserActivity {

    /**
     * On API 24 and above the legacy mode flag is passed; older devices use the single-argument
     * overload.
     */
    @SuppressWarnings("deprecation") // The only replacement is for api level 24
    public static Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        setGoogleAnalyticViewName("Settings Help");

        Button button = findViewById(R.id.get_started);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), AboutWebViewActivity.class);
                // The page address is passed in the "URL" extra.
                intent.putExtra("URL", "http://app-vendor.example/patient/help/basics/");
                startActivity(intent);
            }
        });

        TextView faq = findViewById(R.id.faq);
        faq.setVisibility(View.VISIBLE);
        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), AboutWebViewActivity.class);
                intent.putExtra("URL", "http://diabetes.app-vendor.example/help/patient/faq2.html");
                startActivity(intent);
            }
        });

        Button lifeline = findViewById(R.id.helpline);
        PackageManager pm = getPackageManager();

        // The number is added to the label even on devices without telephony, so it is always
        // visible as text.
        lifeline.setText(lifeline.getText() + " 1.800.555.0100, ext. 100");

        // A click listener is attached only on devices with telephony; on others the button does
        // nothing when pressed.
        if(pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            lifeline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String ext = "100";
                    final String num = "18005550100";
                    final Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // Builds a tel: URI made of the number, an encoded "#" (%23) and the
                    // extension, so the dialer receives the extension after a pound sign.
                    // ACTION_DIAL only fills in the dialer and does not place the call.
                    callIntent.setData(Uri.parse("tel:"+num+Uri.encode("#")+ext));
                    try
                    {
                        startActivity(callIntent);
                    }
                    catch (ActivityNotFoundException activityException)
                    {
                        // If no dialer app exists, the stack trace is printed and the user sees
                        // nothing.
                        activityException.printStackTrace();
                    }
                }
            });
        }

        Button donate = findViewById(R.id.donate_btn);
        donate.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://secure2.convio.net/charity/site/Donation2?5500.donation=form1&idb=000000000&df_id=5500&mfc_pref=T&amp;df_id=5500&amp;DONATION_LEVEL_ID_SELECTED=1&amp;5500.donation=root")));
        });

        Map<String, String> queries = new HashMap<>();
        // The settings query filters on this app's id through the "query[app_id]" key.
        queries.put("query[app_id]", String.valueOf(APP_ID));

        // The request uses exact matching, with the other arguments passed as they stand.
        Call<List<Setting>> settings = webService.getSettings("exact_match", 0, 1, queries);
        settings.enqueue(new Callback<List<Setting>>() {
            @Override
            public void onResponse(Call<List<Setting>> call, Response<List<Setting>> response) {
                int code = response.code();
                if(code != 200 && code != 201) {
                    Log.e("PIK", "FAILED TO LOAD SETTING");
                } else {
                    List<Setting> settings = response.body();

                    // Only the first setting is used. On a null or empty list the email button
                    // keeps its plain label and gets no listener.
                    if(settings != null && settings.size() >= 1) {
                        Setting setting = settings.get(0);

                        String emailAddress = setting.getFromEmail();
                        TextView emailButton = findViewById(R.id.email);
                        // The fetched address is appended to the button's existing label text.
                        String title = emailButton.getText()+ " " + emailAddress;
                        emailButton.setText(title);
                        emailButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // ACTION_SENDTO with a mailto URI is handled only by email apps;
                                // the address is captured from this response.
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null));
                                try
                                {
                                    startActivity(emailIntent);
                                }
                                catch (ActivityNotFoundException exception)
                                {
                                    exception.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Setting>> call, Throwable t) {
                Log.e("PIK", "FAILED TO LOAD SETTING", t);
            }
        });


        Button website = findViewById(R.id.website);
        // The website label is only text and is given no click action here.
        website.setText(website.getText() + " www.patient-org.example");

        Button techSupport = findViewById(R.id.tech_support_email);
        techSupport.setText(techSupport.getText() + " info@app-vendor.example");

        techSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "info@app-vendor.example", null));
                try
                {
                    startActivity(emailIntent);
                }
                catch (ActivityNotFoundException exception)
                {
                    Log.e("PIK", "Failed to send email", exception);
                }
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clears items inflated elsewhere before the superclass prepare runs; returning true keeps
        // the menu shown with only the "Help" title set.
        menu.clear();
        super.onPrepareOptionsMenu(menu);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle("Help");
        }


        return true;
    }

}
