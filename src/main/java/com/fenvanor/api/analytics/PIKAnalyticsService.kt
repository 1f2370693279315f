/*
 * Declares a Retrofit endpoint that posts one analytics event as a form-encoded body and returns
 * the raw response body in an RxJava Single. create() builds a default OkHttp client and registers
 * the RxJava2 call adapter, which the Single return type requires. The request is only sent when a
 * caller subscribes to the returned Single.
 */
package com.fenvanor.api.analytics

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface PIKAnalyticsService {
    /**
     * The relative path is appended to the base URL, so the request goes to
     * .../api-suite/9.0/event_patient.
     */
    @POST("event_patient")
    @Headers(
            "Content-Type: application/x-www-form-urlencoded",
    )
    @FormUrlEncoded
    fun sendAnalytics(
            @Field("session") sessionId: String,
            @Field("app_id") appId: Int,
            @Field("elapsed") elapsed: Int,
            @Field("user_id") userId: Int,
            @Field("category") category: String,
            @Field("event") event: String,
            @Field("label") label: String,
            @Field("value") value: Int,
            @Field("appname") appName: String,
            @Field("apptype") appType: String,
            @Field("platform") platform: String,
            @Field("metavalue") uid: String
    ): Single<ResponseBody>

    companion object {
        fun create(): PIKAnalyticsService {
            val okhttp = OkHttpClient().newBuilder().build()
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
            // Retrofit rejects a base URL that does not end in "/", so the trailing slash must
            // stay.
            return Retrofit.Builder().baseUrl("https://secureapi.vendor.example/api-suite/9.0/").client(okhttp)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(
                            MoshiConverterFactory.create(
                                    moshi
                            )
                    )
                    .build()
                    .create(PIKAnalyticsService::class.java)
        }
    }
}
