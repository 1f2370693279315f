/*
 * Gives each user choice a fixed integer code, in groups 0–2 and 10–13.
 */
package com.fenvanor.launchorder

enum class ChoiceAction(val value: Int) {
    MAIN(0),
    DEFER(1),
    SKIP(2),
    YES(10),
    NO(11),
    VM_YES(12),
    VM_NO(13)
}
