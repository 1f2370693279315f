/*
 * Session states that sendPOCAnalytics maps to Initialization, Session End and View Open events.
 */
package com.telvovel.ms.analytics;

public enum POCAnalytics {
    INITIALIZE, STOP, REFRESH
}
