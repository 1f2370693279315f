/*
 * Represents one lab result for a patient as eleven Gson-mapped fields: ids, three flags, a date
 * and two text values. It also holds in-memory LabResultStat and TestType references that are
 * never copied or compared. query and insert build calls on the inherited webService and enqueue
 * them, so callers get results asynchronously through the Retrofit Callback. copy produces a
 * detached instance, and equals and hashCode compare all eleven mapped fields, so a change to any
 * of them alters equality.
 */
package com.fenvanor.sdk.models;

import android.util.Log;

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
 * Lab results of a patient.
 * 
 */
public final class PatientLabResult extends EvergladesObject<PatientLabResult> {

	/**
	 * Tag under which this class writes its messages to the Android log.
	 */
	private final static String TAG = "PatientLabResult";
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

	@Expose
	@SerializedName("clinician_office")
	private Boolean clinicianOffice;

	@Expose
	@SerializedName("hospital")
	private Boolean hospital;

	/**
	 * java.util.Date is mutable, so copy rebuilds this field from its millisecond value instead of
	 * sharing the reference.
	 */
	@Expose
	@SerializedName("lab_result_on")
	private Date labResultOn;

	@Expose
	@SerializedName("lab_result_stat_denormalized")
	private String labResultStatDenormalized;

	@Expose
	@SerializedName("lab_result_stat_id")
	private Integer labResultStatId;

	@Expose
	@SerializedName("patient_id")
	private Integer patientId;

	@Expose
	@SerializedName("test_type_denormalized")
	private String testTypeDenormalized;

	@Expose
	@SerializedName("test_type_id")
	private Integer testTypeId;

	/**
	 * These fields are not annotated for Gson, and nothing in this class assigns them after the
	 * null initializer.
	 */
	private LabResultStat labResultStat = null;
	private TestType testType = null;

	/**
	 * These are public mutable statics shared by every instance, so a write anywhere affects all
	 * later readers.
	 */
	public static String PREFIX = "";
	public static boolean USE_SUFFIX = false;
	public static String QUERY_PREFIX = "";
	public static String BASE_URL = "";
	public static String PORT = "";
	public static String MAPPING = "patient_lab_results";

	/**
	 * Values for the scope argument of query, which forwards the chosen string to the web service
	 * unchanged.
	 */
	public static class Scopes {
		// records that are active (have not been archived)
		public static final String UNARCHIVED_PATIENT_LABRESULTS = "unarchived_patient_labresults";
		public static final String MY_UNARCHIVED_LAB_RESULTS = "my_unarchived_lab_results";
		public static final String EXACT_MATCH = "exact_match";
		public static final String COUNT = "count";
		public static final String COUNT_EXACT_MATCH = "count_exact_match";
		public static final String ALL = "all";
	}

	/**
	 * ** Helper method ** Makes a copy of an existing Lab Result object
	 */
	public static final PatientLabResult copy(PatientLabResult src) {
		// src must be non-null. Each field is copied only when non-null, otherwise the target
		// keeps its null default. Numbers and booleans get new boxes of equal value, strings are
		// shared because they are immutable, and the date is rebuilt from getTime, so later edits
		// to one date do not show in the other. The LabResultStat and TestType references are not
		// copied.
		PatientLabResult target = new PatientLabResult();
		if (src.getId() != null)
			target.setId(new Integer(src.getId()));
		if (src.getAppId() != null)
			target.setAppId(new Integer(src.getAppId()));
		if (src.getArchived() != null)
			target.setArchived(new Boolean(src.getArchived()));
		if (src.getClinicianOffice() != null)
			target.setClinicianOffice(new Boolean(src.getClinicianOffice()));
		if (src.getHospital() != null)
			target.setHospital(new Boolean(src.getHospital()));
		if (src.getLabResultOn() != null)
			target.setLabResultOn(new Date(src.getLabResultOn().getTime()));
		if (src.getLabResultStatDenormalized() != null)
			target.setLabResultStatDenormalized(src
					.getLabResultStatDenormalized());
		if (src.getLabResultStatId() != null)
			target.setLabResultStatId(new Integer(src.getLabResultStatId()));
		if (src.getPatientId() != null)
			target.setPatientId(new Integer(src.getPatientId()));
		if (src.getTestTypeDenormalized() != null)
			target.setTestTypeDenormalized(src.getTestTypeDenormalized());
		if (src.getTestTypeId() != null)
			target.setTestTypeId(new Integer(src.getTestTypeId()));
		return target;
	}

    @Override
    public void query(String scope, Integer page, Integer perPage,
                      Map<String, String> attrs, final Callback<List<PatientLabResult>> callback) {
        // Retrofit's enqueue sends the request asynchronously and returns at once; callback later
        // receives onResponse with the list, or onFailure.
        webService.getPatientLabResults(scope, page, perPage, attrs).enqueue(callback);
    }

    @Override
    public void update(final Callback<Void> callback) {
        Log.e(TAG, "Not implmeneted");
    }

    @Override
    public void delete(final Callback<Void> callback) {
        Log.e(TAG, "Not implmeneted");
    }

    @Override
    public void insert(final Callback<PatientLabResult> callback) {
        // Sends this instance as the request body, and the server's PatientLabResult arrives in
        // callback's response. Nothing here writes that response back into this object's fields.
        webService.setPatientLabResults(this).enqueue(callback);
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
		// Integer.parseInt takes an optional sign and decimal digits, so "7" sets 7, while null or
		// "7a" throws NumberFormatException and leaves the id untouched.
		setId(Integer.parseInt(id));
	}

	public Integer getAppId() {
		return appId;
	}

	public void setAppId(Integer appId) {
		this.appId = appId;
	}

	public Boolean getArchived() {
		return archived;
	}

	public void setArchived(Boolean archived) {
		this.archived = archived;
	}

	public Boolean getClinicianOffice() {
		return clinicianOffice;
	}

	public void setClinicianOffice(Boolean clinicianOffice) {
		this.clinicianOffice = clinicianOffice;
	}

	public Boolean getHospital() {
		return hospital;
	}

	public void setHospital(Boolean hospital) {
		this.hospital = hospital;
	}

	public Date getLabResultOn() {
		return labResultOn;
	}

	public void setLabResultOn(Date labResultOn) {
		this.labResultOn = labResultOn;
	}

	public String getLabResultStatDenormalized() {
		return labResultStatDenormalized;
	}

	public void setLabResultStatDenormalized(String labResultStatDenormalized) {
		this.labResultStatDenormalized = labResultStatDenormalized;
	}

	public Integer getLabResultStatId() {
		return labResultStatId;
	}

	public void setLabResultStatId(Integer labResultStatId) {
		this.labResultStatId = labResultStatId;
	}

	public Integer getPatientId() {
		return patientId;
	}

	public void setPatientId(Integer patientId) {
		this.patientId = patientId;
	}

	public String getTestTypeDenormalized() {
		return testTypeDenormalized;
	}

	public void setTestTypeDenormalized(String testTypeDenormalized) {
		this.testTypeDenormalized = testTypeDenormalized;
	}

	public Integer getTestTypeId() {
		return testTypeId;
	}

	public void setTestTypeId(Integer testTypeId) {
		this.testTypeId = testTypeId;
	}

	public LabResultStat getLabResultStat() {
		return labResultStat;
	}

    /**
     * Both branches return the testType field because the no-argument getter reads it directly. A
     * null flag throws NullPointerException when it is unboxed.
     */
    public TestType getTestType(Boolean fetchRemotely) {
        if (fetchRemotely)
            return getTestType();
        else
            return testType;
    }

	/** Returns the locally held parent Lab Test Type */
	public TestType getTestType() {
		return testType;
	}

	@Override
	public int hashCode() {
		// Appends the same eleven fields that equals compares, in the same order, so equal
		// instances always hash alike. labResultOn contributes Date.hashCode, which depends only
		// on its millisecond time.
		return new HashCodeBuilder(17, 37).append(appId).append(archived)
				.append(clinicianOffice).append(hospital).append(labResultOn)
				.append(labResultStatDenormalized).append(labResultStatId)
				.append(patientId).append(testTypeDenormalized)
				.append(testTypeId).append(getId()).toHashCode();
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		if ((that == null) || (that.getClass() != this.getClass())) {
			return false;
		}
		PatientLabResult o = (PatientLabResult) that;
		// Two results are equal only when every mapped field matches, with null matching null.
		// Dates that differ by a single millisecond make two otherwise identical results unequal.
		return new EqualsBuilder().append(this.appId, o.appId)
				.append(this.archived, o.archived)
				.append(this.clinicianOffice, o.clinicianOffice)
				.append(this.hospital, o.hospital)
				.append(this.labResultOn, o.labResultOn)
				.append(this.labResultStatDenormalized, o.labResultStatDenormalized)
				.append(this.labResultStatId, o.labResultStatId)
				.append(this.patientId, o.patientId)
				.append(this.testTypeDenormalized, o.testTypeDenormalized)
				.append(this.testTypeId, o.testTypeId)
				.append(this.getId(), o.getId()).isEquals();
	}
}
