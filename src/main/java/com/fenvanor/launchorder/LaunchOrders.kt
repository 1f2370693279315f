/*
 * Downloads launch orders for an app and patient, stores them through LaunchOrderPreferences, and
 * later shows the order matching a trigger as a dialog with one list row per choice.
 * getLaunchOrders fills the store. checkLaunchOrdersForTrigger reads it, or falls back to a
 * deferred order, shows the dialog and turns the tapped choice into a navigation, preference
 * cleanup and a response. markLaunchOrdersComplete posts each response (seen, done, defer and so
 * on) to LaunchOrdersService. The per-trigger "did launch" flag blocks repeat dialogs until
 * resetLaunchOrders clears it. The object also keeps a shared disposable set and a cached tone
 * generator.
 */
package com.fenvanor.launchorder

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.fenvanor.launchorder.data.LaunchOrderPost
import com.fenvanor.launchorder.data.Orders
import com.fenvanor.launchorder.databinding.AlertLayoutBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Stateless apart from the two private fields below, so every caller shares the same subscription
 * set and tone generator.
 */
object LaunchOrders {
    private val TAG = LaunchOrders.javaClass.kotlin.simpleName
    /**
     * Holds the response posts made by markLaunchOrdersComplete so dispose() can cancel any that
     * are still in flight; getLaunchOrders uses the caller's set instead.
     */
    private val disposables = CompositeDisposable()
    private const val ANALYTIC_LAUNCH_ORDER_CATEGORY = "Launch Order Action"
    private const val ANALYTIC_LABEL_SEEN = "Seen"
    private const val ANALYTIC_LABEL_COMPLETE = "Complete"
    private const val ANALYTIC_LABEL_DEFER = "Defer"
    private const val ANALYTIC_LABEL_SKIP = "Skip"
    private const val ANALYTIC_LABEL_YES = "Yes"
    private const val ANALYTIC_LABEL_NO = "No"
    private const val ANALYTIC_LABEL_VM_YES = "VM-Yes"
    private const val ANALYTIC_LABEL_VM_NO = "VM-No"


    /**
     * The isDisposed check makes repeated calls harmless.
     */
    fun dispose() {
        if (!disposables.isDisposed) disposables.dispose()
    }

    fun playSound() {
        // The generator is built on first use on the alarm stream at volume 100 (the top of
        // ToneGenerator's 0 to 100 range), then cached in the field below and reused by later
        // calls.
        val tone = toneGenerator ?: ToneGenerator(AudioManager.STREAM_ALARM, 100).also { toneGenerator = it }
        tone.startTone(41, 250)
    }

    private var toneGenerator: ToneGenerator? = null

    /**
     * Fire-and-forget fetch: the network call runs on the IO scheduler and the result is handled
     * on the main thread. A failure is only logged, so whatever orders were stored earlier stay in
     * place.
     */
    fun getLaunchOrders(context: Context, disposable: CompositeDisposable, appId: Int, patientId: Int){

        //Get the Launch Orders
        disposable.add(LaunchOrdersService.create()
                .getLaunchOrders(appId, patientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ orders ->
                    if (orders != null) {
                        Log.d(TAG, "RESPONSE WAS SUCCESSFUL! $orders")
                        // The list is copied into an ArrayList before storing; a null response
                        // stores nothing.
                        LaunchOrderPreferences.storeLaunchOrders(context, ArrayList(orders.orders))
                    }
                }, { e -> Log.d(TAG, "RESPONSE FAILED: " + e.localizedMessage) })
        )
    }

    /**
     * Returns true only when a dialog was actually shown. It returns false when the trigger
     * already fired, when no order matches and nothing deferred is due, or when the order lacks a
     * title or choices. It also returns false for the action codes that are dropped before
     * display.
     */
    fun checkLaunchOrdersForTrigger(context: Context, appId: Int, trigger: Trigger, patientId: Int, analyticsCallback: LaunchOrderAnalyticsCallback?=null): Boolean{
        //Check preferences to see if launch order was already acted upon
        if (LaunchOrderPreferences.getDidLaunchTrigger(context, trigger)) return false

        //Check preferences to see if launch order exists for this trigger
        //If there are multiple, the first match with a title and message is used, otherwise the last match.
        var orderToUse: Orders?=null
        // Example: campaign "Spring" and patient 42 give "Campaign | Spring | 42"; every analytics
        // event for this dialog reuses this label.
        var analyticsLabel: String = ""
        val orders = LaunchOrderPreferences.getLaunchOrdersForTrigger(context, trigger)
        if (orders.isNotEmpty()){
            for (order in orders){
                if (order.actionTrigger == trigger.value){
                    orderToUse = order
                    analyticsLabel = "Campaign | ${order.campaign} | $patientId"
                    if (order.alertTitle.isNotEmpty() && order.alertMessage.isNotEmpty()) break //found a launch order to use
                }
            }
        }else{
            //Check if there are any orders that should be displayed again after deferral
            val deferral = LaunchOrderPreferences.getDeferralForTrigger(context, trigger)
            // The deferral branch is reached only when no stored orders exist for the trigger, and
            // a value of 0 means no deferral is recorded.
            if (deferral > 0L){
                val deferralTime = LaunchOrderPreferences.getDeferralForTrigger(context, trigger)
                val diff = Date().time - deferralTime
                // TimeUnit.convert truncates, so the value is whole days. A deferral stored 30
                // hours ago gives 1 and shows the order; one stored 23 hours ago gives 0 and shows
                // nothing.
                val deferralDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                if (deferralDays > 0){
                    // Reads the single saved order for the trigger. DEFER never calls deleteOrder,
                    // so the order is still there on this path.
                    orderToUse = LaunchOrderPreferences.getOrder(context, trigger)
                    analyticsLabel = "Campaign | ${orderToUse?.campaign} | $patientId"
                }
            }
        }

        // From here on orderToUse is non-null, which the dialog code and the click listener depend
        // on.
        if (orderToUse == null) return false

        //Display the launch order
        val builder = AlertDialog.Builder(context)
        // A title and at least one choice are required. The message may be empty, unlike in the
        // selection loop above.
        val isInflated = if (orderToUse.alertTitle.isNotEmpty() && orderToUse.alertChoices.choices.isNotEmpty()) {
            // The flag is set before the action checks, so even orders dropped below count as
            // launched. The early return at the top then skips this trigger until
            // resetLaunchOrders clears it.
            LaunchOrderPreferences.storeDidLaunchTrigger(context, trigger, true)
            when (orderToUse.action){
                100 -> { //if notifications are enabled for the app, drop the order without showing it
                    val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    if (notificationsEnabled) {
                        //Remove the order from preferences, trigger state stays true
                        LaunchOrderPreferences.removeOrderForTrigger(context, trigger)
                        LaunchOrderPreferences.deleteOrder(context, trigger)
                        return false
                    }
                }
                // Orders with this action are marked launched but never displayed, and they stay
                // in preferences.
                200 -> {
                    return false
                }
            }

            Timber.d("Checking choice ${orderToUse}.action")
            // The titles fill the adapter in the same order as alertChoices.choices, so a list
            // position indexes straight back into that list in the click listener.
            val actionChoices = orderToUse.alertChoices.choices.map { it.title }.toTypedArray()
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            var alert: AlertDialog? = null

            val adapter = ArrayAdapter(context, R.layout.alert_action_item, actionChoices)
            val binding = AlertLayoutBinding.inflate(inflater)
            binding.alertTitle.text = orderToUse.alertTitle
            binding.alertMessage.text = orderToUse.alertMessage
            binding.alertItems.adapter = adapter
            binding.alertItems.choiceMode = ListView.CHOICE_MODE_SINGLE
            // Each tap removes the order from the trigger's order list first, then branches on the
            // tapped choice's action code, posts the matching Response, sends the matching
            // analytics label, and finally closes the dialog.
            binding.alertItems.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val clickedAction = orderToUse.alertChoices.choices[position].action
                //Remove the order from preferences, trigger state stays true
                LaunchOrderPreferences.removeOrderForTrigger(context, trigger)
                Timber.d("position $position pressed which correlates to $clickedAction action")
                when (clickedAction) {
                    ChoiceAction.MAIN.value -> { //perform action
                        markLaunchOrdersComplete(context, appId, patientId, orderToUse.id, Response.DONE)
                        Timber.d("main called with order action: ${orderToUse.action}")
                        when (orderToUse.action) {
                            LaunchOrderAction.SIMPLE_MESSAGE.value -> { //no action, post message
                            }
                            LaunchOrderAction.OPEN_URL.value -> { //open url in WebViewActivity
                                try {
                                    // The activities are looked up by class name at runtime. If
                                    // the class is not present, the exception is only printed, so
                                    // the tap still deletes the order and dismisses the dialog
                                    // without opening anything.
                                    val webViewIntent = Intent(context, Class.forName("com.telvovel.ms.activity.WebViewActivity"))
                                    webViewIntent.putExtra(URL_EXTRA, orderToUse.urlLink)
                                    context.startActivity(webViewIntent)
                                } catch (e: ClassNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                            LaunchOrderAction.VM.value -> { //start VMListActivity
                                showVMList(context, orderToUse.vmCode)
                            }
                            LaunchOrderAction.CARE_TEAM.value -> { //start CareTeamActivity
                                try {
                                    context.startActivity(Intent(context, Class.forName("com.telvovel.ms.CareTeamActivity")))
                                } catch (e: ClassNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                            LaunchOrderAction.CLINICIAN_FINDER.value -> { //no action
                            }
                            LaunchOrderAction.TREATMENTS.value -> { //start EditTreatmentsActivity
                                try {
                                    context.startActivity(Intent(context, Class.forName("com.telvovel.ms.editactivities.EditTreatmentsActivity")))
                                } catch (e: ClassNotFoundException) {
                                    e.printStackTrace()
                                }
                            }
                            LaunchOrderAction.SYSTEM_SETTINGS.value -> { //start Settings Activity
                                // This call has no try/catch, unlike the activity launches above.
                                val settingsIntent = Intent(Settings.ACTION_SETTINGS)
                                context.startActivity(settingsIntent)
                            }
                            LaunchOrderAction.RATE_APP.value -> { //launch market
                                launchMarket(context)
                            }
                        }
                        // After the main action runs, both the saved order and any deferral are
                        // cleared, so this trigger has nothing left to show.
                        LaunchOrderPreferences.deleteOrder(context, trigger)
                        LaunchOrderPreferences.deleteDeferralForTrigger(context, trigger)
                        analyticsCallback?.sendAnalytics(ANALYTIC_LAUNCH_ORDER_CATEGORY, ANALYTIC_LABEL_COMPLETE, analyticsLabel)
                    }
                    ChoiceAction.DEFER.value -> { //defer launch order to next day, do not delete previous order
                        // Only the deferral timestamp is written. The saved order is kept for the
                        // deferral branch, which shows it again once at least a full day has
                        // passed and the launch flag has been reset.
                        LaunchOrderPreferences.storeDeferralForTrigger(context, trigger)
                        markLaunchOrdersComplete(context, appId, patientId, orderToUse.id, Response.DEFER)
                        analyticsCallback?.sendAnalytics(ANALYTIC_LAUNCH_ORDER_CATEGORY, ANALYTIC_LABEL_DEFER, analyticsLabel)
                    }
                    ChoiceAction.SKIP.value -> { //delete the todays launch order and deferral
                        LaunchOrderPreferences.deleteOrder(context, trigger)
                        LaunchOrderPreferences.deleteDeferralForTrigger(context, trigger)
                        markLaunchOrdersComplete(context, appId, patientId, orderToUse.id, Response.SKIP)
                        analyticsCallback?.sendAnalytics(ANALYTIC_LAUNCH_ORDER_CATEGORY, ANALYTIC_LABEL_SKIP, analyticsLabel)
                    }
                    ChoiceAction.YES.value -> { //delete the order and deferral
                        LaunchOrderPreferences.deleteOrder(context, trigger)
                        LaunchOrderPreferences.deleteDeferralForTrigger(context, trigger)
                        markLaunchOrdersComplete(context, appId, patientId, orderToUse.id, Response.YES)
                        analyticsCallback?.sendAnalytics(ANALYTIC_LAUNCH_ORDER_CATEGORY, ANALYTIC_LABEL_YES, analyticsLabel)
                    }
                    ChoiceAction.NO.value -> {     //delete the order and deferral
                        LaunchOrderPreferences.deleteOrder(context, trigger)
                        LaunchOrderPreferences.deleteDeferralForTrigger(context, trigger)
                        markLaunchOrdersComplete(context, appId, patientId, orderToUse.id, Response.NO)
                        analyticsCallback?.sendAnalytics(ANALYTIC_LAUNCH_ORDER_CATEGORY, ANALYTIC_LABEL_NO, analyticsLabel)
                    }
                    ChoiceAction.VM_YES.value -> {     //show the VM results
                        // The VM choices leave the saved order and deferral untouched; they only
                        // post the response and, for VM_YES, open the results screen.
                        markLaunchOrdersComplete(context, appId, patientId, orderToUse.id, Response.VM_YES)
                        showVMResults(context, orderToUse.vmCode, patientId)
                        analyticsCallback?.sendAnalytics(ANALYTIC_LAUNCH_ORDER_CATEGORY, ANALYTIC_LABEL_VM_YES, analyticsLabel)
                    }
                    ChoiceAction.VM_NO.value -> {     //no further action
                        markLaunchOrdersComplete(context, appId, patientId, orderToUse.id, Response.VM_NO)
                        analyticsCallback?.sendAnalytics(ANALYTIC_LAUNCH_ORDER_CATEGORY, ANALYTIC_LABEL_VM_NO, analyticsLabel)
                    }
                }

                // At tap time alert already holds the dialog created below, because the listener
                // only runs after show().
                alert?.let { if (it.isShowing) it.dismiss() }
            }
            builder.setView(binding.root)
            // The dialog must be assigned before show() so the click listener above can dismiss
            // it.
            alert = builder.create()
            // The SEEN response, the optional tone and the Seen analytics event happen when the
            // dialog actually appears, not when it is built.
            alert.setOnShowListener {
                markLaunchOrdersComplete(
                    context,
                    appId,
                    patientId,
                    orderToUse.id,
                    Response.SEEN
                )
                // Any positive playSound value plays the tone.
                if (orderToUse.playSound > 0) LaunchOrders.playSound()
                analyticsCallback?.sendAnalytics(ANALYTIC_LAUNCH_ORDER_CATEGORY, ANALYTIC_LABEL_SEEN, analyticsLabel)
            }
            alert.show()
            true
        } else {
            // The order is left as stored and the launch flag untouched, so a later call with the
            // same trigger looks at it again.
            false
        }

        return isInflated
    }

    private fun showVMList(context: Context, vmCode: String?){
        try {
            // The VM code goes in as the "code" extra; a missing activity class is printed and
            // otherwise ignored.
            val intent = Intent(context, Class.forName("com.fenvanor.validatedmeasures.VMListActivity"))
            intent.putExtra("code", vmCode)
            context.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun showVMResults(context: Context, vmCode: String?, patientId: Int){
        try {
            val intent = Intent(context, Class.forName("com.fenvanor.validatedmeasures.VMResultActivity"))
            intent.putExtra("code", vmCode)
            // Along with the code and patient id, a true IS_CREATING_NEW_VM extra is passed to the
            // results screen.
            intent.putExtra("IS_CREATING_NEW_VM", true)
            intent.putExtra("pid", patientId)
            context.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun launchMarket(context: Context) {
        // The market URI is built from the running app's own package name.
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.unable_to_find_market), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Only the launch flags are cleared; stored orders and deferral timestamps are kept, so the
     * next check can show them again.
     */
    fun resetLaunchOrders(context: Context){
        for (trigger in Trigger.values()){
            LaunchOrderPreferences.storeDidLaunchTrigger(context, trigger, false)
        }
    }


    fun markLaunchOrdersComplete(context: Context, appId: Int, patientId: Int, orderId: Int, response: Response){
        // Every response, from SEEN through VM_NO, goes through here as one post built from the
        // app, order and patient ids plus the response value.
        val orders = LaunchOrderPost(appId, orderId, patientId, response.value, 0)
        val result = LaunchOrdersService.create().setLaunchOrders(orders)
        // No observeOn is set, so the success and failure logs run on the IO thread. Failures are
        // only logged and never retried.
        disposables.add(result.subscribeOn(Schedulers.io())
                .subscribe({ t ->
                    Timber.d("RESPONSE WAS SUCCESSFUL! ${t}")
                }, { e ->
                    Timber.d("RESPONSE FAILED: ${e.localizedMessage}")
                }))
    }

    /**
     * Extra key read by the web view activity that OPEN_URL starts.
     */
    private const val URL_EXTRA = "URL"

    private const val CODE = "code"

    private const val PACKAGE_NAME = "com.telvovel.ms"


}
