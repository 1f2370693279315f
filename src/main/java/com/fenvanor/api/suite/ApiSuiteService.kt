/*
 * Declares a Retrofit HTTP interface whose seven endpoints all target the relative path
 * patient_assets: reads go out as GET query strings, and writes go out as multipart POST forms.
 * The companion's create() builds an OkHttp client and a Moshi instance that carries a yyyy-MM-dd
 * date adapter. It then builds Retrofit against a fixed base URL and returns a generated
 * implementation. Each method returns a Call that sends nothing until it is executed or enqueued,
 * and Moshi decodes the reply into the model classes.
 */
package com.fenvanor.api.suite

import com.fenvanor.api.suite.models.PatientAssetGetResponse
import com.fenvanor.api.suite.models.PatientAssetsReturned
import com.fenvanor.api.suite.models.PatientMetaResponse
import com.fenvanor.api.suite.models.Status
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Interface class for API Suite
interface ApiSuiteService {

    /**
     * Sends pid, date and range as URL query parameters and decodes the reply into
     * PatientAssetGetResponse.
     */
    @GET("patient_assets")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun getPhoto(@Query("pid") pid: Int,
                 @Query("date") date: String,
                 @Query("range") range: Int): Call<PatientAssetGetResponse>

    /**
     * The unnamed data part must be a MultipartBody.Part, which carries its own name and filename.
     * The six named text parts are sent as given.
     */
    @Multipart
    @POST("patient_assets")
    fun insertPhoto(@Part data: MultipartBody.Part,
                    @Part("owner") owner: RequestBody,
                    @Part("owner_id") ownerId: RequestBody,
                    @Part("pid") pid: RequestBody,
                    @Part("caption") caption: RequestBody,
                    @Part("date") date: RequestBody,
                    @Part("suite") suite: RequestBody): Call<PatientAssetsReturned>

    /**
     * Because data is nullable, Retrofit leaves the part out when it is null. This lets a caller
     * change only the metadata of the record named by asset_id.
     */
    @Multipart
    @POST("patient_assets")
    fun updatePhoto(@Part data: MultipartBody.Part?,
                    @Part("owner") owner: RequestBody,
                    @Part("owner_id") ownerId: RequestBody,
                    @Part("pid") pid: RequestBody,
                    @Part("caption") caption: RequestBody,
                    @Part("asset_id") assetId: RequestBody,
                    @Part("date") date: RequestBody,
                    @Part("suite") suite: RequestBody): Call<PatientAssetsReturned>

    /**
     * In this Kotlin overload the Int and String values go through the Moshi converter, so each
     * part body is JSON text, and a caption is sent with quotes. It sends no date or suite parts.
     */
    @Multipart
    @POST("patient_assets")
    fun updatePhoto(@Part data: MultipartBody.Part?,
                    @Part("owner") owner: Int,
                    @Part("owner_id") ownerId: Int,
                    @Part("pid") pid: Int,
                    @Part("caption") caption: String,
                    @Part("asset_id") assetId: Int): Call<Status>

    /**
     * Uses the same method and path as insert and update, so the request line is identical and
     * only the set of parts differs.
     */
    @Multipart
    @POST("patient_assets")
    fun deletePhoto(@Part("owner") owner: RequestBody,
                    @Part("owner_id") ownerId: RequestBody,
                    @Part("pid") pid: RequestBody,
                    @Part("caption") caption: RequestBody,
                    @Part("asset_id") assetId: RequestBody,
                    @Part("date") date: RequestBody,
                    @Part("suite") suite: RequestBody): Call<PatientAssetsReturned>

    @GET("patient_assets")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun getPhotoMeta(@Query("pid") pid: Int,
                     @Query("owner_id") ownerId: Int,
                     @Query("owner") owner: Int,
                     @Query("date") date: String,
                     @Query("suite") suite: Int): Call<PatientMetaResponse>

    /**
     * Sends four text parts and no file part.
     */
    @Multipart
    @POST("patient_assets")
    fun removeAllPhotos(@Part("asset_id") assetId: RequestBody,
                        @Part("pid") pid: RequestBody,
                        @Part("owner") owner: RequestBody,
                        @Part("suite") suite: RequestBody): Call<PatientAssetsReturned>

    companion object {
        /**
         * Function to get a new instance of APISuiteService
         */
        fun create(): ApiSuiteService {

            val builder = OkHttpClient().newBuilder()
            val logging = HttpLoggingInterceptor()
            // At level NONE the interceptor logs nothing, and raising the level would print
            // request and response contents.
            logging.level = HttpLoggingInterceptor.Level.NONE
            builder.addInterceptor(logging)
            val client = builder.build()

            // Adapter to parse date strings within JSON objects.
            val customDateAdapter = object {
                // Locale.US keeps the digits ASCII on any device. SimpleDateFormat is not
                // thread-safe, so @Synchronized on both methods serializes calls on this one
                // shared instance.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

                @ToJson
                @Synchronized
                fun dateToJson(d: Date): String {
                    // Drops the time of day, writing only the four-digit year, month and day.
                    return dateFormat.format(d)
                }

                @FromJson
                @Synchronized
                fun fromJson(s: String): Date {
                    // Throws ParseException on text that does not match the pattern. Parsing is
                    // lenient by default, so an out-of-range month rolls into the next year.
                    return dateFormat.parse(s)
                }
            }

            // KotlinJsonAdapterFactory builds adapters for the data classes by reflection and
            // honors their @Json names. The added object then serves every Date field.
            val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .add(customDateAdapter)
                    .build()
            // The base URL must end in a slash, and patient_assets resolves beneath 8.0/.
            val retrofit = Retrofit.Builder()
                    .baseUrl("https://api.medassets.example/api-suite/8.0/")
                    .client(client)
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build()

            // Produces a dynamic proxy that turns each annotated method call into an HTTP request.
            return retrofit.create(ApiSuiteService::class.java)
        }
    }
}
