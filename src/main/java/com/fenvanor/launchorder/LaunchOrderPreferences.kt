/*
 * Persists launch orders and per-trigger state in one private SharedPreferences file. The full
 * order list is kept as a single Gson JSON array under one key and filtered by trigger when read.
 * Single orders, deferral timestamps and did-launch flags are stored under keys built from a
 * prefix plus the trigger's value, so each trigger has its own entry. Every write uses apply(), so
 * it is queued asynchronously rather than committed before the call returns.
 */
package com.fenvanor.launchorder

import android.content.Context

import com.fenvanor.launchorder.data.Orders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.EOFException
import java.util.Date

import kotlin.jvm.JvmStatic

import timber.log.Timber

object LaunchOrderPreferences {

    private const val LAUNCH_ORDER_PREFS = "launch_order_prefs"
    private const val LAUNCH_ORDER = "launch_order-"
    private const val LAUNCH_ORDERS = "launch_orders"
    private const val DEFERRED_ORDER = "deferred_order-"
    private const val DID_LAUNCH_ORDER = "did_launch_order-"

    /**
     * Parses the whole stored list, then keeps the orders whose actionTrigger equals
     * trigger.value. A missing key gives a null parse result and malformed JSON is logged and
     * swallowed, so either case returns an empty list.
     */
    @JvmStatic
    fun getLaunchOrdersForTrigger(context: Context, trigger: Trigger): List<Orders> {
        val pref = context.getSharedPreferences(LAUNCH_ORDER_PREFS, Context.MODE_PRIVATE)
        val filteredOrders = ArrayList<Orders>()
        try {
            val serializedOrders = pref.getString(LAUNCH_ORDERS, "") ?: ""
            Timber.d("Getting launch orders from storage: $serializedOrders")
            val orders: List<Orders?>? = Gson().fromJson(serializedOrders, object : TypeToken<List<Orders?>>() {}.type)
            orders?.forEach {
                // The is-check also drops null entries that the JSON array may contain.
                if (it is Orders && it.actionTrigger == trigger.value) {
                    filteredOrders.add(it)
                }
            }
        } catch (ex: RuntimeException) {
            Timber.e(ex, "failed to get response")
        } catch (ex: EOFException) {
            Timber.e(ex, "failed to get response")
        }
        return filteredOrders
    }

    /**
     * Overwrites the entire stored list, so callers must pass every order to keep, for all
     * triggers.
     */
    @JvmStatic
    fun storeLaunchOrders(context: Context, orders: List<Orders>) {
        val pref = context.getSharedPreferences(LAUNCH_ORDER_PREFS, Context.MODE_PRIVATE)
        val serializedOrders = Gson().toJson(orders)
        Timber.d("Storing launch orders to storage: $serializedOrders")
        pref.edit().putString(LAUNCH_ORDERS, serializedOrders).apply()
    }

    // Stores the current time as the moment the order for this trigger was deferred
    fun storeDeferralForTrigger(context: Context, trigger: Trigger) {
        val key = "${DEFERRED_ORDER}${trigger.value}"
        val pref = context.getSharedPreferences(LAUNCH_ORDER_PREFS, Context.MODE_PRIVATE)
        pref.edit().putLong(key, Date().time).apply()
    }

    fun deleteDeferralForTrigger(context: Context, trigger: Trigger) {
        val key = "${DEFERRED_ORDER}${trigger.value}"
        val pref = context.getSharedPreferences(LAUNCH_ORDER_PREFS, Context.MODE_PRIVATE)
        pref.edit().remove(key).apply()
    }

    /**
     * Returns epoch milliseconds from storeDeferralForTrigger, or -1 when no deferral is stored.
     */
    fun getDeferralForTrigger(context: Context, trigger: Trigger): Long {
        val key = "${DEFERRED_ORDER}${trigger.value}"
        val pref = context.getSharedPreferences(LAUNCH_ORDER_PREFS, Context.MODE_PRIVATE)
        return pref.getLong(key, -1)
    }

    /**
     * Removes only this trigger's single-order entry; the list under LAUNCH_ORDERS is left
     * unchanged.
     */
    fun deleteOrder(context: Context, trigger: Trigger) {
        val key = "$LAUNCH_ORDER${trigger.value}"
        val pref = context.getSharedPreferences(LAUNCH_ORDER_PREFS, Context.MODE_PRIVATE)
        pref.getString(LAUNCH_ORDER, "")
        pref.edit().remove(key).apply()
    }

    /**
     * The key comes from the order's own actionTrigger, so a later order for the same trigger
     * replaces the earlier one.
     */
    fun storeOrder(context: Context, order: Orders) {
        val key = "$LAUNCH_ORDER${order.actionTrigger}"
        val pref = context.getSharedPreferences(LAUNCH_ORDER_PREFS, Context.MODE_PRIVATE)
        val serializedOrder = Gson().toJson(order)
        pref.edit().putString(key, serializedOrder).apply()
    }

    /**
     * Returns null when the key is missing; unlike the list reader, a malformed JSON exception is
     * not caught here.
     */
    fun getOrder(context: Context, trigger: Trigger): Orders? {
        val key = "$LAUNCH_ORDER${trigger.value}"
        val pref = context.getSharedPreferences(LAUNCH_ORDER_PREFS, Context.MODE_PRIVATE)
        val serializedOrders = pref.getString(key, "") ?: ""
        return Gson().fromJson(serializedOrders, Orders::class.java)
    }

    /**
     * Divides by 86,400,000 ms with truncation, so 47 hours gives 1 and a toDate before fromDate
     * gives a negative count.
     */
    @JvmStatic
    fun getDaysDifference(fromDate: Date, toDate: Date): Int {
        return (toDate.time - fromDate.time).div(1000 * 60 * 60 * 24).toInt()
    }

    /**
     * Triggers that were never stored read as false.
     */
    fun getDidLaunchTrigger(context: Context, trigger: Trigger): Boolean {
        val key = "${DID_LAUNCH_ORDER}${trigger.value}"
        val pref = context.getSharedPreferences(LAUNCH_ORDER_PREFS, Context.MODE_PRIVATE)
        return pref.getBoolean(key, false)
    }

    fun storeDidLaunchTrigger(context: Context, trigger: Trigger, value: Boolean) {
        val key = "${DID_LAUNCH_ORDER}${trigger.value}"
        val pref = context.getSharedPreferences(LAUNCH_ORDER_PREFS, Context.MODE_PRIVATE)
        pref.edit().putBoolean(key, value).apply()
    }

    /**
     * Rebuilds the list by collecting every Trigger's orders, leaving out this trigger's, and then
     * rewriting it. Because only known Trigger values are collected, stored orders whose
     * actionTrigger matches no Trigger are dropped as well.
     */
    fun removeOrderForTrigger(context: Context, trigger: Trigger) {
        val currentOrders = Trigger.values().flatMap { getLaunchOrdersForTrigger(context, it) }
        val filteredOrders = ArrayList<Orders>()
        currentOrders.forEach {
            if (it.actionTrigger != trigger.value) {
                filteredOrders.add(it)
            }
        }
        storeLaunchOrders(context, filteredOrders)
    }

}
