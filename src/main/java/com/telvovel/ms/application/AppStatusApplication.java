/*
 * Application class that reports session analytics and tracks when the app goes to the background
 * and comes back. onCreate plants a Timber tree that forwards logs to Crashlytics, stamps
 * startTime, sends a session-start event, registers this object for activity lifecycle callbacks
 * and registers ScreenOffReceiver for screen-off and shutdown. The callbacks count started
 * activities and record the latest state. onTrimMemory turns a "Stop" state into the background
 * flag plus a stop event, and the next onActivityStarted with that flag set sends a fresh session
 * start. Screen-off only sets the flag; shutdown and onTerminate send the terminate event.
 */
package com.telvovel.ms.application;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.ms.R;
import com.telvovel.ms.analytics.AnalyticsSender;
import com.telvovel.ms.analytics.POCAnalytics;
import com.telvovel.ms.util.UserRepository;

import dagger.hilt.android.HiltAndroidApp;

import java.util.Date;

import timber.log.Timber;

@HiltAndroidApp
public class AppStatusApplication extends Hilt_AppStatusApplication implements Application.ActivityLifecycleCallbacks {
    private static Tracker sTracker;
    /**
     * Name of the most recent activity callback across all activities; a stop is recorded only once
     * no activity remains started, and is cleared once its stop analytics are sent. onTrimMemory reads "Stop"
     * as meaning no activity is visible. It starts empty, so a trim before any callback sends
     * nothing.
     */
    private static String stateOfLifeCycle = "";
    private static String TAG = "AppStatusApplication";
    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero or less means
     * none is visible.
     */
    private int startedActivityCount = 0;
    /**
     * Epoch milliseconds when the current session began; set in onCreate and again on each return
     * from the background.
     */
    private long startTime;
    /**
     * Set by onTrimMemory after a stop and by a screen-off broadcast; the next onActivityStarted
     * consumes it to send a session start, and onActivityCreated clears it.
     */
    public boolean wasInBackground = false;
    private ScreenOffReceiver screenOffReceiver = new ScreenOffReceiver();
    /**
     * onCreate resets this to false, and in this class only the setter below changes it.
     */
    private boolean didGetLaunchOrders = false;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Planted before any other step of onCreate, so later Timber calls in the process reach
        // Crashlytics.
        Timber.plant(new CrashReportingTree());

        Date start = new Date();
        startTime = start.getTime();

        initGoogleAnalytices();
        // Reports the first session start of this process; later starts come from
        // onActivityStarted.
        sendGATrackEvent(getString(R.string.ga_category_session), getString(R.string.ga_action_start), 1);
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenStateFilter.addAction(Intent.ACTION_SHUTDOWN);
        // The receiver is an inner class, so it reads and writes this object's wasInBackground.
        registerReceiver(screenOffReceiver, screenStateFilter);
        didGetLaunchOrders = false;
    }

    public boolean didGetLaunchOrders() {
        return didGetLaunchOrders;
    }
    public void setDidLaunchOrders(boolean didLaunchOrdersSet) {
        didGetLaunchOrders = didLaunchOrdersSet;
    }

    /**
     * VERBOSE and INFO are dropped; every other priority records its tag as a custom key, and only
     * ERROR and DEBUG also log the message and any throwable. So a WARN call updates the tag key
     * but sends no message.
     */
    private static class CrashReportingTree extends Timber.Tree {
        private static final String CRASHLYTICS_KEY_TAG = "tag";

        @Override
        protected void log(int priority, String tag, @NonNull String message, Throwable t) {
            if (priority == Log.VERBOSE || priority == Log.INFO) {
                return;
            }

            // Set on each forwarded call, so a crash report carries the tag of the most recent
            // one.
            FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_TAG, tag);

            if (priority == Log.ERROR || priority == Log.DEBUG) {
                FirebaseCrashlytics.getInstance().log(message);
                if (t != null) {
                    FirebaseCrashlytics.getInstance().recordException(t);
                }
            }
        }
    }

    private void initGoogleAnalytices() {
        // Registering here is what makes the lifecycle callbacks below run for every activity of
        // the process.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Builds "userId|view|ref": the id is left out when no non-negative id is stored, a missing
     * view becomes "MSPatient", and ref with its separator is added only when non-empty. For
     * example id 42, view null, ref "home" gives "42|MSPatient|home"; no id, view "Charts", ref
     * null gives "|Charts".
     */
    private String createGALabel(String viewActive, String ref) {
        StringBuilder gaLabelBuilder = new StringBuilder();

        Integer currentUserId = UserRepository.getUserId(getApplicationContext());
        if (currentUserId != null && currentUserId.intValue() >= 0) {
            gaLabelBuilder.append(currentUserId);
        }
        gaLabelBuilder.append( "|");
        if (viewActive == null || viewActive.isEmpty()) {
            gaLabelBuilder.append( "MSPatient");
        } else {
            gaLabelBuilder.append( viewActive);
        }
        if (ref == null || ref.isEmpty() ) {
            // do nothing
        }  else {
            gaLabelBuilder.append("|");
            gaLabelBuilder.append(ref);
        }
        return gaLabelBuilder.toString();
    }

    /**
     * Form with no label or ref, so the label holds the user id and the default view name.
     */
    public void sendGATrackEvent(String category,
                                 String action,
                                 int time) {
        sendGATrackEvent(category,
                action, null,
                null, time);
    }

    /**
     * Form with no ref and a time of 1.
     */
    public void sendGATrackEvent(String category,
                                 String action,
                                 String label) {
        sendGATrackEvent(category,
                action, label,
                null, 1);
    }

    public void sendGATrackEvent(String category,
                                 String action,
                                 String label,
                                 String ref,
                                 int time) {
        // Every overload funnels here, so all events carry the user-id label format.
        String generatedLabel = createGALabel(label, ref);

        if (category != null && category.equalsIgnoreCase("View")) {
            String [] temps = generatedLabel.split("|");
        }

        AnalyticsSender.getInstance().sendPIKAnalytics(category, action, generatedLabel);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so a base context exists, and before other application code touches
        // classes in secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stateOfLifeCycle = "Create";
        // A newly created activity clears the flag before its own onActivityStarted, so a return
        // that creates an activity sends no session start.
        wasInBackground = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        stateOfLifeCycle = "Start";
        // When switching screens Android starts the new activity before stopping the old one, so
        // the count goes 1, 2, then 1 and never reaches zero mid-switch.
        startedActivityCount++;
        // Only a return from the background sends a new session start and restarts startTime.
        if (wasInBackground) {
            sendGATrackEvent(getString(R.string.ga_category_session),
                    getString(R.string.ga_action_start),
                    1);
            Date start = new Date();
            startTime = start.getTime();

            wasInBackground = false;

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        stateOfLifeCycle = "Resume";
    }

    @Override
    public void onActivityPaused(Activity activity) {
        stateOfLifeCycle = "Pause";
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        // Only the last visible activity stopping records "Stop".
        if (startedActivityCount <= 0) {
            stateOfLifeCycle = "Stop";
        }
    }

    /**
     * Sends the same STOP event as sendTerminateApplicationAnalytics, tagged "MSPatient" with the
     * stored user id.
     */
    public void sendStopApplicationAnalytics() {
        AnalyticsSender.getInstance().sendPOCAnalytics(POCAnalytics.STOP, "MSPatient", UserRepository.getUserId(getApplicationContext()));
        Date now = new Date();
        long secondsUsed = (now.getTime() - startTime) / 1000L;
    }

    public void sendTerminateApplicationAnalytics() {
        AnalyticsSender.getInstance().sendPOCAnalytics(POCAnalytics.STOP, "MSPatient", UserRepository.getUserId(getApplicationContext()));
        Date now = new Date();
        int secondsUsed =  (int) (now.getTime() - startTime)/1000;
    }

    @Override
    public void onTerminate() {
        // Sends the terminate event before handing over to the framework.
        sendTerminateApplicationAnalytics();
        super.onTerminate();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stateOfLifeCycle = "Destroy";
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onTrimMemory(int level) {
        // A trim that arrives while "Stop" is still the latest state counts as leaving the
        // foreground; a later callback such as Destroy replaces "Stop", and the trim then sends
        // nothing.
        if (stateOfLifeCycle.equals("Stop")) {
            wasInBackground = true;
            sendStopApplicationAnalytics();
            // Clearing the state makes repeated trims in one background period send a single stop
            // event.
            stateOfLifeCycle = "";
        }
        super.onTrimMemory(level);
    }
    
    /**
     * Screen-off marks the app as backgrounded without a stop event, so the next activity start
     * after the screen comes back sends a session start; shutdown sends the terminate event.
     */
    class ScreenOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(Intent.ACTION_SHUTDOWN)) {
                sendTerminateApplicationAnalytics();
            } else if (action.equalsIgnoreCase(Intent.ACTION_SCREEN_OFF)) {
                wasInBackground = true;
            }
        }
    }
}
