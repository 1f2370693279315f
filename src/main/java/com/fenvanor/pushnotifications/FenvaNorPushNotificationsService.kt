/*
 * Builds a Retrofit client for a push-notification registration endpoint and declares its one
 * call. create() sets up an OkHttp client with a logging interceptor at level NONE, a base URL and
 * a Moshi converter, then has Retrofit generate this interface's implementation.
 */
package com.fenvanor.pushnotifications

import com.fenvanor.pushnotifications.models.PushNotificationDevice
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

interface FenvaNorPushNotificationsService {

    companion object {
        fun create(): FenvaNorPushNotificationsService {

            // Logging interceptor for network calls, currently set to log nothing.
            val client = OkHttpClient().newBuilder()
                .addInterceptor(HttpLoggingInterceptor().apply { this.level = HttpLoggingInterceptor.Level.NONE })
                .build()

            // Setup REST client.
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.push-service.example/api-push/7.0/")
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create())
                .build()

            // Create REST service.
            return retrofit.create(FenvaNorPushNotificationsService::class.java)
        }
    }

    /**
     * The relative path resolves against the base URL, whose trailing slash keeps its last
     * segment; the returned Call sends nothing until executed or enqueued.
     */
    @POST("device_register_android")
    fun register(@Body device: PushNotificationDevice): Call<PushNotificationDevice>
}
