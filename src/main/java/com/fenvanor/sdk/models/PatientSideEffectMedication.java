/*
 * Models the link between a patient side effect and a medication through their two ids plus its
 * own id, as a Gson-mapped EvergladesObject. copy duplicates the three exposed ids, and equals and
 * hashCode compare exactly those ids. The related Medication and PatientSideEffect objects are
 * held in unexposed fields that copy, equality and hashing all leave out. The getters that take a
 * fetchRemotely flag return the same locally held reference whichever value the flag has.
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

public final class PatientSideEffectMedication extends EvergladesObject<PatientSideEffectMedication> {

    public static String QUERY_PREFIX = "";

    public static String PREFIX = "";

    /**
     * The resource name for this model; the other class-wide settings default to empty and can be
     * reassigned by any code.
     */
    public static String MAPPING = "patient_side_effect_from_medications";

    public static String BASE_URL = "";

    public static String PORT = "";

    public static boolean USE_SUFFIX = false;


    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("medication_id")
    private Integer medicationId;

    @Expose
    @SerializedName("patient_side_effect_id")
    private Integer patientSideEffectId;

    private Medication medication;

    private PatientSideEffect patientSideEffect;

    public PatientSideEffectMedication() {
        super();
        this.medication = null;
        this.patientSideEffect = null;
    }

    /**
     * A null pfsm throws NullPointerException. Null ids stay null in the result.
     */
    public static final PatientSideEffectMedication copy(PatientSideEffectMedication pfsm) {
        PatientSideEffectMedication result = new PatientSideEffectMedication();

        if (pfsm.getId() != null) {
            // Each id gets its own Integer box with the same value, and equals still matches by
            // value.
            result.setId(new Integer(pfsm.getId().intValue()));
        }

        if (pfsm.getMedicationId() != null) {
            result.setMedicationId(new Integer(pfsm.getMedicationId().intValue()));
        }

        // PatientSideEffectId
        if (pfsm.getPatientSideEffectId() != null) {
            result.setPatientSideEffectId(new Integer(pfsm.getPatientSideEffectId().intValue()));
        }
        // The copy's medication and patientSideEffect stay null from its constructor and are not
        // taken from the source.
        return result;
    }

    @Override
    public void delete(Callback<Void> callback) {
    }

    @Override
    public void query(String scope, Integer offset, Integer limit, Map<String, String> q,
                      Callback<List<PatientSideEffectMedication>> cb) {

    }

    @Override
    public void insert(Callback<PatientSideEffectMedication> cb) {
    }

    @Override
    public void update(Callback<Void> callback) {

    }

    @Override
    public Integer getId() {
        return this.id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * "7" sets id to 7; a non-numeric string or null throws NumberFormatException, and id keeps
     * its old value.
     */
    public void setIdAsString(String id) {
        this.setId(Integer.parseInt(id));

    }

    public Integer getMedicationId() {
        return this.medicationId;
    }

    public void setMedicationId(Integer medicationId) {
        this.medicationId = medicationId;
    }

    public Integer getPatientSideEffectId() {
        return this.patientSideEffectId;
    }

    public void setPatientSideEffectId(Integer patientSideEffectId) {
        this.patientSideEffectId = patientSideEffectId;
    }

    public Medication getMedication(Boolean fetchRemotely) {
        // A null flag throws NullPointerException when it is unboxed; true and false both yield
        // this.medication.
        if (fetchRemotely)
            return getMedication();
        return this.medication;
    }

    public Medication getMedication() {
        return this.medication;
    }

    public PatientSideEffect getPatientSideEffect(Boolean fetchRemotely) {
        if (fetchRemotely)
            return getPatientSideEffect();
        return this.patientSideEffect;
    }

    public PatientSideEffect getPatientSideEffect() {
        return this.patientSideEffect;
    }
    @Override
    public int hashCode() {
        // The hash starts at 17 and folds in each id as hash times 37 plus the id's hash, with
        // null counting as 0. It uses the same fields as equals.
        return new HashCodeBuilder(17, 37).
                append(this.medicationId).
                append(this.patientSideEffectId).
                append(this.getId()).
                toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if ((obj == null) || (obj.getClass() != this.getClass()))
            return false;

        PatientSideEffectMedication other = (PatientSideEffectMedication) obj;
        // Two links with the same three ids are equal even when their loaded Medication or
        // PatientSideEffect objects differ.
        return new EqualsBuilder().
                append(this.medicationId, other.medicationId).
                append(this.patientSideEffectId, other.patientSideEffectId).
                append(this.getId(), other.getId()).
                isEquals();
    }

    /**
     * Scope names for query, including one for unarchived side effect medications that this model
     * alone defines.
     */
    public static class Scopes {
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
        public static final String UNARCHIVED_SIDEEFFECT_MEDS = "unarchived_sideeffect_meds";

    }

}
