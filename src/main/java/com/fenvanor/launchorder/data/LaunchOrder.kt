package com.fenvanor.launchorder.data

/**
 * A single launch order.
 *  @param orders the launch order data
 */
data class LaunchOrder(
    val orders: Orders
)
