/*
 * Holds one clinician record as Gson-mapped fields and links it to the web service inherited from
 * EvergladesObject. Only query reaches that service: it passes scope, paging and the filter map to
 * getClinicians and enqueues the call with the caller's callback. insert returns without acting,
 * while update and delete throw, so this class reads clinicians but cannot write them. copy,
 * equals and hashCode walk the same six fields, so a new field must be added to all three as well
 * as to its getter and setter.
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
 * A clinician.
 */

public final class Clinician extends EvergladesObject<Clinician> {
    private static final long serialVersionUID = 1L;

    private static final String TAG = "Clinician";

    /**
     * @remarks Web service configuration parameters for this domain object.
     */
    public static String MAPPING = "clinicians";
    /**
     * These settings are static and not final, so any assignment changes them for every Clinician
     * at once.
     */
    public static String QUERY_PREFIX = "";
    public static String PREFIX = "";
    public static String BASE_URL = "";
    public static String PORT = "";
    public static boolean USE_SUFFIX = false;

    /**
     * A list of allowable scopes a client can pass when querying clinicians.
     */
    public static class Scopes {
        // Basic matches
        public static final String EXACT_MATCH = "exact_match";
        /**
         * These strings go unchanged into query's scope argument; the class does not check that a
         * caller uses one of them.
         */
        public static final String ALL = "all";

        // Counts
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
    }

    @Expose
    @SerializedName("id")
    private Integer id;
    // --
    @Expose
    @SerializedName("clinician_type")
    private String clinicianType;
    @Expose
    @SerializedName("coupon_code")
    private String couponCode;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;

    public Clinician() {
        super();
    }

    /**
     * Creates a copy of the supplied clinician object.
     * @param clinician a source clinician that will be copied into a
     *                 new instance
     * @return an exact copy of the source clinician.
     */
    public static final Clinician copy(final Clinician clinician) {
        // A null source throws NullPointerException at the first getter. A new instance starts
        // with every field null, so skipping a null value gives the same result as copying it.
        // Strings are shared because they are immutable, and the id is reboxed to an equal
        // Integer, so 42 stays 42.
        Clinician newClinician = new Clinician();

        if (clinician.getId() != null) {
            newClinician.setId(new Integer(clinician.getId()));
        }
        if (clinician.getClinicianType() != null) {
            newClinician.setClinicianType(clinician.getClinicianType());
        }
        if (clinician.getCouponCode() != null) {
            newClinician.setCouponCode(clinician.getCouponCode());
        }
        if (clinician.getEmail() != null) {
            newClinician.setEmail(clinician.getEmail());
        }
        if (clinician.getFirstName() != null) {
            newClinician.setFirstName(clinician.getFirstName());
        }
        if (clinician.getLastName() != null) {
            newClinician.setLastName(clinician.getLastName());
        }
       return newClinician;
    }

    /**
     * The callback is accepted but never called, so a caller waiting on onResponse or onFailure
     * gets neither.
     */
    @Override
    public void insert(Callback<Clinician> callback) {
        // Insert is a no-op
    }

    @Override
    public void update(Callback<Void> callback) {
        // update and delete throw at once instead of reaching the callback, so callers must catch
        // UnsupportedOperationException; both use the same message.
        throw new UnsupportedOperationException("saving clinician is not supported");
    }

    @Override
    public void delete(Callback<Void> callback) {
        throw new UnsupportedOperationException("saving clinician is not supported");
    }

    @Override
    public void query(final String scope, final Integer offset, final Integer limit,
                      final Map<String, String> params, Callback<List<Clinician>> callback) {
        // enqueue runs the Retrofit call asynchronously and reports either the parsed list or the
        // failure to the callback; offset and limit pass through unchecked.
        webService.getClinicians(scope, offset, limit, params).enqueue(callback);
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
        // Integer.parseInt throws NumberFormatException for null, blank or non-numeric text: "42"
        // sets id 42, while " 42" throws.
        this.setId(Integer.parseInt(id));
    }

    public String getClinicianType() {
        return clinicianType;
    }

    public void setClinicianType(String clinicianType) {
        this.clinicianType = clinicianType;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    @Override
    public int hashCode() {
        // HashCodeBuilder needs both numbers to be odd. Fields are appended in the same order as
        // in equals, so equal objects hash alike, and null fields are accepted.
        return new HashCodeBuilder(17, 37).
                append(clinicianType).
                append(couponCode).
                append(email).
                append(firstName).
                append(lastName).
                append(getId()).
                toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        // Comparing getClass means only exact Clinician instances can match. The id is compared
        // along with the five text fields, so two records with the same id but different names are
        // unequal.
        if ((other == null) || (other.getClass() != this.getClass()))
            return false;

        final Clinician rhs = (Clinician) other;

        return new EqualsBuilder().
                append(clinicianType, rhs.clinicianType).
                append(couponCode, rhs.couponCode).
                append(email, rhs.email).
                append(firstName, rhs.firstName).
                append(lastName, rhs.lastName).
                append(getId(), rhs.getId()).
                isEquals();
    }
}
