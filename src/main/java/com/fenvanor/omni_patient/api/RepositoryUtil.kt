/*
 * Keeps cache timestamps in SharedPreferences under "cacheKey_keyDescriptor". resetCache stores
 * the current epoch seconds, and isCacheStale compares against that value.
 */
package com.fenvanor.omni_patient.api

import android.content.SharedPreferences

@Suppress("HardCodedStringLiteral")
object RepositoryUtil {
    fun isCacheStale(
        sharedPreferences: SharedPreferences,
        cacheKey: String,
        keyDescriptor: String = "",
        cacheLengthSeconds: Long
    ): Boolean {
        val cacheAge = sharedPreferences.getLong("${cacheKey}_$keyDescriptor", -1L)
        return when {
            // A missing key reads as -1, so a cache that was never reset counts as stale.
            cacheAge == -1L -> true
            // For example, stored 1000, now 1400 and length 300 gives 400 > 300, which is stale.
            // An age of exactly 300 still counts as fresh.
            secondsSinceEpoch - cacheAge > cacheLengthSeconds -> true
            else -> false
        }
    }

    fun resetCache(sharedPreferences: SharedPreferences, cacheKey: String, keyDescriptor: String = "") {
        sharedPreferences.edit().putLong("${cacheKey}_$keyDescriptor", secondsSinceEpoch).apply()
    }

    val secondsSinceEpoch: Long
        get() = System.currentTimeMillis() / 1000
}
