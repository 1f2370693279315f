/*
 * Declares the remote service's HTTP endpoints as a Retrofit interface: each method describes one
 * request and returns a Call that the caller runs with execute or enqueue. Paths are relative to
 * the base URL chosen in EvergladesServiceGenerator. Bodies are written and replies parsed as JSON
 * through its Gson converter, and a Call<Void> discards whatever body comes back. Most reads share
 * one shape: scope, offset and limit plus a map of extra filter parameters. Most updates are a PUT
 * whose {id} path segment comes from a separate int argument.
 */
package com.fenvanor.sdk.api;

import com.fenvanor.sdk.models.Ability;
import com.fenvanor.sdk.models.Application;
import com.fenvanor.sdk.models.ApplicationQuestionnaire;
import com.fenvanor.sdk.models.Clinician;
import com.fenvanor.sdk.models.ClinicianCodeRequest;
import com.fenvanor.sdk.models.DosageUom;
import com.fenvanor.sdk.models.IngestionMethod;
import com.fenvanor.sdk.models.LabResultStat;
import com.fenvanor.sdk.models.PatientLabResult;
import com.fenvanor.sdk.models.MedicalCondition;
import com.fenvanor.sdk.models.Medication;
import com.fenvanor.sdk.models.MissingTreatmentReason;
import com.fenvanor.sdk.models.Mood;
import com.fenvanor.sdk.models.PatientAdherenceLog;
import com.fenvanor.sdk.models.PatientAsthma;
import com.fenvanor.sdk.models.PatientAsthmaActionMedication;
import com.fenvanor.sdk.models.PatientCaregiver;
import com.fenvanor.sdk.models.PatientClinician;
import com.fenvanor.sdk.models.PatientCliniciansAddParameters;
import com.fenvanor.sdk.models.PatientCliniciansPairings;
import com.fenvanor.sdk.models.PatientDataAux;
import com.fenvanor.sdk.models.PatientDataAuxPost;
import com.fenvanor.sdk.models.PatientEducation;
import com.fenvanor.sdk.models.PatientExacerbation;
import com.fenvanor.sdk.models.PatientFatigueAnswer;
import com.fenvanor.sdk.models.PatientFatigueResult;
import com.fenvanor.sdk.models.PatientGlucose;
import com.fenvanor.sdk.models.PatientJournal;
import com.fenvanor.sdk.models.PatientJournalQuestionnaire;
import com.fenvanor.sdk.models.PatientMedicalCondition;
import com.fenvanor.sdk.models.PatientReminder;
import com.fenvanor.sdk.models.PatientTreatment;
import com.fenvanor.sdk.models.Setting;
import com.fenvanor.sdk.models.SideEffect;
import com.fenvanor.sdk.models.Symptom;
import com.fenvanor.sdk.models.TestType;
import com.fenvanor.sdk.models.TreatmentSchedule;
import com.fenvanor.sdk.models.TreatmentType;
import com.fenvanor.sdk.models.User;
import com.fenvanor.sdk.models.UserAgent;
import com.fenvanor.sdk.models.UserPostRequest;
import com.fenvanor.sdk.models.UserProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Retrofit.create builds the implementation as a run-time proxy. EvergladesObject keeps one such
 * instance in a static field, so requests from every model class share the same client, cookie
 * store and headers. Any cookie the auth reply sets is kept by that store and sent again on later
 * calls such as signout.
 */
public interface EvergladesInterface {

    // USER AUTH BEGIN
    @POST("auth")
    Call<User> auth( @retrofit2.http.Body UserPostRequest request );

    /**
     * Posts the whole User object as the body; with a Void reply, the caller can tell success from
     * failure only by the status code.
     */
    @POST("signout")
    Call<Void> signout( @retrofit2.http.Body User user );
    // USER AUTH END

    // LICENSE CODE BEGIN
    @PUT("patient_clinicians_licensed/{id}")
    Call<List<PatientClinician>> getPatientCliniciansLicensed( @retrofit2.http.Path("id") int id );

    /**
     * Shares its Java name with the PUT above but builds a different request: a GET on the bare
     * collection with scope, offset, limit and p in the query. It is answered by one
     * PatientCliniciansPairings object rather than a list. Retrofit omits each of these values
     * that is null, so passing null for offset and limit sends no paging parameters.
     */
    @GET("patient_clinicians_licensed")
    Call<PatientCliniciansPairings> getPatientCliniciansLicensed( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.Query("p") Integer p );

    @POST("unfound_clinicians")
    Call<Void> addUnfoundClinicians( @retrofit2.http.Query("app_id") int a_id,
                                    @retrofit2.http.Query("patient_id") int p_id,
                                    @retrofit2.http.Query("json_record") HashMap<String, String> json_record);

    @POST("clinicians_licensed")
    Call<Void> addClinician( @retrofit2.http.Body PatientCliniciansAddParameters object );

    /**
     * odkId fills the {id} segment, e.g. 42 gives DELETE patient_clinicians_licensed/42 relative
     * to the base URL.
     */
    @DELETE("patient_clinicians_licensed/{id}")
    Call<Void> deletePatientClinicianLicensed( @retrofit2.http.Path("id") int odkId );
    // LICENSE CODE END

    // USER PROFILE BEGIN
    @GET("http_user_agent")
    Call<UserAgent> getUserAgent();

    /**
     * This method and the three after it all GET user_profiles; getUserProfiles and
     * getMyUserProfile send identical requests for the same arguments, so the method name alone
     * changes nothing on the wire.
     */
    @GET("user_profiles")
    Call<List<UserProfile>> getUserProfiles( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("p") String p );

    /**
     * Adds a as a third query value; Retrofit drops a null a, which makes the request the same as
     * the two-argument form.
     */
    @GET("user_profiles")
    Call<List<UserProfile>> getUserProfiles( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("p") String p, @retrofit2.http.Query("a") String a );

    @GET("user_profiles")
    Call<List<UserProfile>> getMyUserProfile( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("p") String p );

    @GET("user_profiles")
    Call<List<UserProfile>> getMyUserProfile( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("p") String p, @retrofit2.http.Query("a") String a );

    /**
     * Because the reply is Void, any record or id the server returns for the new profile is not
     * available through this call.
     */
    @POST("user_profiles")
    Call<Void> setUserProfile( @retrofit2.http.Body UserProfile object );

    /**
     * The path id comes only from the id argument; Retrofit does not read it from the UserProfile
     * body, and nothing here checks that the two match.
     */
    @PUT("user_profiles/{id}")
    Call<Void> updateUserProfile( @retrofit2.http.Path("id") int id, @retrofit2.http.Body UserProfile object );
    // USER PROFILE END

    // USER PROFILE PREFERENCES BEGIN
    @GET("settings")
    Call<List<Setting>> getSettings( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    // USER PROFILE PREFERENCES END

    // CAREGIVERS BEGIN
    @GET("patient_caregivers")
    Call<List<PatientCaregiver>> getPatientCaregivers( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    /**
     * Unlike most creates, this one sends p in the query next to the body and parses the reply
     * into a PatientCaregiver; a null p is left out of the URL.
     */
    @POST("patient_caregivers")
    Call<PatientCaregiver> setPatientCaregivers( @retrofit2.http.Query("p") Integer p, @retrofit2.http.Body PatientCaregiver object );

    /**
     * odkId is placed in the path; the body carries the caregiver fields that Gson exposes.
     */
    @PUT("patient_caregivers/{id}")
    Call<Void> updatePatientCargivers( @retrofit2.http.Path("id") int odkId, @retrofit2.http.Body PatientCaregiver object );
    // CAREGIVERS END

    // CLINICIAN CODE REQUEST TABLE BEGIN
    @POST("clinician_code_requests")
    Call<Void> setClinicianCodeRequests( @retrofit2.http.Body ClinicianCodeRequest object );

    /**
     * Deletes by path id; with a Void reply, only isSuccessful on the Response says whether it
     * worked.
     */
    @DELETE("clinician_code_requests/{id}")
    Call<Void> deleteClinicianCodeRequests( @retrofit2.http.Path("id") int odkId );

    /**
     * Each filterQueryMap entry becomes its own query parameter after the fixed ones, in the map's
     * iteration order. For example, scope "s", offset 0, limit 20 and {k=v} give
     * clinician_code_requests?scope=s&offset=0&limit=20&k=v. Retrofit rejects a null map, key or
     * value when it builds the request.
     */
    @GET("clinician_code_requests")
    Call<List<ClinicianCodeRequest>> getClinicianCodeRequests( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    /**
     * PUT on the {id} path with the whole request object as the body; no field of the body is used
     * to form the URL.
     */
    @PUT("clinician_code_requests/{id}")
    Call<Void> updateClinicianCodeRequests( @retrofit2.http.Path("id") int odkId, @retrofit2.http.Body ClinicianCodeRequest object );
    // CLINICIAN CODE REQUEST TABLE END

    // CLINICIANS BEGIN
    @GET("clinicians")
    Call<List<Clinician>> getClinicians( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    // CLINICIANS END

    // REFERENCE TABLES BEGIN
    @GET("application_questionnaires")
    Call<List<ApplicationQuestionnaire>> getApplicationQuestionnaires( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    /**
     * This and the reference reads after it, through getTestTypes, only fetch. Apart from
     * getApplications and the two getMedicalConditions overloads, they all take scope, offset,
     * limit and a filter map in that order.
     */
    @GET("abilities")
    Call<List<Ability>> getAbilities( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    @GET("dosage_uoms")
    Call<List<DosageUom>> getDosageUoms( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    @GET("moods")
    Call<List<Mood>> getMoods( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    @GET("missing_treatment_reasons")
    Call<List<MissingTreatmentReason>> getMissingTreatmentReasons( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    @GET("symptoms")
    Call<List<Symptom>> getSymptoms( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    @GET("ingestion_methods")
    Call<List<IngestionMethod>> getIngestionMethods( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    @GET("lab_result_stats")
    Call<List<LabResultStat>> getLabResultStats( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    @GET("medications")
    Call<List<Medication>> getMedications(@retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap);

    /**
     * Takes no offset or limit, so only scope and the filter entries reach the server, and the
     * call itself asks for no paging.
     */
    @GET("applications")
    Call<List<Application>> getApplications(@retrofit2.http.Query("scope") String scope, @retrofit2.http.QueryMap Map<String, String> filterQueryMap);

    @GET("treatment_types")
    Call<List<TreatmentType>> getTreatmentTypes( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    @GET("treatment_schedules")
    Call<List<TreatmentSchedule>> getTreatmentSchedules( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    /**
     * Two overloads reach medical_conditions: this one sends offset and limit with p and a as
     * strings, while the next swaps paging for a filter map. With null offset and limit and an
     * empty map, the two produce the same query.
     */
    @GET("medical_conditions")
    Call<List<MedicalCondition>> getMedicalConditions( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.Query("p") String p, @retrofit2.http.Query("a") String a );

    /**
     * Parameters are added in declaration order, so filter entries land between scope and p in the
     * URL.
     */
    @GET("medical_conditions")
    Call<List<MedicalCondition>> getMedicalConditions( @retrofit2.http.Query("scope") String scope, @retrofit2.http.QueryMap Map<String, String> filterQueryMap, @retrofit2.http.Query("p") String p, @retrofit2.http.Query("a") String a );

    @GET("side_effects")
    Call<List<SideEffect>> getSideEffects(@retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap);

    @GET("test_types")
    Call<List<TestType>> getTestTypes( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    // REFERENCE TABLES END


    // DATA TABLES BEGIN
    @GET("patient_asthma_action_medications")
    Call<List<PatientAsthmaActionMedication>> getPatientAsthamActionMedications( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    /**
     * Unlike the id-path updates, this PUT targets the bare collection with no {id}; p is a
     * primitive int, so it is always written into the query, 0 included.
     */
    @PUT("patient_asthma_action_medications")
    Call<Void> updatePatientAsthmasActionMedications( @retrofit2.http.Query("p") int p, @retrofit2.http.Body PatientAsthmaActionMedication object );
    /**
     * Creates with a Void reply, so the caller gets no parsed record back.
     */
    @POST("patient_asthma_action_medications")
    Call<Void> setPatientAsthmaActionMedications( @retrofit2.http.Body PatientAsthmaActionMedication object );

    /**
     * odkId becomes the {id} segment; the asthma fields go in the JSON body.
     */
    @PUT("patient_asthmas/{id}")
    Call<Void> updatePatientAsthmas( @retrofit2.http.Path("id") int odkId, @retrofit2.http.Body PatientAsthma object );
    @GET("patient_asthmas")
    Call<List<PatientAsthma>> getPatientAsthmas( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    /**
     * The reply is parsed into a PatientAsthma instead of being discarded as it is by the Void
     * creates.
     */
    @POST("patient_asthmas")
    Call<PatientAsthma> setPatientAsthma( @retrofit2.http.Body PatientAsthma object );

    @GET("patient_clinicians")
    Call<List<PatientClinician>> getPatientClinicians( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    @PUT("patient_clinicians/{id}")
    Call<Void> updatePatientClinicians( @retrofit2.http.Path("id") int odkId, @retrofit2.http.Body PatientClinician object );
    @DELETE("patient_clinicians/{id}")
    Call<Void> deletePatientCaregivers( @retrofit2.http.Path("id") int odkId );
    @POST("patient_clinicians")
    Call<Void> setPatientClinicians( @retrofit2.http.Body PatientClinician object );
    /**
     * Same POST as the overload above with a and p added to the query; passing null for both sends
     * exactly what the one-argument form sends.
     */
    @POST("patient_clinicians")
    Call<Void> setPatientClinicians( @retrofit2.http.Query("a") Integer a, @retrofit2.http.Query("p") Integer p, @retrofit2.http.Body PatientClinician object );

    /**
     * p and a go in the query and the record in the body; the reply is parsed back into the same
     * PatientDataAuxPost type that was sent.
     */
    @POST("patient_data_aux")
    Call<PatientDataAuxPost> setPatientDataAux( @retrofit2.http.Query("p") Integer p, @retrofit2.http.Query("a") Integer a, @retrofit2.http.Body PatientDataAuxPost object );
    /**
     * Returns one PatientDataAux object rather than a list, sending p, a and name as query values;
     * any of the three that is null is omitted.
     */
    @GET("patient_data_aux")
    Call<PatientDataAux> getPatientDataAux( @retrofit2.http.Query("p") Integer p, @retrofit2.http.Query("a") Integer a, @retrofit2.http.Query("name") String name );

    /**
     * For patient_educations, this interface declares only this update and the read below; there
     * is no create.
     */
    @PUT("patient_educations/{id}")
    Call<Void> updatePatientEducations( @retrofit2.http.Path("id") int odkId, @retrofit2.http.Body PatientEducation object );
    @GET("patient_educations")
    Call<List<PatientEducation>> getPatientEducations( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    @GET("patient_exacerbations")
    Call<List<PatientExacerbation>> getPatientExacerbations( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    /**
     * Sends a in the query alongside the body and returns the parsed PatientExacerbation; a null a
     * is omitted.
     */
    @POST("patient_exacerbations")
    Call<PatientExacerbation> setPatientExacerbations( @retrofit2.http.Query("a") Integer a, @retrofit2.http.Body PatientExacerbation object );
    @PUT("patient_exacerbations/{id}")
    Call<Void> updatePatientExacerbations( @retrofit2.http.Path("id") int id, @retrofit2.http.Body PatientExacerbation object );

    /**
     * Fatigue answers here and fatigue results below each get the same trio: a paged read, a
     * create that returns the parsed record, and a PUT on {id} with a Void reply.
     */
    @GET("patient_fatigue_answers")
    Call<List<PatientFatigueAnswer>> getPatientFatigueAnswers( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    @POST("patient_fatigue_answers")
    Call<PatientFatigueAnswer> setPatientFatigueAnswers( @retrofit2.http.Body PatientFatigueAnswer object );
    @PUT("patient_fatigue_answers/{id}")
    Call<Void> updatePatientFatigueAnswers( @retrofit2.http.Path("id") int id, @retrofit2.http.Body PatientFatigueAnswer object );

    @GET("patient_fatigue_results")
    Call<List<PatientFatigueResult>> getPatientFatigueResult( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    @POST("patient_fatigue_results")
    Call<PatientFatigueResult> setPatientFatigueResult( @retrofit2.http.Body PatientFatigueResult object );
    @PUT("patient_fatigue_results/{id}")
    Call<Void> updatePatientFatigueResults( @retrofit2.http.Path("id") int id, @retrofit2.http.Body PatientFatigueResult object );

    /**
     * Lab results can be read and created here but have no update or delete method.
     */
    @GET("patient_lab_results")
    Call<List<PatientLabResult>> getPatientLabResults( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    @POST("patient_lab_results")
    Call<PatientLabResult> setPatientLabResults( @retrofit2.http.Body PatientLabResult object );

    /**
     * Reminders are read-only in this interface.
     */
    @GET("patient_reminders")
    Call<List<PatientReminder>> getPatientReminders( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    /**
     * The create's reply is Void; the matching read below takes p and a as strings and, unlike
     * most reads, no filter map.
     */
    @POST("patient_medical_conditions")
    Call<Void> setPatientMedicalConditions( @retrofit2.http.Body PatientMedicalCondition object );
    @GET("patient_medical_conditions")
    Call<List<PatientMedicalCondition>> getPatientMedicalConditions( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.Query("p") String p, @retrofit2.http.Query("a") String a );

    @GET("patient_adherence_logs")
    Call<List<PatientAdherenceLog>> getPatientAdherenceLogs( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    /**
     * a travels in the query and the log in the body; the reply is parsed into a
     * PatientAdherenceLog.
     */
    @POST("patient_adherence_logs")
    Call<PatientAdherenceLog> setPatientAdherenceLog( @retrofit2.http.Query("a") Integer a, @retrofit2.http.Body PatientAdherenceLog object );

    @GET("patient_treatments")
    Call<List<PatientTreatment>> getPatientTreatments( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    /**
     * Creates with a Void reply; changes to an existing treatment go through the {id} PUT below.
     */
    @POST("patient_treatments")
    Call<Void> setPatientTreatments( @retrofit2.http.Body PatientTreatment object );
    @PUT("patient_treatments/{id}")
    Call<Void> updatePatientTreatments( @retrofit2.http.Path("id") int id, @retrofit2.http.Body PatientTreatment object );

    /**
     * Creates a journal questionnaire and returns the parsed reply; the PUT below needs the id as
     * a separate argument.
     */
    @POST("patient_journal_questionnaires")
    Call<PatientJournalQuestionnaire> setPatientJournalQuestionnaire( @retrofit2.http.Body PatientJournalQuestionnaire object );
    @PUT("patient_journal_questionnaires/{id}")
    Call<Void> updatePatientJournalQuestionnaires( @retrofit2.http.Path("id") int id, @retrofit2.http.Body PatientJournalQuestionnaire object );
    @GET("patient_journal_questionnaires")
    Call<List<PatientJournalQuestionnaire>> getPatientJournalQuestionnaires( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    /**
     * Both a and p are Integer, so either may be null and is then left out of the query.
     */
    @POST("patient_journals")
    Call<PatientJournal> setPatientJournals( @retrofit2.http.Query("a") Integer a, @retrofit2.http.Query("p") Integer p, @retrofit2.http.Body PatientJournal object );
    @PUT("patient_journals/{id}")
    Call<Void> updatePatientJournals( @retrofit2.http.Path("id") int id, @retrofit2.http.Body PatientJournal object );
    @GET("patient_journals")
    Call<List<PatientJournal>> getPatientJournals( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );

    /**
     * Only a is sent in the query here; the read below uses the filter map instead.
     */
    @POST("patient_glucoses")
    Call<PatientGlucose> setPatientGlucose( @retrofit2.http.Query("a") Integer a, @retrofit2.http.Body PatientGlucose object );
    @GET("patient_glucoses")
    Call<List<PatientGlucose>> getPatientGlucoses( @retrofit2.http.Query("scope") String scope, @retrofit2.http.Query("offset") Integer offset, @retrofit2.http.Query("limit") Integer limit, @retrofit2.http.QueryMap Map<String, String> filterQueryMap );
    /**
     * Unlike most updates, this PUT has no {id} path; a and p are primitive ints and so are always
     * sent, e.g. a 5 and p 7 give patient_glucoses?a=5&p=7.
     */
    @PUT("patient_glucoses")
    Call<Void> updatePatientGlucose( @retrofit2.http.Query("a") int a, @retrofit2.http.Query("p") int p, @retrofit2.http.Body PatientGlucose object );
    // DATA TABLES END
}
