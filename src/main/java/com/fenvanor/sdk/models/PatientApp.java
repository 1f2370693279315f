/*
 * Links a patient id to an app id as a small Gson-mapped record. Its copy, equals and hashCode
 * each cover the same three fields: id, appId and patientId. The patient association field is
 * outside all three and is not copied.
 */
package com.fenvanor.sdk.models;

import com.fenvanor.sdk.api.EvergladesObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Callback;

/**
 * Final, so the exact getClass check in equals is never bypassed by a subclass.
 */
public final class PatientApp extends EvergladesObject<PatientApp>
{
    private static final String TAG = "PatientApp";

    /**
     * Public, non-final statics shared by every PatientApp. Any code can reassign them for all
     * instances.
     */
    public static String MAPPING = "patient_apps";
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
         * Values for the scope argument of query. COUNT through ALL match the constants in the
         * other two model classes.
         */
        public static final String COUNT = "count";
        public static final String EXACT_MATCH = "exact_match";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String ALL = "all";
        public static final String PATIENT_APP_RECORD_COUNT = "patient_app_record_count";
        public static final String MY_APPS = "my_apps";
    }
    //endregion

    public static final PatientApp copy(PatientApp orig)
    {
        // Fresh instance, so null fields stay null. A null orig throws NullPointerException at the
        // first getter.
        PatientApp patientAppClone = new PatientApp();

        if (orig.getId() != null)
        {
            patientAppClone.setId(new Integer(orig.getId().intValue()));
        }

        if (orig.getAppId() != null)
        {
            patientAppClone.setAppId(new Integer(orig.getAppId().intValue()));
        }

        if (orig.getPatientId() != null)
        {
            patientAppClone.setPatientId(new Integer(orig.getPatientId().intValue()));
        }

        // The patient association is not carried over, so the clone's getPatient returns null.
        return patientAppClone;
    }

    //region Instance Access
    @Override
    public void query(String scope, Integer page, Integer perPage, Map<String, String> additionalParams, Callback<List<PatientApp>> callback)
    {

    }

    @Override
    public void insert(Callback<PatientApp> callback)
    {

    }

    @Override
    public void update(Callback<Void> callback)
    {

    }

    @Override
    public void delete(Callback<Void> callback)
    {

    }
    //endregion

    //region Association Data
    private Patient patient = null;
    //endregion

    //region Initialize Expose Fields
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("app_id")
    private Integer appId;

    @Expose
    @SerializedName("patient_id")
    private Integer patientId;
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
        // Integer.parseInt throws NumberFormatException for null, non-numeric or out-of-range
        // text, such as "2147483648".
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

    public Integer getPatientId()
    {
        return this.patientId;
    }

    public void setPatientId(Integer patientId)
    {
        this.patientId = patientId;
    }

    /**
     * The returned field has neither Expose nor SerializedName, and unlike the associations in
     * PatientAdherenceLog it is not transient.
     */
    public Patient getPatient()
    {
        return patient;
    }
    //endregion

    //region Equality definitions
    @Override
    public int hashCode()
    {
        // Computes total = total * 37 + hash for each field, in order. With all three fields null
        // the result is 17 * 37 * 37 * 37 = 861101. With only appId = 5 it is (629 + 5) * 37 * 37
        // = 867946.
        return new HashCodeBuilder(17, 37)
            .append(this.appId)
            .append(this.patientId)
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

        // Only an object of exactly class PatientApp can compare equal.
        if ((obj == null) || (obj.getClass() != this.getClass()))
        {
            return false;
        }

        PatientApp rhs = (PatientApp) obj;

        // Compares appId, patientId and id with equals, treating two nulls as equal. Two unsaved
        // links with the same appId and patientId and no id therefore count as equal.
        return new EqualsBuilder()
            .append(this.appId, rhs.appId)
            .append(this.patientId, rhs.patientId)
            .append(this.id, rhs.id)
            .isEquals();
    }
    //endregion
}
