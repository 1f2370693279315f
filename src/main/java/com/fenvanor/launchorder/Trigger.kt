package com.fenvanor.launchorder

/**
 * Enumeration of trigger data for launch order
 * @param value the value of the Trigger
 */
enum class Trigger(val value: Int) {
    /**
     * Values jump from 0 to 200, so always use value, not ordinal.
     */
    HOME(0),
    JOURNAL(200),
    TREATMENTS(201),
    VM_SELECT(202)
}
