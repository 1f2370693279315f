/*
 * Firebase messaging service holding helpers for incoming push data. prepUrl rewrites a link and
 * tags it with the logged-in user's id. storeNotificationData saves selected payload fields into
 * the notification_prefs preferences file. handleActionNotification maps a numeric action code
 * through NotificationAction, and createLaunchIntent builds a PendingIntent that opens
 * HomeActivity. The constants name both payload keys and the preference keys they are stored
 * under, which are not always the same.
 */
package com.telvovel.ms.notifications;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;

import com.fenvanor.sdk.models.User;
import com.fenvanor.ui.home.HomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telvovel.ms.util.UserRepository;

import java.util.Map;

import timber.log.Timber;

public class MSMessagingService extends FirebaseMessagingService {

    private final static String TAG = "MSMessagingService";
    public static final String NOTIFICATIONS_PREFERENCE = "notification_prefs";
    public static final String CID = "cid";
    public static final String CAMPAIGN_ID = "campaign_id";
    public static final String VM_CODE = "vm_code";
    public static final String PUSH_VM = "push_vm";
    public static final String ALERT = "alert";
    public static final String ACTION = "act";
    public static final String LINK_URL = "link_url";
    private static final String NOTIFICATION_URL = "notification_url";
    public static final String CLICK_ACTION = "click_action";
    public static final String APS = "aps";
    public static final String BADGE = "badge";


    public static String prepUrl(String url) {
        if (url.contains("suite.atpoc://")) {
            url = url.replace("suite.atpoc://", "https://");
        }
        User user = UserRepository.getLoggedInUser();
        if (user != null && user.getId() != null) {
            if (url.contains("?")) {
                url = url.concat("&apocid=" + user.getId());
            } else {
                url = url.concat("?apocid=" + user.getId());
            }
        }
        return url;
    }

    @Override
    public void onNewToken(String s) {
    }

    /**
     * Negative codes are rejected before the lookup. Unknown non-negative codes map to MESSAGE, so
     * a code such as 17 still returns true. Only codes that map to a constant other than MESSAGE
     * or COMMUNITY return false.
     */
    private boolean handleActionNotification(int action, String message) {
        if (action < 0) {
            return false;
        }

        NotificationAction notificationAction = NotificationAction.getNotificationAction(action);
        boolean consumed = true;

        switch (notificationAction) {
            case MESSAGE:
                getApplicationContext();
                break;
            case COMMUNITY:
                handleCommunity();
                break;
            default:
                consumed = false;
                break;
        }
        return consumed;
    }

    private void handleCommunity() {
    }

    private PendingIntent createLaunchIntent(String clickAction) {
        Intent intent;
        PendingIntent pi;

        intent = new Intent(this, HomeActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addCategory(Intent.ACTION_MAIN);
        intent
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Building through TaskStackBuilder places HomeActivity's declared parent activities
        // beneath it, so back navigation from the notification goes through them. Request code 0
        // with FLAG_UPDATE_CURRENT means every call yields the same PendingIntent, with its extras
        // replaced.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        pi = stackBuilder
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        if (pi == null) {
            Log.e(TAG, "Failed to get activity for notification. ContentIntent will be invalid");
        }
        return pi;
    }

    private void storeNotificationData(Map<String, String> data) {
        //store data needed later
        if (data == null) {
            return;
        }
        Timber.d("received the following data values:");

        SharedPreferences sp = getSharedPreferences(NOTIFICATIONS_PREFERENCE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Payload keys are renamed on storage: cid goes under campaign_id and vm_code under
        // push_vm, while link_url is first passed through prepUrl. Keys absent from the payload
        // are skipped, so values saved from an earlier notification stay in place.
        String link = data.get(LINK_URL);

        if (link != null) {
            editor.putString(LINK_URL, prepUrl(link));
        }

        String cid = data.get(CID);
        if (cid != null) {
            editor.putString(CAMPAIGN_ID, cid);
        }

        String vmCode = data.get(VM_CODE);
        if (vmCode != null) {
            editor.putString(PUSH_VM, vmCode);
        }

        String alert = data.get(ALERT);
        if (alert != null) {
            editor.putString(ALERT, alert);
        }

        editor.apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }
}
