/*
 * Holds one medication entry of a patient's asthma action record as a Gson-mapped model built on
 * EvergladesObject. Each @Expose field is read and written under the JSON key in its
 * @SerializedName, so a Java field can be renamed without changing the wire format, but changing a
 * key does change it. copy builds a detached duplicate field by field. equals and hashCode compare
 * the same ten exposed fields, so a copy always compares equal to its source. The linked
 * PatientAsthma object is outside that set: it is neither copied nor compared.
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
 * PatientAsthmaActionMedication Model Class
 */
public final class PatientAsthmaActionMedication
        extends EvergladesObject<PatientAsthmaActionMedication> {

    /**
     * Public, non-final statics are shared by the whole class, so assigning one changes it for
     * every instance rather than for one object.
     */
    public static String BASE_URL = "";
    public static String MAPPING = "patient_asthma_action_medication";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";
    public static boolean USE_SUFFIX = false;
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("app_id") private Integer appId;
    @Expose
    @SerializedName("dose") private String dose;
    @Expose
    @SerializedName("frequency") private String frequency;
    @Expose
    @SerializedName("id") private Integer id;
    @Expose
    @SerializedName("medication") private String medication;
    @Expose
    @SerializedName("medication_type") private String medicationType;
    @Expose
    @SerializedName("patient_asthma_action_id_seq") private Integer
            patientAsthmaActionIdSeq;
    @Expose
    @SerializedName("patient_asthma_id") private Integer patientAsthmaId;
    @Expose
    @SerializedName("patient_id") private Integer patientId;
    /**
     * Held as a mutable Date, which is why copy clones it by its millisecond value instead of
     * sharing the reference.
     */
    @Expose
    @SerializedName("posted_date") private Date postedDate;
    private PatientAsthma patientAsthma = null;

    /**
     * static object copier constructor
     *
     * @param orig the object to copy
     * @return a copy of the object
     */
    public static final PatientAsthmaActionMedication copy(PatientAsthmaActionMedication orig) {
        // The new instance starts with every field null, so a null in orig simply stays null in
        // the copy. Passing a null orig throws NullPointerException at the first getter.
        PatientAsthmaActionMedication out = new PatientAsthmaActionMedication();
        if (orig.getId() != null) {
            // new Integer boxes a separate wrapper holding the same value; equals still matches
            // because Integer compares by value.
            out.setId(new Integer(orig.getId()));
        }
        if (orig.getAppId() != null) {
            out.setAppId(new Integer(orig.getAppId()));
        }
        if (orig.getDose() != null) {
            // Strings are immutable, so sharing the reference is enough for an independent copy.
            out.setDose(orig.getDose());
        }
        if (orig.getFrequency() != null) {
            out.setFrequency(orig.getFrequency());
        }
        if (orig.getMedication() != null) {
            out.setMedication(orig.getMedication());
        }
        if (orig.getMedicationType() != null) {
            out.setMedicationType(orig.getMedicationType());
        }
        if (orig.getPatientAsthmaActionIdSeq() != null) {
            out.setPatientAsthmaActionIdSeq(new Integer(orig.getPatientAsthmaActionIdSeq()));
        }
        if (orig.getPatientAsthmaId() != null) {
            out.setPatientAsthmaId(new Integer(orig.getPatientAsthmaId()));
        }
        if (orig.getPatientId() != null) {
            out.setPatientId(new Integer(orig.getPatientId()));
        }
        if (orig.getPostedDate() != null) {
            // Copies the millisecond value into a fresh Date: a source at 1000 ms gives a new Date
            // at 1000 ms, and a later setTime on either object leaves the other unchanged.
            out.setPostedDate(new Date(orig.getPostedDate().getTime()));
        }
        return out;
    }

    /*
    Methods
     */

    public void delete(Callback<Void> callback) {
    }

    public void insert(Callback<PatientAsthmaActionMedication> callback) {
    }

    public void update(Callback<Void> callback) {
    }

    public void query(String scope,
                      Integer offset,
                      Integer limit,
                      Map<String, String> parameters,
                      Callback<List<PatientAsthmaActionMedication>> callback) {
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
     * Integer.parseInt accepts only an optional sign and decimal digits. "42" sets 42 and "-3"
     * sets -3, while null, "", " 42" or anything above Integer.MAX_VALUE throws
     * NumberFormatException and leaves id unchanged.
     */
    public void setIdAsString(String id) {
        setId(Integer.parseInt(id));
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getMedication() {
        return medication;
    }

    public void setMedication(String medication) {
        this.medication = medication;
    }

    public String getMedicationType() {
        return medicationType;
    }

    public void setMedicationType(String medicationType) {
        this.medicationType = medicationType;
    }

    public Integer getPatientAsthmaActionIdSeq() {
        return patientAsthmaActionIdSeq;
    }

    public void setPatientAsthmaActionIdSeq(Integer patientAsthmaActionIdSeq) {
        this.patientAsthmaActionIdSeq = patientAsthmaActionIdSeq;
    }

    public Integer getPatientAsthmaId() {
        return patientAsthmaId;
    }

    public void setPatientAsthmaId(Integer patientAsthmaId) {
        this.patientAsthmaId = patientAsthmaId;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public Date getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(Date postedDate) {
        this.postedDate = postedDate;
    }

    /**
     * Returns the stored relationship with no loading step, so it stays null unless assigned
     * elsewhere.
     */
    public PatientAsthma getPatientAsthma() {
        return patientAsthma;
    }

    /*
    hashCode() and equals()
     */

    @Override
    public int hashCode() {
        // Each append computes total = total * 37 + hash(field), starting from 17, and a null
        // field adds 0, so the order of appends changes the result. The field list must stay in
        // step with equals, or equal objects could hash differently.
        return new HashCodeBuilder(17, 37).
                append(appId).
                append(dose).
                append(frequency).
                append(this.medication).
                append(medicationType).
                append(patientAsthmaActionIdSeq).
                append(patientAsthmaId).
                append(patientId).
                append(postedDate).
                append(id).
                toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes instead of using instanceof keeps equals symmetric; because the
        // class is final, this only rejects other types.
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }
        PatientAsthmaActionMedication test = (PatientAsthmaActionMedication) obj;
        // Null-safe, field-by-field comparison of all ten exposed values, id included. A saved
        // record with an id and an unsaved one with a null id therefore differ even when their
        // content is the same.
        return new EqualsBuilder().
                append(appId, test.appId).
                append(dose, test.dose).
                append(frequency, test.frequency).
                append(this.medication, test.medication).
                append(medicationType, test.medicationType).
                append(patientAsthmaActionIdSeq, test.patientAsthmaActionIdSeq).
                append(patientAsthmaId, test.patientAsthmaId).
                append(patientId, test.patientId).
                append(postedDate, test.postedDate).
                append(id, test.id).
                isEquals();
    }

    /*
    Scopes
     */
    public static class Scopes {
        /**
         * Scope names for this model; the same four strings are declared in the other models'
         * Scopes classes.
         */
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";

    }

}
