package com.fenvanor.validatedmeasures

import com.fenvanor.validatedmeasures.models.VmAnswer
import com.fenvanor.validatedmeasures.models.VmResult
import com.fenvanor.validatedmeasures.models.VmResultRequestV1
import com.fenvanor.validatedmeasures.models.VmResultRequestV2
import com.fenvanor.validatedmeasures.models.VmResults
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.util.HashMap
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Relative paths resolve against the Retrofit base URL. Only getValidatedMeasureStatus suspends.
 * The other methods return a Call, which the caller must execute or enqueue. Several methods share
 * a name and path and differ only by parameter types. The multipart saveVmAnswer sends each field
 * as a separate part. Text parts are RequestBody, so they go as plain text; the other parts go
 * through the registered converter, and tag defaults to an empty text when a Kotlin caller omits it.
 */
interface ValidatedMeasuresInterface {

    /**
     * Get vm_status data
     * @param appId
     * @param patientId
     * @param code
     * @return
     */
    @GET("vm_status")
    suspend fun getValidatedMeasureStatus(
        @Query("a") appId: Int,
        @Query("p") patientId: Int,
        @Query("c") code: String
    ) : JsonElement

    /**
     * Get a vm_results data
     * @param patientId
     * @param code
     * @return
     */
    @GET("vm_results")
    fun getValidatedMeasureResults(
        @Query("p") patientId: Int,
        @Query("c") code: String
    ) : Call<VmResults>

    /**
     * Get a specific vm_result data
     * @param patientId
     * @param rId
     * @param code
     * @param appId
     * @return
     */
    @GET("vm_result")
    fun getValidatedMeasureResult(
            @Query("p") patientId: Int,
            @Query("rid") rId: Int,
            @Query("code") code: String,
            @Query("app_id") appId: Int
    ) : Call<VmResult>

    /**
     * Create a new POST vm_result record
     * @param requestInfo
     * @return
     */
    @POST("vm_result")
    fun createValidatedMeasureResult(
        @Body requestInfo: VmResultRequestV1
    ) : Call<VmResult>

    /**
     * Create a new POST vm_result record
     * @param requestInfo
     * @return
     */
    @POST("vm_result")
    fun createValidatedMeasureResult(
        @Body requestInfo: VmResultRequestV2
    ) : Call<VmResult>

    /**
     * Create a new POST vm_result record
     * @param requestInfo
     * @return
     */
    @POST("vm_result")
    fun getValidatedMeasureResult(
            @Body requestInfo: VmResultRequestV2
    ) : Call<VmResult>

    /**
     * Create a new POST vm_parent record
     * @param body
     * @return
     */
    @POST("vm_parent")
    fun setParentValidatedMeasureResult(
            @Body body: ParentVMResult
    ) : Call<VmResult>

    /**
     * Archive a vm_result record
     * @param rId NonMapped primary key for record id
     * @return
     */
    @GET("vm_result_archive")
    fun archiveValidatedMeasureResult(
            @Query("rid") rId:Int
    ) : Call<VmResult>

    /**
     * Create a new Post vm_answer record
     * @param resultId
     * @param answerId
     * @param answer
     * @param answerText
     * @param answerJson
     * @param vmAppsId
     * @param choiceRecId
     * @param tag
     * @return
     */
    @Multipart
    @POST("vm_answer")
    fun saveVmAnswer(
        @Part("rid") resultId: Int,
        @Part("answer_id") answerId: Int,
        @Part("answer") answer: Int,
        @Part("answer_text") answerText: RequestBody,
        @Part("answer_json") answerJson:HashMap<String, Boolean>,
        @Part("vm_apps_id") vmAppsId: Int,
        @Part("choice_recid") choiceRecId: Int,
        @Part("tag") tag: RequestBody = "".toRequestBody()
    ) : Call<Void>

    /**
     * Create a new Post vm_answer record
     * @param vmAnswer
     * @return
     */
    @POST("vm_answer")
    fun saveVmAnswer(
        @Body vmAnswer:VmAnswer
    ) : Call<Void>

    /**
     * Request body for vm_parent. It links a result to a parent result and context. SerializedName
     * fixes the snake_case JSON keys, so renaming the Kotlin properties does not change what is
     * sent.
     */
    data class ParentVMResult(
            @SerializedName("result_id") val resultId: Int,
            @SerializedName("parent_id") val parentId: Int,
            @SerializedName("parent_context") val parentContext: Int
    )
}
