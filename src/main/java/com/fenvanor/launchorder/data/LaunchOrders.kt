package com.fenvanor.launchorder.data

/**
 * A collection of launch orders. A request requires either an orderID or a collection of
 * patient data - uID, appID, isClin
 *  @param orders the launch order data
 */
data class LaunchOrders(
    val orders: List<Orders>
)
