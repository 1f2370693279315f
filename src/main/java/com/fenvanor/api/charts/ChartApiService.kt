/*
 * Declares a Retrofit endpoint that fetches the chart list for an app id, parsed by Moshi as a
 * JSON array of string arrays. getCharts returns a plain Call, so no call adapter is registered,
 * and the caller must execute or enqueue it.
 */
package com.fenvanor.api.charts

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface ChartApiService {

    /**
     * The path already has a query part, so Retrofit appends appID with "&", e.g.
     * index.php?chart_list&appID=5.
     */
    @GET("index.php?chart_list")
    fun getCharts(@Query("appID") appid: Int): Call<List<List<String>>>

    companion object {
        const val PRODUCTION: String = "https://secureapi.vendor.example/html/mycharts/2.0/"

        fun create(): ChartApiService {
            val okhttp = OkHttpClient().newBuilder()
            val logging = HttpLoggingInterceptor()
            // At NONE the interceptor logs nothing, though it stays in the chain.
            logging.level = HttpLoggingInterceptor.Level.NONE
            okhttp.addInterceptor(logging)

            val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
            return Retrofit.Builder()
                    .baseUrl(PRODUCTION)
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .client(okhttp.build())
                    .build()
                    .create(ChartApiService::class.java)
        }
    }
}
