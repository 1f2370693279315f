/*
 * Represents one link between a patient journal and a symptom as three nullable Integer ids, which
 * Gson maps to and from the JSON keys named in each @SerializedName. copy builds a detached
 * instance from those ids, and equals and hashCode compare the same three ids. The PatientJournal
 * and Symptom references live only in memory and take no part in copying or equality.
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
 * Symptoms a Patient experiences as a function of the patient journal
 * operation.
 * 
 */
public final class PatientJournalSymptom extends EvergladesObject<PatientJournalSymptom> {

	/**
	 * These statics are public and non-final, so a write from any code changes the value for every
	 * instance at once.
	 */
	public static String PREFIX = "";
	public static boolean USE_SUFFIX = false;
	public static String QUERY_PREFIX = "";
	public static String BASE_URL = "";
	public static String PORT = "";
	public static String MAPPING = "patient_journal_symptoms";
	private static final long serialVersionUID = 1L;

	@Expose
	@SerializedName("id")
	private Integer id;

	@Expose
	@SerializedName("patient_journal_id")
	private Integer patientJournalId;

	@Expose
	@SerializedName("symptom_id")
	private Integer symptomId;

	private PatientJournal patientJournal = null;
	private Symptom symptom = null;

	public static class Scopes {
		// records that are active (have not been archived)
		public static final String UNARCHIVED_PATIENT_JOURNAL_SYMP = "unarchived_patient_journal_symp";
		public static final String EXACT_MATCH = "exact_match";
		public static final String COUNT = "count";
		public static final String COUNT_EXACT_MATCH = "count_exact_match";
		public static final String ALL = "all";
	}

	/**
	 * ** Helper method ** Makes a copy of an existing Patient Journal Symptom object
	 */
	public static final PatientJournalSymptom copy(PatientJournalSymptom src) {
		// src must be non-null because its getters are called unguarded. A null id stays null in
		// the target, since the target's fields start null, and the cached journal and symptom
		// references are not carried over.
		PatientJournalSymptom target = new PatientJournalSymptom();
		if (src.getId() != null)
			target.setId(new Integer(src.getId()));
		if (src.getPatientJournalId() != null)
			target.setPatientJournalId(new Integer(src.getPatientJournalId()));
		if (src.getSymptomId() != null)
			target.setSymptomId(new Integer(src.getSymptomId()));
		return target;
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
		// Integer.parseInt accepts an optional sign followed by decimal digits, so "42" sets 42. A
		// null, "4.2" or "abc" throws NumberFormatException before setId runs, leaving the id
		// unchanged.
		setId(Integer.parseInt(id));
	}

	public Integer getPatientJournalId() {
		return patientJournalId;
	}

	public void setPatientJournalId(Integer patientJournalId) {
		this.patientJournalId = patientJournalId;
	}

	public Integer getSymptomId() {
		return symptomId;
	}

	public void setSymptomId(Integer symptomId) {
		this.symptomId = symptomId;
	}

    /**
     * Both branches return the same private field because the no-argument getter reads it
     * directly. A null flag throws NullPointerException when it is unboxed.
     */
    public PatientJournal getPatientJournal(Boolean fetchRemotely) {
        if (fetchRemotely)
            return getPatientJournal();
        else
            return patientJournal;
    }

	/** Returns the locally held parent Patient Journal */
    public PatientJournal getPatientJournal() {
		return patientJournal;
	}

    public Symptom getSymptom(Boolean fetchRemotely) {
        if (fetchRemotely)
            return getSymptom();
        else
            return symptom;
    }

	/** Returns the locally held parent Symptom */
	public Symptom getSymptom() {
		return symptom;
	}

    @Override
    public void query(String scope, Integer page, Integer perPage,
                      Map<String, String> attrs, final Callback<List<PatientJournalSymptom>> callback) {
        // not implemented
    }

    @Override
    public void update(final Callback<Void> callback) {
        // not implemented
    }

    @Override
    public void delete(final Callback<Void> callback) {
        // not implemented
    }

    @Override
    public void insert(final Callback<PatientJournalSymptom> callback) {
        // not implemented
    }

	@Override
	public int hashCode() {
		// The builder starts at 17 and, for each field, multiplies by 37 and adds the field's
		// hash; a null adds 0. For journal 1, symptom 2 and id 3 that gives ((17*37+1)*37+2)*37+3
		// = 862547.
		return new HashCodeBuilder(17, 37).append(patientJournalId)
				.append(symptomId).append(getId()).toHashCode();
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		if ((that == null) || (that.getClass() != this.getClass())) {
			return false;
		}
		PatientJournalSymptom o = (PatientJournalSymptom) that;
		return new EqualsBuilder().append(this.patientJournalId, o.patientJournalId)
				.append(this.symptomId, o.symptomId).append(this.getId(), o.getId()).isEquals();
	}
}
