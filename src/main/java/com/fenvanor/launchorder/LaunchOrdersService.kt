/*
 * Declares the HTTP calls to the launch-order backend and builds a Retrofit client for them
 * through create(). Callers read orders either by one order id or by app, user and clinical flag,
 * fetch app configuration, and post a response to an order. Each call returns an RxJava Single
 * that emits the Gson-parsed body or an error.
 */
package com.fenvanor.launchorder

import com.fenvanor.launchorder.data.ConfigData
import com.fenvanor.launchorder.data.LaunchOrderPost
import com.fenvanor.launchorder.data.LaunchOrderResponse
import com.fenvanor.launchorder.data.LaunchOrders
import com.google.gson.GsonBuilder
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LaunchOrdersService {

    @GET("launch_orders")
    fun getLaunchOrders(@Query("orderID") orderId: Int
    ): Single<LaunchOrders>

    /**
     * Shares the path of the single-order lookup and differs only in its query parameters; isClin
     * is sent as 0 unless given.
     */
    @GET("launch_orders")
    fun getLaunchOrders(@Query("appID") appId: Int, @Query("uID") userId: Int, @Query("isClin") isClin: Int = 0
    ): Single<LaunchOrders>

    @GET("config_service")
    fun getConfig(@Query("appID") appId: Int, @Query("isClin") isClin: Int = 0, @Query("isDev") isDev: Int= 0 ): Single<ConfigData>

    /**
     * The LaunchOrderPost is serialized by Gson as the JSON request body.
     */
    @POST("launch_orders")
    fun setLaunchOrders(@Body launchOrderPost: LaunchOrderPost
    ): Single<LaunchOrderResponse>

    companion object {

        // Every relative path above resolves against this base, so it must keep its trailing
        // slash.
        private const val LAUNCH_ORDERS_BASE_URL = "https:////api.service.example/api-launchorders/1.0/"

        /**
         * Construct the retrofit version of the interface to use
         * @return a retrofit service instance
         */
        fun create(): LaunchOrdersService {
            // Level.NONE logs no traffic.
            val client = OkHttpClient().newBuilder()
                .addInterceptor(
                    HttpLoggingInterceptor().also { it.level = HttpLoggingInterceptor.Level.NONE })
                .build()
            // Lenient mode tolerates malformed JSON replies, and serializeNulls writes null fields
            // instead of dropping them.
            val gson = GsonBuilder()
                .setLenient()
                .serializeNulls()
                .create()
            // The RxJava2 adapter is what lets the methods return Single.
            return Retrofit.Builder()
                .baseUrl(LAUNCH_ORDERS_BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(LaunchOrdersService::class.java)
        }
    }
}
