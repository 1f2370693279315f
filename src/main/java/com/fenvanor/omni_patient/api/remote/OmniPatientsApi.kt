/*
 * Retrofit interface for the remote patient API. Each call is a suspend function. Calls that
 * return a Response hand back the status code and body, and they do not throw on non-2xx replies.
 * The patient id is sent as query parameter p on reads and as form field p on the conditions
 * update.
 */
package com.fenvanor.omni_patient.api.remote

import com.fenvanor.omni_patient.data.Conditions
import com.fenvanor.omni_patient.data.Config
import com.fenvanor.omni_patient.data.PatientConditionsResponse
import com.fenvanor.omni_patient.data.PatientConditionsStatusResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface OmniPatientsApi {
    @Headers("Content-Type: application/json")
    @GET("conditions")
    suspend fun getConditions(): Response<Conditions>

    @Headers("Content-Type: application/json")
    @GET("patient_conditions")
    suspend fun getPatientConditions(
        @Query("p") patientId: Int
    ): Response<PatientConditionsResponse>

    /**
     * Form-encoded, so p, apps_before and apps_after go as a URL-encoded body, not JSON.
     */
    @FormUrlEncoded
    @POST("patient_conditions")
    suspend fun updatePatientsConditions(
        @Field("p") patientId: Int,
        @Field("apps_before") appsBefore : String,
        @Field("apps_after") appsAfter : String
    ): Response<PatientConditionsStatusResponse>

    @Headers("Content-Type: application/json")
    @GET("doctor_visit")
    suspend fun getAppointments(
        @Query("p") patient: Int
    ): Response<Conditions>

    @Headers("Content-Type: application/json")
    @POST("doctor_visit")
    suspend fun updateAppointments()

    /**
     * isClin defaults to 0, so a caller that leaves it out still sends isClin=0.
     */
    @Headers("Content-Type: application/json")
    @GET("config")
    suspend fun getConfig(
        @Query("user") user: Int,
        @Query("apps") apps: Int,
        @Query("isClin") isClinician: Int = 0,
    ): Response<Config>
}
