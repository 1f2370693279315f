/*
 * Fetches validated-measure status for a user from a remote service, caches it in private shared
 * preferences, and maps the cached days count to a badge value. updateVMStatusForApp sends one
 * request per measure code. Each request runs on an IO coroutine, and a non-null reply goes to
 * handleVMStatusResponse on the main thread, which stores a boolean and a days int under keys
 * suffixed with the code. badgeColorForVM only reads those stored days, so it returns its default
 * until a reply has been stored.
 */
package com.fenvanor.util

import android.content.Context

import com.fenvanor.validatedmeasures.ValidateMeasuresServiceGenerator
import com.fenvanor.validatedmeasures.ValidatedMeasuresInterface
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VmStatusUtils {

    const val VM_STATUS_KEY = "vm_status_"
    const val VM_DAYS_KEY = "vm_days_"
    const val VM_PREFERENCES = "validated_measures_preferences"

    const val VM_STATUS = "vm_status"
    const val DAYS_LEFT = "days_left"

    @JvmStatic
    fun updateVMStatusForApp(context: Context, userId: Int) {
        // Negative ids send nothing; otherwise three independent requests run, and their
        // completion order is not fixed.
        if(userId < 0) return
        updateVMStatus(context, userId, "PROMIS-COG")
        updateVMStatus(context, userId, "PHQ-9")
        updateVMStatus(context, userId, "BLCS")
    }

    @JvmStatic
    fun badgeColorForVM(context: Context, vmCode: String): Int {
        val sharedPreferences = context.getSharedPreferences(VM_PREFERENCES, Context.MODE_PRIVATE)
        // A missing entry defaults to 1, giving badge 1. For example, days of -3 give 3, days of
        // -2 or 0 give 2, and days of 5 give 1.
        val vmDays = sharedPreferences.getInt(VM_DAYS_KEY + vmCode, 1)
        return when {
            vmDays < -2 -> 3
            vmDays <= 0 -> 2
            else -> 1
        }
    }

    @JvmStatic
    fun updateVMStatus(context: Context, userId: Int, vmCode: String) {
        val vmi = ValidateMeasuresServiceGenerator.createService(ValidatedMeasuresInterface::class.java)
        // Each call builds its own scope that nothing cancels. Any exception becomes null, so a
        // failed request leaves the stored values unchanged.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            val jsonElement = try { vmi.getValidatedMeasureStatus(1, userId, vmCode) } catch (e: Exception) { null }
            // Store the response on the main thread
            if (jsonElement != null) {
                withContext(Dispatchers.Main){
                    handleVMStatusResponse(context, jsonElement, vmCode)
                }
            }
        }
    }

    @JvmStatic
    internal fun handleVMStatusResponse(context: Context, response: JsonElement, vmCode: String) {
        val sharedPreferences = context.getSharedPreferences(VM_PREFERENCES, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        if (response is JsonArray) {
            // Every item writes the same two keys, so the last element wins, and an empty array
            // stores nothing.
            for (item in response) {
                val vmStatus = item.asJsonObject[VM_STATUS].asInt
                val daysLeft = item.asJsonObject[DAYS_LEFT].asInt
                if (vmStatus == 1) {
                    editor.putBoolean(VM_STATUS_KEY + vmCode, true)
                } else {
                    editor.putBoolean(VM_STATUS_KEY + vmCode, false)
                }
                editor.putInt(VM_DAYS_KEY + vmCode, daysLeft)
            }
        } else if (response is JsonObject) {
            val vmStatus = response[VM_STATUS].asInt
            val daysLeft = response[DAYS_LEFT].asInt
            if (vmStatus == 1) {
                editor.putBoolean(VM_STATUS_KEY + vmCode, true)
            } else {
                editor.putBoolean(VM_STATUS_KEY + vmCode, false)
            }
            editor.putInt(VM_DAYS_KEY + vmCode, daysLeft)
        }
        editor.apply()
    }
}
