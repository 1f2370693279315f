/*
 * Gives each launch-order action a fixed integer code; the codes are not contiguous.
 */
package com.fenvanor.launchorder

enum class LaunchOrderAction(val value: Int) {
    SIMPLE_MESSAGE(0),
    OPEN_URL(1),
    VM(3),
    CARE_TEAM(50),
    CLINICIAN_FINDER(51),
    TREATMENTS(52),
    SYSTEM_SETTINGS(100),
    RATE_APP(110)
}
