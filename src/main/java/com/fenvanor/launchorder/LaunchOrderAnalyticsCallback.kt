/*
 * Declares one callback that receives an analytics event as category, action and label strings.
 */
package com.fenvanor.launchorder

interface LaunchOrderAnalyticsCallback {
    fun sendAnalytics(category: String, action: String, label: String)
}
