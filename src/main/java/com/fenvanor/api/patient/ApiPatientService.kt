/*
 * Declares a Retrofit endpoint that fetches featured content for an app and patient id and decodes
 * it into FeaturedContent. create() chains two logging interceptors, a Moshi converter and the
 * RxJava2 call adapter, so the Single result runs the request on subscribe.
 */
package com.fenvanor.api.patient

import com.fenvanor.api.patient.models.FeaturedContent
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiPatientService {

    /**
     * Both ids go in the query string, e.g. featured_content?app_id=3&pid=7.
     */
    @GET("featured_content")
    fun getFeaturedContent(@Query("app_id") appId: Int, @Query("pid") pId: Int): Single<FeaturedContent>

    companion object {
        const val PRODUCTION: String = "https://secureapi.vendor.example/api-patient/9.0/"

        fun create(): ApiPatientService {
            // At NONE it logs no request or response data for any call on this
            // client.
            val bodyLogging = HttpLoggingInterceptor()
            bodyLogging.setLevel(HttpLoggingInterceptor.Level.NONE)
            val okhttp = OkHttpClient().newBuilder()
                .addInterceptor(bodyLogging)
            // Runs after the interceptor above, since interceptors run in the order added. At NONE
            // it logs nothing.
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            okhttp.addInterceptor(logging)
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            return Retrofit.Builder()
                .baseUrl(PRODUCTION)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okhttp.build())
                .build()
                .create(ApiPatientService::class.java)
        }
    }
}
