/*
 * Sends app usage events to two analytics back ends: a URL-encoded GET request built by
 * generatePOCAnalyticUrl and run on a RequestTask, and calls to PIKAnalyticsService subscribed on
 * the RxJava io scheduler. sendPOCAnalytics maps a POCAnalytics status to a category and an event,
 * sends both forms, and uses the static startSeconds to report session length on STOP.
 * sendPIKAnalytics keeps the last viewed screen in static fields, so each change of view first
 * reports how long the previous view was open. Every subscription goes into one
 * CompositeDisposable that dispose() ends.
 */
package com.telvovel.ms.analytics;

import com.fenvanor.api.analytics.PIKAnalyticsService;
import com.fenvanor.launchorder.LaunchOrderAnalyticsCallback;
import com.telvovel.ms.util.UserRepository;
import com.telvovel.ms.util.UuidUtils;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class AnalyticsSender implements LaunchOrderAnalyticsCallback {
    /**
     * Created lazily by getInstance; the static view and session fields below are shared by every
     * caller.
     */
    private static AnalyticsSender mInstance;
    private static Date viewTime;
    private static String lastView;

    /**
     * Epoch seconds when the session began; it stays -1 until INITIALIZE or the first REFRESH sets
     * it.
     */
    private static int startSeconds = -1;
    private static final String APP_NAME = "MS";
    private static final String APP_TYPE = "Patient";

    private CompositeDisposable disposables = new CompositeDisposable();
    private PIKAnalyticsService analyticsServices;

    private AnalyticsSender() {
        analyticsServices = PIKAnalyticsService.Companion.create();
        // Installs a process-wide RxJava error handler that drops IOException and
        // InterruptedException, including ones wrapped in UndeliverableException, and logs
        // anything else rather than passing it to RxJava's default handler.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                e = e.getCause();
            }
            if ((e instanceof IOException)) {
                // fine, irrelevant network problem or API that throws on cancellation
                return;
            }
            if (e instanceof InterruptedException) {
                // fine, some blocking code was interrupted by a dispose call
                return;
            }
            Timber.w(e, "Undeliverable exception");
        });
    }

    public static AnalyticsSender getInstance() {
        if (mInstance == null) {
            mInstance = new AnalyticsSender();
        }
        return mInstance;
    }

    public void sendPOCAnalytics(POCAnalytics status, String viewOrUrl, Integer userId) {
        // A null or negative user id sends nothing to either back end.
        if (userId != null && userId >= 0) {
            String analyticsUrl = null;
            switch (status) {
                case INITIALIZE:
                    startSeconds = (int) (System.currentTimeMillis() / 1000);
                    analyticsUrl =
                            generatePOCAnalyticUrl("Initialization", "Start", String.valueOf(userId), 1, userId, APP_NAME, APP_TYPE, null);
                    sendPIKAnalytics("Initialization", "Start", "App Launch");
                    break;
                case STOP:
                    // Example: INITIALIZE at 1,000,000 s followed by STOP at 1,000,600 s reports
                    // 600.
                    int timeElapsed = (int) (System.currentTimeMillis() / 1000);
                    // if we started a session, log time elapsed, otherwise the current time
                    if (startSeconds > 0) {
                        timeElapsed -= startSeconds;
                    }
                    analyticsUrl =
                            generatePOCAnalyticUrl("Session", "End", String.valueOf(userId), timeElapsed, userId, APP_NAME, APP_TYPE, null);
                    sendPIKAnalytics("Session", "End", String.valueOf(userId));
                    break;
                case REFRESH:
                    // if we didnt request an initialization event, set start time here
                    if (startSeconds <= 0) {
                        startSeconds = (int) (System.currentTimeMillis() / 1000);
                    }
                    // A REFRESH without a view name returns before either back end is called,
                    // though startSeconds may already have been set.
                    if (viewOrUrl == null) {
                        Timber.e("POC analytic requires a url or view to be sent, not sending REFRESH");
                        return;
                    }
                    analyticsUrl =
                            generatePOCAnalyticUrl("View", "Open", String.valueOf(userId), 1, userId, APP_NAME, APP_TYPE, viewOrUrl);
                    sendPIKAnalytics("View", "Open", userId + "|" + viewOrUrl);
                    break;
                default:
                    Timber.e("failed to send analytics, invalid status");
                    break;
            }
            // analyticsUrl stays null when encoding failed or when the switch reached its default
            // branch.
            if (analyticsUrl != null) {
                new RequestTask().execute(analyticsUrl);
            } else {
                Timber.e("failed to send analytics, url was not created");
            }
        } else {
            Timber.e("Not logged in, could not send analytics");
        }
    }

    /**
     * userId falls back to 0 when nobody is logged in.
     */
    public void sendPIKAnalytics(String category, String action, String label) {
        int userId = 0;
        if (UserRepository.getLoggedInUser() != null) {
            userId = UserRepository.getLoggedInUser().getId();
        }

        Timber.d("PIK Analytics:" + category + ", action:" + action + ", label" + label);
        String sessionId = UuidUtils.getSessionUuid();
        String deviceId = UuidUtils.getDeviceUuid();
        // When a View event's label differs from the last one, a ViewTime event is sent first for
        // the previous view with the seconds it was open: opening B 45 s after A sends ViewTime
        // with label A and 45. Repeating the same label sends no ViewTime and restarts the timer.
        if (category.equalsIgnoreCase("View")) {
            if (viewTime != null && !label.equalsIgnoreCase(lastView)) {
                Date currentDate = new Date();
                int time = (int) ((currentDate.getTime() - viewTime.getTime()) / 1000);
                Single<ResponseBody> response = analyticsServices.sendAnalytics(sessionId,
                        1, time,
                        userId,
                        category,
                        "ViewTime",
                        lastView,
                        1,
                        "MS" + APP_TYPE,
                        "patient",
                        "Android",
                        deviceId
                );
                Timber.d("PIK Sending:" + sessionId + ", 1, " + time + ", " + userId + ", " + category
                        + ", ViewTime, " + lastView + ", 1, " + "MS" + APP_TYPE
                        + ", patient, Android, " + deviceId);
                disposables.add(response.subscribeOn(Schedulers.io()).subscribe(s -> {
                            Timber.d("successs:" + s);
                        }, e -> Timber.e(e, "Failed to send analytics")
                )
                );
            }
            viewTime = new Date();
            lastView = label;
        }
        // The event itself is sent in every case, with 0 in the slot that carries elapsed seconds
        // in the ViewTime call.
        Single<ResponseBody> response = analyticsServices.sendAnalytics(sessionId,
                1, 0,
                userId,
                category,
                action,
                label,
                1,
                "MS" + APP_TYPE,
                "patient",
                "Android",
                deviceId
        );
        Timber.d("PIK Sending:" + sessionId + ", 1, 0, " + userId + ", " + category
                + ", " + action + ", " + label + ", 1, " + "MS" + APP_TYPE
                + ", patient, Android, " + deviceId);
        disposables.add(response.subscribeOn(Schedulers.io()).subscribe(s -> {
                    Timber.d("sent analytic");
                }, e -> Timber.e(e, "Failed to send analytics")
        )
        );
    }

    /**
     * Disposes every pending send; a disposed CompositeDisposable also disposes anything added to
     * it later, so sends made after this call are cancelled at once.
     */
    public void dispose() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void sendAnalytics(String category, String action, String label) {
        this.sendPIKAnalytics(category, action, label);
    }

    /**
     * Each text value is URL-encoded as UTF-8 so that spaces or ampersands cannot break the query
     * string. The method returns null if a required value cannot be encoded, and a failure on meta
     * returns the URL without MetaValue.
     */
    private String generatePOCAnalyticUrl(String category, String event, String label, int value,
                                          int userId, String appName, String appType, String meta) {
        String url;
        try {
            url = String.format("https://api.example/api-suite/9.0/event_patient"
                            + "?Category=%s&Event=%s&Label=%s&Value=%d&UserID=%s&AppName=%s&AppType=%s&Platform=Android",
                    URLEncoder.encode(category, "UTF-8"), URLEncoder.encode(event, "UTF-8"),
                    URLEncoder.encode(label, "UTF-8"), value, userId, URLEncoder.encode(appName, "UTF-8"),
                    URLEncoder.encode(appType, "UTF-8"), Locale.getDefault());
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "failed to encode url, fix parameters");
            return null;
        }
        if (meta != null) {
            try {
                url = url + "&MetaValue=" + URLEncoder.encode(meta, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Timber.e(e, "failed to encode url, fix metavalue parameter");
            }
        }
        return url;
    }
}
