/*
 * Builds one Retrofit client for the patient API the first time the object is touched, and hands
 * it out through getApiService. Every request passes through OkHttp with a logging interceptor,
 * and Gson parses the JSON replies into the data classes. The integer constants give names to
 * numbered component types.
 */
package com.fenvanor.omni_patient.api.remote

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object OmniPatientsApiService {
    private const val VERSION = "1.1"
    /**
     * Relative paths in OmniPatientsApi, such as "conditions", resolve against this base. Retrofit
     * requires a base URL that ends with a slash, as this one does.
     */
    private const val BASE_URL = "https://api.example/api-omni-patient/$VERSION/"

    /**
     * Component type codes are plain Int constants and are inlined where they are used.
     */
    const val COMPONENT_TYPE_JOURNAL = 0
    const val COMPONENT_TYPE_VM = 1
    const val COMPONENT_TYPE_MEASURES = 2
    const val COMPONENT_TYPE_URL = 3
    const val COMPONENT_TYPE_LEARN = 4
    const val COMPONENT_TYPE_CHARTS = 5
    const val COMPONENT_TYPE_TREATMENTS = 6
    const val COMPONENT_TYPE_CARE_TEAM = 7
    const val COMPONENT_TYPE_CONDITIONS = 8
    const val COMPONENT_TYPE_APPOINTMENTS = 9
    const val COMPONENT_TYPE_HEART = 10
    const val COMPONENT_TYPE_EXACERBATION = 11
    const val COMPONENT_TYPE_FLARE = 12
    const val COMPONENT_TYPE_GLUCOSE = 13
    const val COMPONENT_TYPE_COMMUNITY = 14
    const val COMPONENT_TYPE_TIPS = 15
    const val COMPONENT_TYPE_NEWS = 16
    const val COMPONENT_TYPE_INLINE_CHART = 17
    const val COMPONENT_TYPE_MESSAGE = 18
    const val COMPONENT_TYPE_VIDEO = 19
    const val COMPONENT_TYPE_PODCAST = 20
    const val COMPONENT_TYPE_COMPONENT_TYPES = 21
    const val COMPONENT_TYPE_MS_FATIGUE = 22
    const val COMPONENT_TYPE_PROSTATE_STATUS = 21

    /**
     * Builds a fresh OkHttp client and Retrofit instance on each call. It is called only once,
     * from the apiService initialiser.
     */
    private fun getRetrofit(): Retrofit {
        val interceptor = HttpLoggingInterceptor().apply {
            // NONE keeps headers and request and response bodies out of the device log.
            level = HttpLoggingInterceptor.Level.NONE
        }

        val httpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Created once during object initialisation, so every getApiService call returns the same
     * proxy.
     */
    private val apiService: OmniPatientsApi = getRetrofit().create(OmniPatientsApi::class.java)

    fun getApiService(): OmniPatientsApi = apiService
}
