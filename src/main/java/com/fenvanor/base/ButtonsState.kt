package com.fenvanor.base

/**
 * Represents different states of swipe buttons
 */
enum class ButtonsState {
    /**
     * No swipe buttons are shown; the other values name the exposed side.
     */
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
