/*
 * Represents a patient's medical condition as five Gson-mapped fields: the record id, the patient
 * id, one condition id, a condition text and a condition-ids string. query forwards two entries of
 * its attribute map to the inherited webService. update and insert both send this instance through
 * setPatientMedicalConditions, and insert wraps its callback with answering. copy produces a
 * detached instance, while equals and hashCode compare all five mapped fields and ignore the
 * in-memory MedicalCondition reference.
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
 * An existing Medical Condition for current patient
 *
 */
public final class PatientMedicalCondition extends EvergladesObject<PatientMedicalCondition> {

	/**
	 * These are public mutable statics shared by every instance.
	 */
	public static String PREFIX = "";
	public static boolean USE_SUFFIX = false;
	public static String QUERY_PREFIX = "";
	public static String BASE_URL = "";
	public static String PORT = "";
	public static String MAPPING = "patient_medical_conditions";
	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("id")
	private Integer id;

	@Expose
	@SerializedName("medical_condition_denormalized")
	private String medicalConditionDenormalized;

	@Expose
	@SerializedName("medical_condition_id")
	private Integer medicalConditionId;

	/**
	 * Stored as a single String next to the Integer medicalConditionId. Each of the two is
	 * serialized, copied and compared on its own.
	 */
	@Expose
	@SerializedName("medical_condition_ids")
	private String medicalConditionIds;

	@Expose
	@SerializedName("patient_id")
	private Integer patientId;

	private MedicalCondition medicalCondition = null;

	public static class Scopes {
		// records that are active (have not been archived)
		public static final String UNARCHIVED_PATIENT_MED_COND = "unarchived_patient_med_cond";
		public static final String MY_MEDICAL_CONDITIONS = "my_medical_conditions";
		public static final String EXACT_MATCH = "exact_match";
		public static final String COUNT = "count";
		public static final String COUNT_EXACT_MATCH = "count_exact_match";
		public static final String ALL = "all";
	}

	/**
	 * ** Helper method ** Makes a copy of an existing Patient Medical Condition
	 * object
	 */
	public static final PatientMedicalCondition copy(
			PatientMedicalCondition src) {
		// src must be non-null. The id is reused as the same Integer object, which is equivalent
		// because Integer is immutable; the other numeric fields get fresh boxes and the strings
		// are shared. The MedicalCondition reference is not carried over.
		PatientMedicalCondition target = new PatientMedicalCondition();
		if (src.getId() != null)
			target.setId(src.getId());
		if (src.getMedicalConditionDenormalized() != null)
			target.setMedicalConditionDenormalized(src
					.getMedicalConditionDenormalized());
		if (src.getMedicalConditionId() != null)
			target.setMedicalConditionId(new Integer(src
					.getMedicalConditionId()));
		if (src.getMedicalConditionIds() != null)
			target.setMedicalConditionIds(src.getMedicalConditionIds());
		if (src.getPatientId() != null)
			target.setPatientId(new Integer(src.getPatientId()));
		return target;
	}

    @Override
    public void query(String scope, Integer page, Integer perPage,
                      Map<String, String> attrs, final Callback<List<PatientMedicalCondition>> callback) {
        // Only the "p" and "a" entries of attrs reach the call, as its fourth and fifth arguments;
        // other keys are dropped and a missing key passes null. attrs itself must be non-null. For
        // attrs {p=3, a=x, q=9} the call receives "3" and "x".
        webService.getPatientMedicalConditions(scope, page, perPage, attrs.get("p"), attrs.get("a")).enqueue(callback);
    }

    @Override
    public void update(final Callback<Void> callback) {
        // Uses the same service call as insert but passes callback unwrapped, so the caller gets
        // the Retrofit response with a Void body.
        webService.setPatientMedicalConditions(this).enqueue(callback);
    }

    @Override
    public void delete(final Callback<Void> callback) {
        // not implemented
    }

    @Override
    public void insert(final Callback<PatientMedicalCondition> callback) {
        // the given callback receives this object as the body when the request succeeds
        webService.setPatientMedicalConditions(this).enqueue(answering(callback));
    }

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Convenience method for converting common webservice's ID String to
	 * Integer.
	 */
	public void setIdAsString(String id) {
		// "15" sets 15, while null or a non-numeric string throws NumberFormatException from
		// parseInt before setId runs.
		setId(Integer.parseInt(id));
	}

	public String getMedicalConditionDenormalized() {
		return medicalConditionDenormalized;
	}

	public void setMedicalConditionDenormalized(
			String medicalConditionDenormalized) {
		this.medicalConditionDenormalized = medicalConditionDenormalized;
	}

	public Integer getMedicalConditionId() {
		return medicalConditionId;
	}

	public void setMedicalConditionId(Integer medicalConditionId) {
		this.medicalConditionId = medicalConditionId;
	}

	public String getMedicalConditionIds() {
		return medicalConditionIds;
	}

	public void setMedicalConditionIds(String medicalConditionIds) {
		this.medicalConditionIds = medicalConditionIds;
	}

	public Integer getPatientId() {
		return patientId;
	}

	public void setPatientId(Integer patientId) {
		this.patientId = patientId;
	}

    /**
     * Both branches return the medicalCondition field because the no-argument getter reads it
     * directly. A null flag throws NullPointerException when it is unboxed.
     */
    public MedicalCondition getMedicalCondition(Boolean fetchRemotely) {
        if (fetchRemotely)
            return getMedicalCondition();
        else
            return medicalCondition;
    }

	/** Returns the locally held parent Medical Condition */
	public MedicalCondition getMedicalCondition() {
		return medicalCondition;
	}

	@Override
	public int hashCode() {
		// Hash and equality cover the same five fields in the same order, so equal instances hash
		// alike. Changing any of those fields while the instance is in a HashSet, or is a HashMap
		// key, makes it unfindable there.
		return new HashCodeBuilder(17, 37).append(medicalConditionDenormalized)
				.append(medicalConditionId).append(medicalConditionIds)
				.append(patientId).append(getId()).toHashCode();
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		if ((that == null) || (that.getClass() != this.getClass())) {
			return false;
		}
		PatientMedicalCondition o = (PatientMedicalCondition) that;
		return new EqualsBuilder()
				.append(this.medicalConditionDenormalized,
						o.medicalConditionDenormalized)
				.append(this.medicalConditionId, o.medicalConditionId)
				.append(this.medicalConditionIds, o.medicalConditionIds)
				.append(this.patientId, o.patientId)
				.append(this.getId(), o.getId()).isEquals();
	}
}
