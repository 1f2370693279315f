/*
 * Models one patient-reported side effect as a Gson-mapped bean extending EvergladesObject, with
 * each JSON key bound to a field through @SerializedName. copy builds a detached duplicate of the
 * nine exposed fields, and equals and hashCode compare exactly those same nine, so the two stay
 * consistent. The linked SideEffect object is kept apart from this: it is not serialized, not
 * copied and not compared. The public static strings and the Scopes constants belong to the class,
 * so every instance shares them.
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

public final class PatientSideEffect extends EvergladesObject<PatientSideEffect> {

    /**
     * These settings are public and non-final, so any code can reassign them, and a change affects
     * every PatientSideEffect at once.
     */
    public static String QUERY_PREFIX = "";

    public static String PREFIX = "";

    /**
     * The resource name for this model, and the only one of these settings with a non-empty
     * default.
     */
    public static String MAPPING = "patient_side_effects";

    public static String BASE_URL = "";

    public static String PORT = "";

    public static boolean USE_SUFFIX = false;


    private static final long serialVersionUID = 1L;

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
     * This is held as one String as received, not as a parsed list of ids.
     */
    @Expose
    @SerializedName("medication_ids")
    private String medicationIds;

    @Expose
    @SerializedName("medication_unsure")
    private String medicationUnsure;

    @Expose
    @SerializedName("patient_id")
    private Integer patientId;

    @Expose
    @SerializedName("side_effect_denormalized")
    private String sideEffectDenormalized;

    @Expose
    @SerializedName("side_effect_id")
    private Integer sideEffectId;

    @Expose
    @SerializedName("side_effect_on")
    private Date sideEffectOn;

    private SideEffect sideEffect;


    public PatientSideEffect() {
        super();
        this.sideEffect = null;
    }

    /**
     * A null pfs throws NullPointerException on the first getter call. Any null field in the
     * source stays null in the result because each setter runs only when the value is present.
     */
    public static final PatientSideEffect copy(PatientSideEffect pfs) {
        PatientSideEffect result = new PatientSideEffect();

        // new Integer gives the copy its own box holding the same value; equals still matches
        // because EqualsBuilder compares by equals, not by identity.
        if (pfs.getId() != null) {
            result.setId(new Integer(pfs.getId().intValue()));
        }

        if (pfs.getAppId() != null) {
            result.setAppId(new Integer(pfs.getAppId().intValue()));
        }

        // Archived
        if (pfs.getArchived() != null) {
            result.setArchived(new Boolean(pfs.getArchived().booleanValue()));
        }

        // Strings are immutable, so sharing the reference is enough here.
        if (pfs.getMedicationIds() != null) {
            result.setMedicationIds(pfs.getMedicationIds());
        }

        if (pfs.getMedicationUnsure() != null) {
            result.setMedicationUnsure(pfs.getMedicationUnsure());
        }

        if (pfs.getPatientId() != null) {
            result.setPatientId(new Integer(pfs.getPatientId().intValue()));
        }

        if (pfs.getSideEffectDenormalized() != null) {
            result.setSideEffectDenormalized(pfs.getSideEffectDenormalized());
        }

        if (pfs.getSideEffectId() != null) {
            result.setSideEffectId(new Integer(pfs.getSideEffectId().intValue()));
        }

        if (pfs.getSideEffectOn() != null) {
            // Copying the millisecond time means a later setTime on either Date leaves the other
            // record unchanged.
            result.setSideEffectOn(new Date(pfs.getSideEffectOn().getTime()));
        }

        // sideEffect is not carried over, so the copy keeps the null set by its constructor.
        return result;
    }

    @Override
    public void delete(Callback<Void> callback) {
    }

    @Override
    public void query(String scope, Integer offset, Integer limit, Map<String, String> q,
                      Callback<List<PatientSideEffect>> cb) {

    }

    @Override
    public void insert(Callback<PatientSideEffect> cb) {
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
     * "42" sets id to 42; a non-numeric string or null throws NumberFormatException, and id keeps
     * its old value.
     */
    public void setIdAsString(String id) {
        this.setId(Integer.parseInt(id));

    }

    public Integer getAppId() {
        return this.appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public Boolean getArchived() {
        return this.archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public String getMedicationIds() {
        return this.medicationIds;
    }

    public void setMedicationIds(String medicationIds) {
        this.medicationIds = medicationIds;
    }

    public String getMedicationUnsure() {
        return this.medicationUnsure;
    }

    public void setMedicationUnsure(String medicationUnsure) {
        this.medicationUnsure = medicationUnsure;
    }

    public Integer getPatientId() {
        return this.patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getSideEffectDenormalized() {
        return this.sideEffectDenormalized;
    }

    public void setSideEffectDenormalized(String sideEffectDenormalized) {
        this.sideEffectDenormalized = sideEffectDenormalized;
    }

    public Integer getSideEffectId() {
        return this.sideEffectId;
    }

    public void setSideEffectId(Integer sideEffectId) {
        this.sideEffectId = sideEffectId;
    }

    public Date getSideEffectOn() {
        return this.sideEffectOn;
    }

    public void setSideEffectOn(Date sideEffectOn) {
        this.sideEffectOn = sideEffectOn;
    }

    // Both paths return the locally held sideEffect; nothing is fetched remotely
    public SideEffect getSideEffect(Boolean fetchRemotely) {
        // A null fetchRemotely throws NullPointerException when it is unboxed for this test.
        if (fetchRemotely)
            return getSideEffect();
        return this.sideEffect;
    }

    public SideEffect getSideEffect() {
        return this.sideEffect;
    }


    @Override
    public int hashCode() {
        // The hash starts at 17, and each append multiplies it by 37 and adds the field's hash,
        // with null adding 0. It uses the same fields as equals, so equal records get equal
        // hashes.
        return new HashCodeBuilder(17, 37).
                append(this.appId).
                append(this.archived).
                append(this.medicationIds).
                append(this.medicationUnsure).
                append(this.patientId).
                append(this.sideEffectDenormalized).
                append(this.sideEffectId).
                append(this.sideEffectOn).
                append(this.getId()).
                toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        // Because the class is final, this exact-class check accepts the same objects an
        // instanceof test would.
        if ((obj == null) || (obj.getClass() != this.getClass()))
            return false;

        PatientSideEffect other = (PatientSideEffect) obj;
        // Each pair is compared with equals, and null matches only null. Two records with the same
        // data but different linked SideEffect objects count as equal.
        return new EqualsBuilder().
                append(this.appId, other.appId).
                append(this.archived, other.archived).
                append(this.medicationIds, other.medicationIds).
                append(this.medicationUnsure, other.medicationUnsure).
                append(this.patientId, other.patientId).
                append(this.sideEffectDenormalized, other.sideEffectDenormalized).
                append(this.sideEffectId, other.sideEffectId).
                append(this.sideEffectOn, other.sideEffectOn).
                append(this.getId(), other.getId()).
                isEquals();
    }

    /**
     * Constant scope names for the scope argument of query.
     */
    public static class Scopes {
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
        public static final String MY_UNARCHIVED_SIDEEFFECTS = "my_unarchived_sideeffects";
        public static final String UNARCHIVED_PATIENT_SIDEEFFECTS = "unarchived_patient_sideeffects";

    }
}
