package com.fenvanor.launchorder

/**
 * Enumeration of response data for launch order
 * @param value the value of the Response
 */
enum class Response(val value: Int) {
    /**
     * Wire values are explicit and SEEN is -1, so value never equals ordinal.
     */
    SEEN(-1),
    SKIP(0),
    DEFER(1),
    DONE(2),

    YES (3),
    NO(4),
    VM_YES (5),
    VM_NO (6)
}
