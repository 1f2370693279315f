/*
 * Represents one adherence log entry whose fields Gson maps to JSON, with the log_on date routed
 * through PALogLogOnSerializer instead of Gson's own date handling. Network work goes through the
 * inherited webService. Its Retrofit calls are queued with enqueue, so results reach the caller's
 * Callback later instead of being returned. copy, equals and hashCode all cover the same thirteen
 * serialized fields, and none of them touches the three transient association objects.
 */
package com.fenvanor.sdk.models;

import android.util.Log;

import com.fenvanor.sdk.api.EvergladesObject;
import com.fenvanor.sdk.api.PALogLogOnSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Callback;

/**
 * Model for one entry under the "patient_treatment_adherence_logs" mapping. Of the four access
 * methods, query and insert send a request; update and delete only log an error.
 */
@SuppressWarnings("WeakerAccess")
public final class PatientAdherenceLog extends EvergladesObject<PatientAdherenceLog>
{
    /**
     * Log tag used by update and delete when they write their error lines.
     */
    private static final String TAG = "PatientAdherenceLog";

    /**
     * Public, non-final statics shared by every PatientAdherenceLog. Reassigning one affects all
     * instances at once.
     */
    public static String MAPPING = "patient_treatment_adherence_logs";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";
    public static boolean USE_SUFFIX = false;
    public static String PORT = "";
    public static String BASE_URL = "";

    //region Initialize serialVersionUID
    private static final long serialVersionUID = 1L;
    //endregion

    //region Public Global Query Scopes
    public static class Scopes
    {
        /**
         * Values for the scope argument of query, which forwards the chosen string unchanged to
         * webService.getPatientAdherenceLogs.
         */
        public static final String COUNT = "count";
        public static final String EXACT_MATCH = "exact_match";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String ALL = "all";
        public static final String ADHERENCE_FOR_DATE_TREATMENT = "adherence_for_date_treatment";
        public static final String CHART_MISSING_DOSES = "chart_missing_doses";
        public static final String FILTER_SCOPE = "filter_scope";
        public static final String MY_ADHERENCE_LOGS = "my_adherence_logs";
        public static final String UNARCHIVED_PATIENT_ADHERE_LOGS = "unarchived_patient_adhere_logs";
        public static final String TREATMENT_ADHERENCE_FOR_DATES = "treatment_adherence_for_dates";
    }
    //endregion

    public static final PatientAdherenceLog copy(PatientAdherenceLog orig)
    {
        // Begins with a fresh instance, so any field that is null in orig stays null. A null orig
        // throws NullPointerException at the first getter.
        PatientAdherenceLog patientAdherenceLogClone = new PatientAdherenceLog();

        if (orig.getId() != null)
        {
            // Each boxed value is rewrapped in a new object with the same value. For example, an
            // appId of 7 becomes a separate Integer 7.
            patientAdherenceLogClone.setId(new Integer(orig.getId().intValue()));
        }

        if (orig.getAppId() != null)
        {
            patientAdherenceLogClone.setAppId(new Integer(orig.getAppId().intValue()));
        }

        if (orig.getArchived() != null)
        {
            patientAdherenceLogClone.setArchived(new Boolean(orig.getArchived().booleanValue()));
        }

        if (orig.getLogOn() != null)
        {
            // Copies the Date by its millisecond value, so later changes to either object's logOn
            // leave the other unaffected.
            patientAdherenceLogClone.setLogOn(new Date(orig.getLogOn().getTime()));
        }

        if (orig.getMedicationDenormalized() != null)
        {
            // The denormalized fields are immutable Strings, so sharing their references is
            // enough.
            patientAdherenceLogClone.setMedicationDenormalized(orig.getMedicationDenormalized());
        }

        if (orig.getMissingTreatmentReasonDenormalized() != null)
        {
            patientAdherenceLogClone.setMissingTreatmentReasonDenormalized(orig.getMissingTreatmentReasonDenormalized());
        }

        if (orig.getMissingTreatmentReasonId() != null)
        {
            patientAdherenceLogClone.setMissingTreatmentReasonId(new Integer(orig.getMissingTreatmentReasonId().intValue()));
        }

        if (orig.getPatientId() != null)
        {
            patientAdherenceLogClone.setPatientId(new Integer(orig.getPatientId().intValue()));
        }

        if (orig.getPatientTreatmentId() != null)
        {
            patientAdherenceLogClone.setPatientTreatmentId(new Integer(orig.getPatientTreatmentId().intValue()));
        }

        if (orig.getTimesMissedPerDay() != null)
        {
            patientAdherenceLogClone.setTimesMissedPerDay(new Integer(orig.getTimesMissedPerDay().intValue()));
        }

        if (orig.getTookMedication() != null)
        {
            patientAdherenceLogClone.setTookMedication(new Boolean(orig.getTookMedication().booleanValue()));
        }

        if (orig.getTreatmentScheduleDenormalized() != null)
        {
            patientAdherenceLogClone.setTreatmentScheduleDenormalized(orig.getTreatmentScheduleDenormalized());
        }

        if (orig.getTreatmentTypeDenormalized() != null)
        {
            patientAdherenceLogClone.setTreatmentTypeDenormalized(orig.getTreatmentTypeDenormalized());
        }

        // Association objects are not copied. The clone's getPatient, getPatientTreatment and
        // getMissingTreatmentReason therefore return null.
        return patientAdherenceLogClone;
    }

    //region Instance Access
    @Override
    public void insert(Callback<PatientAdherenceLog> callback)
    {
        // Sends the object together with its appId, which is null unless set by setAppId, copy or
        // Gson. enqueue returns immediately, and Retrofit later calls onResponse or onFailure on
        // the callback.
        webService.setPatientAdherenceLog(this.getAppId(), this).enqueue(callback);
    }

    @Override
    public void update(final Callback<Void> callback)
    {
        // Makes no request and never invokes callback. A caller waiting on it gets no reply, and
        // the object is left as it was.
        Log.e(TAG, "can not update PatientAdherence log, CALL saveWithObject");
    }

    @Override
    public void delete(Callback<Void> callback)
    {
        // Like update, it sends nothing and never calls callback. It only writes the error line.
        Log.e(TAG, "can not delete PatientAdherence log, CALL saveWithObject WITH ARCHIVE FALSE");
    }

    @Override
    public void query(String scope, Integer page, Integer perPage, Map<String, String> additionalParams, Callback<List<PatientAdherenceLog>> callback)
    {
        // Forwards scope, page, perPage and additionalParams unchanged, null values included.
        // callback later receives the List that Retrofit decodes, or the failure.
        webService.getPatientAdherenceLogs(scope, page, perPage, additionalParams).enqueue(callback);
    }
    //endregion

    //region Association Data
    private transient MissingTreatmentReason missingTreatmentReason = null;
    /**
     * Marked transient, so Java serialization and Gson's default field rules both skip these
     * associations. They also carry no Expose annotation.
     */
    private transient Patient patient = null;
    private transient PatientTreatment patientTreatment = null;
    //endregion

    //region Initialize Expose Fields

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("app_id")
    private Integer appId;

    @Expose
    @SerializedName("archived")
    private Boolean archived;

    /**
     * JsonAdapter makes Gson use PALogLogOnSerializer for this field, taking precedence over any
     * Date adapter registered on the Gson instance.
     */
    @Expose
    @JsonAdapter(PALogLogOnSerializer.class)
    @SerializedName("log_on")
    private Date logOn;

    @Expose
    @SerializedName("medication_denormalized")
    private String medicationDenormalized;

    @Expose
    @SerializedName("missing_treatment_reason_denormalized")
    private String missingTreatmentReasonDenormalized;

    @Expose
    @SerializedName("missing_treatment_reason_id")
    private Integer missingTreatmentReasonId;

    @Expose
    @SerializedName("patient_id")
    private Integer patientId;

    @Expose
    @SerializedName("patient_treatment_id")
    private Integer patientTreatmentId;

    @Expose
    @SerializedName("times_missed_per_day")
    private Integer timesMissedPerDay;

    @Expose
    @SerializedName("took_medication")
    private Boolean tookMedication;

    @Expose
    @SerializedName("treatment_schedule_denormalized")
    private String treatmentScheduleDenormalized;

    @Expose
    @SerializedName("treatment_type_denormalized")
    private String treatmentTypeDenormalized;
    //endregion

    //region Getter and Setter methods
    @Override
    public Integer getId()
    {
        return this.id;
    }

    @Override
    public void setId(Integer id)
    {
        this.id = id;
    }

    public void setIdAsString(String idValue)
    {
        // Integer.parseInt accepts only an optional sign and decimal digits. "15" sets id to 15,
        // while null or "abc" throws NumberFormatException and leaves id as it was.
        setId(Integer.parseInt(idValue));
    }

    public Integer getAppId()
    {
        return this.appId;
    }

    public void setAppId(Integer appId)
    {
        this.appId = appId;
    }

    public Boolean getArchived()
    {
        return this.archived;
    }

    public void setArchived(Boolean archived)
    {
        this.archived = archived;
    }

    public Date getLogOn()
    {
        return this.logOn;
    }

    public void setLogOn(Date logOn)
    {
        this.logOn = logOn;
    }

    public String getMedicationDenormalized()
    {
        return this.medicationDenormalized;
    }

    public void setMedicationDenormalized(String medicationDenormalized)
    {
        this.medicationDenormalized = medicationDenormalized;
    }

    public String getMissingTreatmentReasonDenormalized()
    {
        return this.missingTreatmentReasonDenormalized;
    }

    public void setMissingTreatmentReasonDenormalized(String missingTreatmentReasonDenormalized)
    {
        this.missingTreatmentReasonDenormalized = missingTreatmentReasonDenormalized;
    }

    public Integer getMissingTreatmentReasonId()
    {
        return this.missingTreatmentReasonId;
    }

    public void setMissingTreatmentReasonId(Integer missingTreatmentReasonId)
    {
        this.missingTreatmentReasonId = missingTreatmentReasonId;
    }

    public Integer getPatientId()
    {
        return this.patientId;
    }

    public void setPatientId(Integer patientId)
    {
        this.patientId = patientId;
    }

    public Integer getPatientTreatmentId()
    {
        return this.patientTreatmentId;
    }

    public void setPatientTreatmentId(Integer patientTreatmentId)
    {
        this.patientTreatmentId = patientTreatmentId;
    }

    public Integer getTimesMissedPerDay()
    {
        return this.timesMissedPerDay;
    }

    public void setTimesMissedPerDay(Integer timesMissedPerDay)
    {
        this.timesMissedPerDay = timesMissedPerDay;
    }

    public Boolean getTookMedication()
    {
        return this.tookMedication;
    }

    public void setTookMedication(Boolean tookMedication)
    {
        this.tookMedication = tookMedication;
    }

    public String getTreatmentScheduleDenormalized()
    {
        return this.treatmentScheduleDenormalized;
    }

    public void setTreatmentScheduleDenormalized(String treatmentScheduleDenormalized)
    {
        this.treatmentScheduleDenormalized = treatmentScheduleDenormalized;
    }

    public String getTreatmentTypeDenormalized()
    {
        return this.treatmentTypeDenormalized;
    }

    public void setTreatmentTypeDenormalized(String treatmentTypeDenormalized)
    {
        this.treatmentTypeDenormalized = treatmentTypeDenormalized;
    }

    public MissingTreatmentReason getMissingTreatmentReason()
    {
        return missingTreatmentReason;
    }

    public Patient getPatient(Boolean serverQuery)
    {
        // serverQuery is unboxed for the if test, so passing null throws NullPointerException.
        // Otherwise both branches return the patient association field, one directly and one
        // through getPatient().
        if (serverQuery)
        {
            return getPatient();
        }
        else
        {
            return this.patient;
        }
    }

    public Patient getPatient()
    {
        return patient;
    }

    public PatientTreatment getPatientTreatment()
    {
        return patientTreatment;
    }
    //endregion

    //region Equality definitions
    @Override
    public int hashCode()
    {
        // Hashes the same thirteen fields that equals compares, with id appended last. The
        // transient associations are left out, so two logs that differ only in their loaded
        // Patient objects hash alike. Each step computes total = total * 37 + the field's hash,
        // where null adds 0.
        return new HashCodeBuilder(17, 37)
            .append(this.appId)
            .append(this.archived)
            .append(this.logOn)
            .append(this.medicationDenormalized)
            .append(this.missingTreatmentReasonDenormalized)
            .append(this.missingTreatmentReasonId)
            .append(this.patientId)
            .append(this.patientTreatmentId)
            .append(this.timesMissedPerDay)
            .append(this.tookMedication)
            .append(this.treatmentScheduleDenormalized)
            .append(this.treatmentTypeDenormalized)
            .append(this.id)
            .toHashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // Rejects null and any object whose runtime class is not exactly PatientAdherenceLog.
        if ((obj == null) || (obj.getClass() != this.getClass()))
        {
            return false;
        }

        PatientAdherenceLog rhs = (PatientAdherenceLog) obj;

        // EqualsBuilder compares each pair with equals, treats two nulls as equal, and stops
        // comparing after the first mismatch. logOn values match when their millisecond times are
        // equal.
        return new EqualsBuilder()
            .append(this.appId, rhs.appId)
            .append(this.archived, rhs.archived)
            .append(this.logOn, rhs.logOn)
            .append(this.medicationDenormalized, rhs.medicationDenormalized)
            .append(this.missingTreatmentReasonDenormalized, rhs.missingTreatmentReasonDenormalized)
            .append(this.missingTreatmentReasonId, rhs.missingTreatmentReasonId)
            .append(this.patientId, rhs.patientId)
            .append(this.patientTreatmentId, rhs.patientTreatmentId)
            .append(this.timesMissedPerDay, rhs.timesMissedPerDay)
            .append(this.tookMedication, rhs.tookMedication)
            .append(this.treatmentScheduleDenormalized, rhs.treatmentScheduleDenormalized)
            .append(this.treatmentTypeDenormalized, rhs.treatmentTypeDenormalized)
            .append(this.id, rhs.id)
            .isEquals();
    }
    //endregion
}
