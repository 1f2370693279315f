/*
 * Builds Retrofit services for the measures API, sharing one Gson setup and one OkHttp client.
 * Each request passes the logging interceptor, then the header interceptor, then the network.
 * Replies are converted by Gson using the custom Boolean and Date adapters. The Retrofit instance
 * is created on the first createService call and reused afterwards.
 */
package com.fenvanor.validatedmeasures

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ValidateMeasuresServiceGenerator {
    const val DEBUG = false

    private const val TAG = "ValidateMeasuresServiceGenerator"
    /**
     * 900 seconds is 15 minutes, used for both the read and the connect timeout.
     */
    private const val AUTH_TIME_OUT_SECONDS = 900

    const val BLADDER_CONTROL = "BLCS"
    const val DR_VISIT = "DRVISIT"
    const val FATIGUE_SF7B = "PROMIS-FATIGUE-SF7B"
    const val DEPRESSION = "PHQ-9"
    const val STATE_OF_MIND = "PHQ-4"
    const val NAUSEA = "PROMIS-GNV-4A"
    const val DIARRHEA = "PROMIS-GC-6A"
    const val CONSTIPATION = "PROMIS-GC-9A"
    const val SIMPLE_CLINICIAL_COLITIS_ACTIVITY_CODE = "SCCAI"
    const val HARVEY_BRADSHAW_INDEX_CODE = "HBIDX"
    const val COGNITION = "PROMIS-COG"
    const val SURVEY_PAT_SE = "SVY-PAT-SEG-MS"
    const val FOOD_CODE = "FOOD1"

    private const val PROD_SERVICE_ENDPOINT = "https:////secureapi.vendor.example/api-metrics/3.0/"
    private const val PROD_VERSION_ENDPOINT = "3.0"

    private var retrofit: Retrofit? = null

    /**
     * With DEBUG false the level is NONE, so nothing is logged; setting DEBUG to true logs full
     * bodies.
     */
    private val logging = HttpLoggingInterceptor().setLevel(
        if (DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    )

    /**
     * One instance serves both the boxed and the primitive Boolean registrations, so every Boolean
     * field in either form is sent as 1 or 0. Gson also writes null fields explicitly and reads
     * lenient JSON. Registered adapters are consulted before the setDateFormat pattern, so Date
     * fields use DateFormatSerializer.
     */
    private val booleanSerializer = BooleanSerializer()

    // Custom Gson Serializers
    private val gson: Gson = GsonBuilder()
        .serializeNulls()
        .registerTypeAdapter(Date::class.java, DateFormatSerializer())
        .registerTypeAdapter(Boolean::class.javaObjectType, booleanSerializer)
        .registerTypeAdapter(Boolean::class.java, booleanSerializer)
        .registerTypeAdapter(Boolean::class.java, booleanSerializer)
        .setLenient()
        .setDateFormat("yyyy-MM-dd")
        .create()

    /**
     * Logging is added before the header interceptor, so when it is enabled it records each
     * request before Content-Type is forced.
     */
    private val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        .readTimeout(AUTH_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
        .connectTimeout(AUTH_TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
        .addInterceptor(logging)
        .addInterceptor { chain ->
            val original: Request = chain.request()
            // header() replaces any existing Content-Type with application/json, and the method
            // and body are carried over unchanged.
            val requestBuilder: Request.Builder = original.newBuilder().header(
                "Content-Type", "application/json"
            ).method(original.method, original.body)
            val request: Request = requestBuilder.build()
            chain.proceed(request)
        }

    /**
     * Set up the BuilderService for the client JSon responses customization
     */
    private val builder: Retrofit.Builder = Retrofit.Builder()
        .client(httpClient.build())
        .addConverterFactory(
            GsonConverterFactory.create(
                gson
            )
        )

    /**
     *
     * Generate Service with default server URL
     *
     * @param serviceClass  Service class type describe interface with abstracted endpoints
     * @param <S>  Service interface type
     * @return  Implementation of the service interface
     */
    @JvmStatic
    fun <S> createService(serviceClass: Class<S>): S {
        // The base URL is set on the shared builder on every call, but only the first call builds
        // retrofit. Every service therefore comes from that first instance.
        builder.baseUrl(PROD_SERVICE_ENDPOINT)

        if (retrofit == null) retrofit = builder.build()
        return retrofit!!.create(serviceClass)
    }
}
