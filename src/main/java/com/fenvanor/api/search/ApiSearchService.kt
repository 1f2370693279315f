/*
 * Defines a Retrofit endpoint that searches clinicians by last name, first name and location, and
 * builds a client for it. The companion's create() wires an OkHttp client and a Moshi converter
 * into Retrofit, so each returned Call decodes its JSON body into ClinicianSearchResults.
 */
package com.fenvanor.api.search

import com.fenvanor.api.search.models.ClinicianSearchResults
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiSearchService {

    /**
     * Resolved against the base URL, which ends in a slash, so this segment is appended to it.
     */
    @GET("clinician")
    fun searchClinicians(
        @Query("app_id") appId: Int,
        @Query("last") lastName: String,
        @Query("first") firstName: String,
        @Query("location") location: String
    ): Call<ClinicianSearchResults>


    companion object {

        const val production = "https://secureapi.vendor.example/api-search/1.0/"

        // Every call builds a fresh OkHttp client, Moshi instance and Retrofit instance.
        fun create(): ApiSearchService {
            val client = OkHttpClient().newBuilder()
                .build()

            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(production)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

            return retrofit.create(ApiSearchService::class.java)
        }
    }

}
