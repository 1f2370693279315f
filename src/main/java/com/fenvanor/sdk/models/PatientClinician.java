/*
 * Models the link between a patient and a clinician: approval state, request and approval times, a
 * read permission flag and a clinician name string, serialized by Gson under their @SerializedName
 * keys. copy produces an independent duplicate and clones both Date fields. equals and hashCode
 * compare the eight exposed fields in the same order. The linked Clinician and Patient objects are
 * transient, so Java serialization skips them, and so does Gson under its default exclusion rules.
 * copy, equals and hashCode also leave them out.
 */
package com.fenvanor.sdk.models;

import com.fenvanor.sdk.api.EvergladesObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Callback;

/**
 * PatientClinician Model Class
 */
public final class PatientClinician
        extends EvergladesObject<PatientClinician> {
    /**
     * Public, non-final statics are shared by the whole class, and Gson's default rules do not
     * serialize static fields.
     */
    public static String BASE_URL = "";
    public static String MAPPING = "patient_clinicians";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";
    public static boolean USE_SUFFIX = false;
    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("approved") private Boolean approved;
    /**
     * Mutable Date, so copy clones it by its millisecond value instead of sharing it.
     */
    @Expose
    @SerializedName("approved_at") private Date approvedAt;
    @Expose
    @SerializedName("can_clinician_read") private Boolean canClinicianRead;
    @Expose
    @SerializedName("clinician_id") private Integer clinicianId;
    @Expose
    @SerializedName("clinician_name_denormalized") private String
            clinicianNameDenormalized;
    @Expose
    @SerializedName("id") private Integer id;
    @Expose
    @SerializedName("patient_id") private Integer patientId;
    @Expose
    @SerializedName("requested_at") private Date requestedAt;
    /**
     * transient keeps both links out of serialized output; after an instance is read back, both
     * are null whatever they held before.
     */
    private transient Clinician clinician = null;
    private transient Patient patient = null;

    /**
     * static object copier constructor
     *
     * @param orig the object to copy
     * @return copy of the object
     */
    public static final PatientClinician copy(PatientClinician orig) {
        // Every field of the new instance starts null, so a null in orig stays null and the copy
        // compares equal to orig. clinician and patient are not carried over.
        PatientClinician out = new PatientClinician();
        if (orig.getId() != null) {
            out.setId(new Integer(orig.getId()));
        }
        if (orig.getApproved() != null) {
            // new Boolean creates a separate wrapper with the same value, and equality by value
            // still holds.
            out.setApproved(new Boolean(orig.getApproved()));
        }
        if (orig.getApprovedAt() != null) {
            // A source approval time of 5000 ms gives a fresh Date at 5000 ms, so calling setTime
            // on one object does not move the other.
            out.setApprovedAt(new Date(orig.getApprovedAt().getTime()));
        }
        if (orig.getCanClinicianRead() != null) {
            out.setCanClinicianRead(new Boolean(orig.getCanClinicianRead()));
        }
        if (orig.getClinicianId() != null) {
            out.setClinicianId(new Integer(orig.getClinicianId()));
        }
        if (orig.getClinicianNameDenormalized() != null) {
            out.setClinicianNameDenormalized(orig.getClinicianNameDenormalized());
        }
        if (orig.getPatientId() != null) {
            out.setPatientId(new Integer(orig.getPatientId()));
        }
        if (orig.getRequestedAt() != null) {
            // Cloned the same way as approvedAt, so the two timestamps of the copy are independent
            // of the source.
            out.setRequestedAt(new Date(orig.getRequestedAt().getTime()));
        }
        return out;
    }

    /*
    Methods
     */
    public void update(Callback<Void> callback) {
        throw new UnsupportedOperationException("query Patient Clinician not " +
                "implemented yet");
    }

    public void delete(Callback<Void> callback) {
        webService.deletePatientCaregivers(this.getId()).enqueue(callback);
    }

    @Override
    public void insert(Callback<PatientClinician> callback) {
    }

    public void query(String scope, Integer offset, Integer limit,
                      Map<String, String> parameters,
                      Callback<List<PatientClinician>> callback) {
        throw new UnsupportedOperationException("query Patient Clinician not " +
                "implemented yet");
    }

	/*
    Getters and Setters
	 */

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * parseInt accepts an optional sign and digits only: "12" sets 12, while null, "" or "12a"
     * throws NumberFormatException and leaves id unchanged.
     */
    public void setIdAsString(String id) {
        setId(Integer.parseInt(id));
    }

    public Boolean getApproved() {
        return approved;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public Date getApprovedAt() {
        return approvedAt;
    }

    public void setApprovedAt(Date approvedAt) {
        this.approvedAt = approvedAt;
    }

    public Boolean getCanClinicianRead() {
        return canClinicianRead;
    }

    public void setCanClinicianRead(Boolean canClinicianRead) {
        this.canClinicianRead = canClinicianRead;
    }

    public Integer getClinicianId() {
        return clinicianId;
    }

    public void setClinicianId(Integer clinicianId) {
        this.clinicianId = clinicianId;
    }

    public String getClinicianNameDenormalized() {
        return clinicianNameDenormalized;
    }

    public void setClinicianNameDenormalized(
            String clinicianNameDenormalized) {
        this.clinicianNameDenormalized = clinicianNameDenormalized;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public Date getRequestedAt() {
        return requestedAt;
    }

    public void setRequestedAt(Date requestedAt) {
        this.requestedAt = requestedAt;
    }

    /**
     * Gets the Clinician this Patient Clinician is linked to, if it is already
     * populated
     *
     * @param fetchRemotely true to go through {@link #getClinician()}
     * @return Clinician this Patient Clinician is linked to
     */
    public Clinician getClinician(Boolean fetchRemotely) {
        // fetchRemotely is unboxed, so passing null throws NullPointerException. true delegates to
        // getClinician(), and false reads the field directly.
        if (fetchRemotely) {
            return getClinician();
        } else {
            return this.clinician;
        }
    }

    /**
     * Gets the Clinician this Patient Clinician is linked to for only use with
     * populated objects
     *
     * @return Clinician that is related
     */
    public Clinician getClinician() {
        // Returns the transient field as it stands, with no loading step.
        return this.clinician;
    }

    /**
     * Gets the Patient this Patient Clinician is linked to, if it is already
     * populated
     *
     * @param fetchRemotely true to go through {@link #getPatient()}
     * @return Patient this Patient Clinician is linked to
     */
    public Patient getPatient(Boolean fetchRemotely) {
        // Same unboxing rule as the clinician overload: a null argument throws
        // NullPointerException before either branch runs.
        if (fetchRemotely) {
            return getPatient();
        } else {
            return this.patient;
        }
    }

    /**
     * Gets the Patient this Patient Clinician is linked to for only use with
     * populated objects
     *
     * @return Patient that is related
     */
    public Patient getPatient() {
        return this.patient;
    }

    /*
    hashCode and equals
     */
    @Override
    public int hashCode() {
        // The running total starts at 17, and each append multiplies it by 37 and adds that
        // field's hash, with 0 for null. The eight fields must stay in the same set and order as
        // in equals, or equal links could hash differently.
        return new HashCodeBuilder(17, 37).
                append(approved).
                append(approvedAt).
                append(canClinicianRead).
                append(clinicianId).
                append(clinicianNameDenormalized).
                append(patientId).
                append(requestedAt).
                append(id).
                toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match rather than instanceof keeps equals symmetric; the class is final,
        // so only other types are rejected.
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        PatientClinician test = (PatientClinician) obj;
        // Null-safe comparison of the eight exposed fields, with Date values compared by
        // millisecond time. Setting approved and approvedAt on a link makes it unequal to a copy
        // taken before that change, and its hash normally changes too, so it should not be mutated
        // while held in a hash set or used as a map key.
        return new EqualsBuilder().
                append(approved, test.approved).
                append(approvedAt, test.approvedAt).
                append(canClinicianRead, test.canClinicianRead).
                append(clinicianId, test.clinicianId).
                append(clinicianNameDenormalized, test.clinicianNameDenormalized).
                append(patientId, test.patientId).
                append(requestedAt, test.requestedAt).
                append(id, test.id).isEquals();
    }

    /**
     * The four shared scope names plus MY_CLINICIANS and MY_PATIENTS, which only this model
     * declares.
     */
    public static class Scopes {
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
        public static final String MY_CLINICIANS = "my_clinicians";
        public static final String MY_PATIENTS = "my_patients";
    }

}
