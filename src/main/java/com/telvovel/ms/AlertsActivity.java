/*
 * Shows the alerts settings layout and passes the view name "Settings Alerts" to an inherited
 * setter; it has no other behaviour.
 */
package com.telvovel.ms;

import android.os.Bundle;

import com.telvovel.ms.activity.UserActivity;

public class AlertsActivity extends UserActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);
        setGoogleAnalyticViewName("Settings Alerts");
    }

}
