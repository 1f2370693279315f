/*
 * Models a caregiver linked to a patient, with contact details and two notification flags, mapped
 * to JSON through Gson annotations on top of EvergladesObject. insert and update pass the object
 * itself to the inherited webService and enqueue the resulting Retrofit call, which reports back
 * later through the caller's Callback. Unlike the other models, the contact fields start as "" and
 * the flags as false. That matters for copy and equals, because a null in a source is not carried
 * into a copy; the copy keeps these defaults instead.
 */
package com.fenvanor.sdk.models;

import com.fenvanor.sdk.api.EvergladesObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.NotImplementedException;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Callback;

/**
 * PatientCaregiver Model Class
 */

public final class PatientCaregiver extends EvergladesObject<PatientCaregiver> {

    /**
     * Public, non-final statics are shared by the whole class; assigning one affects every
     * instance.
     */
    public static String BASE_URL = "";
    public static String MAPPING = "patient_caregivers";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";
    public static boolean USE_SUFFIX = false;
    private static final long serialVersionUID = 1L;
    private static final String TAG = "PatientCaregiver";
    @Expose
    @SerializedName("email") private String email = "";
    @Expose
    @SerializedName("email_notifications") private Boolean emailNotifications =
            false;
    @Expose
    @SerializedName("id") private Integer id;
    @Expose
    @SerializedName("name") private String name = "";
    @Expose
    @SerializedName("patient_id") private Integer patientId;
    @Expose
    @SerializedName("phone") private String phone = "";
    @Expose
    @SerializedName("sms_notifications") private
    Boolean smsNotifications = false;
    /**
     * Not exposed, never copied, and left out of equals and hashCode. The class has no setter for
     * it, so both getPatient overloads return null unless it is assigned elsewhere.
     */
    private Patient patient = null;

    /**
     * Static Object Copier Constructor
     *
     * @param orig object to copy
     * @return a copy of the object
     */
    public static final PatientCaregiver copy(PatientCaregiver orig) {
        // The new instance holds the field defaults, not nulls. For example, a source with email
        // null gives a copy with email "", and equals between the two then returns false.
        PatientCaregiver out = new PatientCaregiver();
        if (orig.getId() != null) {
            out.setId(new Integer(orig.getId()));
        }
        if (orig.getEmail() != null) {
            out.setEmail(orig.getEmail());
        }
        if (orig.getEmailNotifications() != null) {
            // new Boolean creates a separate wrapper; equality is by value, so the copy still
            // matches the source.
            out.setEmailNotifications(new Boolean(orig.getEmailNotifications()));
        }
        if (orig.getName() != null) {
            out.setName(orig.getName());
        }
        if (orig.getPatientId() != null) {
            out.setPatientId(new Integer(orig.getPatientId()));
        }
        if (orig.getPhone() != null) {
            out.setPhone(orig.getPhone());
        }
        if (orig.getSmsNotifications() != null) {
            out.setSmsNotifications(new Boolean(orig.getSmsNotifications()));
        }
        return out;
    }

    /*
    methods
     */
    @Override
    public void insert(Callback<PatientCaregiver> callback) {
        // call for patient where relationship is defined
        webService.setPatientCaregivers(patientId, this).enqueue(callback);
    }

    public void update(Callback<Void> callback) {
        // Sends only when id is non-null and zero or more. For a null id or an id of -1, nothing
        // is sent and the callback is never called, so the caller must set an id first. enqueue
        // runs the Retrofit call asynchronously and reports success or failure through the
        // callback.
        if (this.id != null && this.id >= 0) {
            // call for patient where relationship is defined
            webService.updatePatientCargivers(this.id, this).enqueue(callback);
        }
    }

    public void delete(Callback<Void> callback) {
        throw new NotImplementedException("Patient caregiver delete not " +
                "implemented");
    }

    public void query(String scope,
                      Integer offset,
                      Integer limit,
                      Map<String, String> parameters,
                      Callback<List<PatientCaregiver>> callback) {
        throw new NotImplementedException("Patient caregiver query not " +
                "implemented");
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
     * parseInt accepts only an optional sign and digits: "7" sets 7, while null, "" or "7 " throws
     * NumberFormatException and id keeps its old value.
     */
    public void setIdAsString(String id) {
        setId(Integer.parseInt(id));
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getEmailNotifications() {
        return emailNotifications;
    }

    public void setEmailNotifications(Boolean emailNotifications) {
        this.emailNotifications = emailNotifications;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getSmsNotifications() {
        return smsNotifications;
    }

    public void setSmsNotifications(Boolean smsNotifications) {
        this.smsNotifications = smsNotifications;
    }

    /**
     * Gets the Patient this caregiver is linked to, if it is already
     * populated
     *
     * @param fetchRemotely true to go through {@link #getPatient()}
     * @return Patient this caregiver is linked to
     */
    public Patient getPatient(Boolean fetchRemotely) {
        // fetchRemotely is unboxed here, so passing null throws NullPointerException. true
        // delegates to getPatient(), and false reads the field directly.
        if (fetchRemotely) {
            return getPatient();
        } else {
            return this.patient;
        }
    }

    /**
     * Gets the Patient this caregiver is linked to for only use with populated
     * objects
     *
     * @return Patient this caregiver is linked to
     */
    public Patient getPatient() {
        return this.patient;
    }

    /*
    hashCode and equals
     */

    @Override
    public int hashCode() {
        // Hashes the same seven fields as equals, in the same order. Each step multiplies the
        // running total, starting at 17, by 37 and adds the field's hash, so reordering the
        // appends changes the value.
        return new HashCodeBuilder(17, 37).
                append(email).
                append(emailNotifications).
                append(name).
                append(patientId).
                append(phone).
                append(smsNotifications).
                append(id).
                toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match rather than instanceof keeps equals symmetric; the class is final,
        // so this only rejects other types.
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        PatientCaregiver test = (PatientCaregiver) obj;
        // Null-safe comparison of the seven exposed fields. The linked patient is ignored, so two
        // caregivers with the same data but different loaded Patient objects are equal.
        return new EqualsBuilder().
                append(email, test.email).
                append(emailNotifications, test.emailNotifications).
                append(name, test.name).
                append(patientId, test.patientId).
                append(phone, test.phone).
                append(smsNotifications, test.smsNotifications).
                append(id, test.id).isEquals();
    }

    /*
    Scopes
     */
    public static class Scopes {
        /**
         * The four shared scope names plus MY_CAREGIVER, which only this model declares.
         */
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
        public static final String MY_CAREGIVER = "my_caregiver";
    }
}
