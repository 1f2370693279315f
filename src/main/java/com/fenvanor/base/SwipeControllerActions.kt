package com.fenvanor.base

/**
 * Interface for handle interactions with swipe state changes
 */
interface SwipeControllerActions {
    /**
     * position identifies the swiped item whose right-side button was clicked.
     */
    fun onRightClicked(position: Int)
}
