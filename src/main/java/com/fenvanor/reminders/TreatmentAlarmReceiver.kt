/*
 * Declares a broadcast receiver whose onReceive takes no action, so any broadcast delivered to it
 * is ignored.
 */
package com.fenvanor.reminders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class TreatmentAlarmReceiver : BroadcastReceiver() {

    companion object {
        private const val PM_TAG = "reminderapp:1"
    }

    override fun onReceive(context: Context, intent: Intent?) {
    }
}
