/*
 * Models a clinician code request made for a patient and sends all four CRUD operations to the
 * inherited webService, enqueuing each Retrofit call with the caller's callback. insert posts a
 * new record, update chooses between updating and creating by the id's value, delete sends the id,
 * and query sends scope, paging and the filter map. A Patient reference is kept beside the
 * serialized fields, but copy, equals and hashCode leave it out. Those three methods share one
 * field list and order, so a new field must be added to each of them.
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
 * A clinician code request made for a patient.
 */
public final class ClinicianCodeRequest extends
        EvergladesObject<ClinicianCodeRequest> {
    private static final long serialVersionUID = 1L;

    private static final String TAG = "ClinicianCodeRequest";

    /**
     * @remarks Web service configuration parameters for this domain object.
     */
    public static String MAPPING = "clinician_code_request";
    /**
     * These settings are static and not final, so an assignment anywhere changes them for every
     * ClinicianCodeRequest.
     */
    public static String QUERY_PREFIX = "";
    public static String PREFIX = "";
    public static String BASE_URL = "";
    public static String PORT = "";
    public static boolean USE_SUFFIX = false;

    /**
     * A list of allowable scopes a client can pass when querying clinician
     * code requests.
     */
    public static class Scopes {
        // Basic matches
        public static final String EXACT_MATCH = "exact_match";
        public static final String ALL = "all";

        // Counts
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";

        // Matches by patient
        public static final String MATCH_BY_PATIENT_ID = "match_by_patient_id";
    }

    @Expose
    @SerializedName("id")
    private Integer id;
    // --
    @Expose
    @SerializedName("date_requested")
    private Date dateRequested;
    @Expose
    @SerializedName("email_address")
    private String emailAddress;
    @Expose
    @SerializedName("fax")
    private String fax;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("patient_id")
    private Integer patientId;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("send_email_flag")
    private Boolean sendEmailFlag;
    @Expose
    @SerializedName("status_flag")
    private String statusFlag;

    private Patient patient = null;

    public ClinicianCodeRequest() {
        super();
    }

    /**
     * Creates a copy of the supplied clinicianCodeRequest object.
     * @param clinicianCodeRequest a source clinicianCodeRequest that will be
     *                             copied into a new instance
     * @return an exact copy of the source clinicianCodeRequest.
     */
    public static final ClinicianCodeRequest copy(final ClinicianCodeRequest clinicianCodeRequest) {
        // A null source throws NullPointerException. dateRequested is rebuilt from its millisecond
        // time, so changing the copy's Date leaves the source unchanged. Strings are shared, and
        // Integer and Boolean values are reboxed to equal values. The patient reference is not
        // copied, so the copy's getPatient returns null.
        ClinicianCodeRequest newClinicianCodeRequest = new ClinicianCodeRequest();

        if (clinicianCodeRequest.getId() != null) {
            newClinicianCodeRequest.setId(new Integer(clinicianCodeRequest.getId()));
        }
        if (clinicianCodeRequest.getDateRequested() != null) {
            newClinicianCodeRequest.setDateRequested(new Date(clinicianCodeRequest.getDateRequested().getTime()));
        }
        if (clinicianCodeRequest.getEmailAddress() != null) {
            newClinicianCodeRequest.setEmailAddress(clinicianCodeRequest.getEmailAddress());
        }
        if (clinicianCodeRequest.getFax() != null) {
            newClinicianCodeRequest.setFax(clinicianCodeRequest.getFax());
        }
        if (clinicianCodeRequest.getFirstName() != null) {
            newClinicianCodeRequest.setFirstName(clinicianCodeRequest.getFirstName());
        }
        if (clinicianCodeRequest.getLastName() != null) {
            newClinicianCodeRequest.setLastName(clinicianCodeRequest.getLastName());
        }
        if (clinicianCodeRequest.getPatientId() != null) {
            newClinicianCodeRequest.setPatientId(new Integer(clinicianCodeRequest.getPatientId()));
        }
        if (clinicianCodeRequest.getPhone() != null) {
            newClinicianCodeRequest.setPhone(clinicianCodeRequest.getPhone());
        }
        if (clinicianCodeRequest.getSendEmailFlag() != null) {
            newClinicianCodeRequest.setSendEmailFlag(new Boolean(clinicianCodeRequest.getSendEmailFlag()));
        }
        if (clinicianCodeRequest.getStatusFlag() != null) {
            newClinicianCodeRequest.setStatusFlag(clinicianCodeRequest.getStatusFlag());
        }

        return newClinicianCodeRequest;
    }

    @Override
    public void insert(final Callback<ClinicianCodeRequest> callback) {
        // The caller's callback receives the outcome; a successful response carries this object.
        webService.setClinicianCodeRequests(this).enqueue(answering(callback));
    }

    @Override
    public void update(Callback<Void> callback) {
        // A non-null id of 0 or more updates that record. A null or negative id creates a new
        // record instead; for example, id -1 is sent as a new request. The caller's callback
        // receives the outcome.
        if (getId() != null && getId() >= 0)
            webService.updateClinicianCodeRequests(getId(), this).enqueue(callback);
        else
            webService.setClinicianCodeRequests(this).enqueue(callback);
    }

    @Override
    public void delete(Callback<Void> callback) {
        // The current id is sent as it is. Unlike update, there is no check on its value, so a
        // negative id goes out unchanged.
        webService.deleteClinicianCodeRequests(getId()).enqueue(callback);
    }

    @Override
    public void query(final String scope, final Integer offset, final Integer limit,
                      final Map<String, String> params, Callback<List<ClinicianCodeRequest>> callback) {
        // enqueue runs the call asynchronously and hands either the parsed list or the failure to
        // the callback; offset, limit and params are not checked here.
        webService.getClinicianCodeRequests(scope, offset, limit, params).enqueue(callback);
    }

    @Override
    public Integer getId() {
        return this.id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdAsString(String id) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text: "7" sets id
        // 7, while "7a" throws.
        this.setId(Integer.parseInt(id));
    }

    public Date getDateRequested() {
        return dateRequested;
    }

    public void setDateRequested(Date dateRequested) {
        this.dateRequested = dateRequested;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getPhone() { return phone; }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getSendEmailFlag() {
        return sendEmailFlag;
    }

    public void setSendEmailFlag(Boolean sendEmailFlag) {
        this.sendEmailFlag = sendEmailFlag;
    }

    public String getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(String statusFlag) {
        this.statusFlag = statusFlag;
    }

    /**
     * fetchRemotely is unboxed for the test, so passing null throws NullPointerException. With
     * true or false, either branch returns the stored patient field, and no web call is made.
     */
    public Patient getPatient(Boolean fetchRemotely) {
        if (fetchRemotely)
            return getPatient();
        else
            return this.patient;
    }

    public Patient getPatient() {
        return this.patient;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder needs odd seed and multiplier values. Fields are appended in the same
        // order as in equals, and the Date hashes by its time value. patient is left out, which
        // keeps the hash consistent with equals.
        return new HashCodeBuilder(17, 37).
                append(dateRequested).
                append(emailAddress).
                append(fax).
                append(firstName).
                append(lastName).
                append(patientId).
                append(phone).
                append(sendEmailFlag).
                append(statusFlag).
                append(getId()).
                toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        // Only exact ClinicianCodeRequest instances can match. patient is ignored, so two requests
        // with equal fields but different Patient references compare equal. Dates compare by
        // millisecond value.
        if ((other == null) || (other.getClass() != this.getClass()))
            return false;

        final ClinicianCodeRequest rhs = (ClinicianCodeRequest) other;

        return new EqualsBuilder().
                append(dateRequested, rhs.dateRequested).
                append(emailAddress, rhs.emailAddress).
                append(fax, rhs.fax).
                append(firstName, rhs.firstName).
                append(lastName, rhs.lastName).
                append(patientId, rhs.patientId).
                append(phone, rhs.phone).
                append(sendEmailFlag, rhs.sendEmailFlag).
                append(statusFlag, rhs.statusFlag).
                append(getId(), rhs.getId()).
                isEquals();
    }
}
