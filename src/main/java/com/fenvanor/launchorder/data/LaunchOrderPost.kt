package com.fenvanor.launchorder.data

/**
 * An object used to update the launch_order service
 * @param appID the application specific id number
 * @param uID the unique userID
 * @param response the provided response in LaunchOrder
 * @param orderID the order this is in relation to
 * @param isDev a value indicating wether this is a dev request
 * */
data class LaunchOrderPost(val appID: Int, val orderID: Int, val uID: Int,
                           val response: Int, val isDev: Int = 0)
