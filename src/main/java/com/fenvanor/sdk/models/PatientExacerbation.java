/*
 * Models one exacerbation episode as a Gson-mapped record and syncs it with the service through
 * the inherited webService. update has two paths. With an id, it sends the object to
 * updatePatientExacerbations. Without one, it first creates the record with
 * setPatientExacerbations and then chains an update of the returned record inside a callback, so
 * the caller's callback sees the result of the second call. insert only creates, and delete
 * archives by setting archived before an update. compareTo orders episodes by startOn, newest
 * first, and equals and hashCode share the same thirteen fields.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Records an occurrence of exacerbated illness in
 * an individual over a period of time.
 * 
 *
 */
public final class PatientExacerbation extends EvergladesObject<PatientExacerbation> implements Comparable<PatientExacerbation>
{
	private static final long serialVersionUID = 1L;
	private static final String TAG = PatientExacerbation.class.getSimpleName(); // NOPMD 

	/**
	 * These statics are public and not final, so assigning one changes it for every
	 * PatientExacerbation at once.
	 */
	public static String BASE_URL = ""; // NOPMD 
	public static String PORT = ""; // NOPMD 
	public static String PREFIX = ""; // NOPMD 
	public static boolean USE_SUFFIX = false; // NOPMD 
	public static String MAPPING = "patient_exacerbations"; // NOPMD 
	public static String QUERY_PREFIX = ""; // NOPMD 

	@Expose
	@SerializedName(value="app_id")
	private Integer appId; // NOPMD NOSONAR

	@Expose
	@SerializedName(value="archived")
	private Boolean archived;  // NOPMD NOSONAR

	@Expose
	@SerializedName(value="concurrent_infection")
	private Boolean concurrentInfection;  // NOPMD NOSONAR

	/**
	 * endOn and startOn are mutable Dates, which is why copy rebuilds them from their time instead
	 * of sharing the reference.
	 */
	@Expose
	@SerializedName(value="end_on")
	private Date endOn;  // NOPMD NOSONAR

	@Expose
	@SerializedName(value="fatigability")
	private Boolean fatigability;  // NOPMD NOSONAR

	@Expose
	@SerializedName(value="heat_exposure")
	private Boolean heatExposure;  // NOPMD NOSONAR

	@Expose
	@SerializedName(value="id")
	private Integer id; // NOPMD NOSONAR

	@Expose
	@SerializedName(value="intensity")
	private Integer intensity;  // NOPMD NOSONAR

	@Expose
	@SerializedName(value="patient_id")
	private Integer patientId;  // NOPMD NOSONAR

	@Expose
	@SerializedName(value="start_on")
	private Date startOn;  // NOPMD NOSONAR

	@Expose
	@SerializedName(value="stress")
	private Boolean stress;  // NOPMD NOSONAR

	@Expose
	@SerializedName(value="symptom_denormalized")
	private String symptomDenormalized;  // NOPMD NOSONAR

	@Expose
	@SerializedName(value="symptom_id")
	private Integer symptomId;  // NOPMD NOSONAR

	/**
	 * transient makes Java serialization and, by default, Gson skip this field. Nothing in this
	 * class assigns it, and it is left out of copy, equals and hashCode.
	 */
	private transient Symptom symptom = null; // NOPMD 

	/**
	 * Copies each non-null field into a new instance. Dates are rebuilt from getTime(), so
	 * changing the copy's dates leaves orig's untouched. The symptom text String is shared because
	 * Strings are immutable. symptom is not carried over, and orig must be non-null.
	 */
	public static final PatientExacerbation copy(PatientExacerbation orig)
	{
		PatientExacerbation result = new PatientExacerbation();
		if (orig.getId() != null)
			result.setId(new Integer(orig.getId().intValue()));
		if (orig.getAppId() != null)
			result.setAppId(new Integer(orig.getAppId().intValue()));
		if (orig.getArchived() != null)
			result.setArchived(new Boolean(orig.getArchived()));
		if (orig.getConcurrentInfection() != null)
			result.setConcurrentInfection(new Boolean(orig.getConcurrentInfection()));
		if (orig.getEndOn() != null)
			result.setEndOn(new Date(orig.getEndOn().getTime()));
		if (orig.getFatigability() != null)
			result.setFatigability(new Boolean(orig.getFatigability()));
		if (orig.getHeatExposure() != null)
			result.setHeatExposure(new Boolean(orig.getHeatExposure()));
		if (orig.getIntensity() != null)
			result.setIntensity(new Integer(orig.getIntensity().intValue()));
		if (orig.getPatientId() != null)
			result.setPatientId(new Integer(orig.getPatientId().intValue()));
		if (orig.getStartOn() != null)
			result.setStartOn(new Date(orig.getStartOn().getTime()));
		if (orig.getStress() != null)
			result.setStress(new Boolean(orig.getStress()));
		if (orig.getSymptomDenormalized() != null)
			result.setSymptomDenormalized(orig.getSymptomDenormalized());
		if (orig.getSymptomId() != null)
			result.setSymptomId(new Integer(orig.getSymptomId().intValue()));
		return result;
	}

	@Override
	public void update(final Callback<Void> callback)
	{
		// With no id there is nothing to key an update on, so the record is created first under
		// appId, and the update waits for the created record's id.
		if (this.getId() == null) {
			// Create first, then update the created record
			webService.setPatientExacerbations(this.getAppId(), this).enqueue(new Callback<PatientExacerbation>()
            {

                @Override
                public void onResponse(Call<PatientExacerbation> call, Response<PatientExacerbation> response) {
                    // Only 200 and 201 continue. Any other status is reported to the caller's
                    // callback as a failure.
                    if (response.code() == 200 || response.code() == 201) {
                        // The id and the payload both come from the create response, not from this
                        // object, and this object's id is left as it was.
                        webService.updatePatientExacerbations(response.body().getId(), response.body()).enqueue(callback);
                    } else {
                        // Passes null as the Call, so callback code must not rely on the call
                        // argument on this path. The message carries the status, for example
                        // "Create failed with status 422".
                        callback.onFailure(null, new Exception("Create failed with status " + response.code()));
                    }
                }

                @Override
                public void onFailure(Call<PatientExacerbation> call, Throwable t) {
                    // A transport failure is logged and passed on to the callback given to update.
                    Log.e(TAG, "Failed to create call", t);
                    // Here too the call argument is null rather than the create Call.
                    callback.onFailure(null, t);
                }
            });
		} else {
			// With an id present, this object is sent as it is, and callback receives the update's
			// response directly.
			webService.updatePatientExacerbations(getId(), this).enqueue(callback);
		}
	}

	@Override
	public void delete(Callback<Void> callback)
	{
		// Archive instead of deleting on the service
		setArchived(true);
		// archived is set on this object before the request and stays true locally even if the
		// request fails.
		webService.updatePatientExacerbations(getId(), this).enqueue(callback);
	}

	@Override
	public void query(String scope, Integer offset, Integer limit, Map<String, String> args, Callback<List<PatientExacerbation>> callback)
	{
		// scope takes the string values in Scopes; offset, limit and args are forwarded unchanged.
		webService.getPatientExacerbations(scope, offset, limit, args).enqueue(callback);
	}

	public static class Scopes
	{
		public static final String ALL = "all";
		public static final String MY_UNARCHIVED_EXACERBATIONS = "my_unarchived_exacerbations";
		public static final String UNARCHIVED_PATIENT_EXACERBATIONS = "unarchived_patient_exacerbations";
		public static final String EXACT_MATCH = "exact_match";
		public static final String COUNT = "count";
		public static final String COUNT_EXACT_MATCH = "count_exact_match";
		public static final String CHART_EXACERBATION_REASONS = "chart_exacerbation_reasons";
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}
	@Override
	public void insert(final Callback<PatientExacerbation> callback)
	{
		// Unlike update, this only creates, and callback receives the PatientExacerbation that the
		// service returns.
		webService.setPatientExacerbations(this.getAppId(), this).enqueue(callback);
	}

	public void setIdAsString(String id)
	{
		// Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and
		// id is then left unchanged.
		this.setId(Integer.parseInt(id));
	}

	public Integer getAppId()
	{
		return this.appId;
	}
	public void setAppId(Integer appId)
	{
		this.appId = appId;
	}

	public Boolean getArchived()
	{
		return this.archived;
	}
	public void setArchived(Boolean archived)
	{
		this.archived = archived;
	}

	public Boolean getConcurrentInfection()
	{
		return this.concurrentInfection;
	}
	public void setConcurrentInfection(Boolean concurrentInfection)
	{
		this.concurrentInfection = concurrentInfection;
	}

	public Date getEndOn()
	{
		return this.endOn;
	}
	public void setEndOn(Date endOn)
	{
		this.endOn = endOn;
	}

	public Boolean getFatigability()
	{
		return this.fatigability;
	}
	public void setFatigability(Boolean fatigability)
	{
		this.fatigability = fatigability;
	}

	public Boolean getHeatExposure()
	{
		return this.heatExposure;
	}
	public void setHeatExposure(Boolean heatExposure)
	{
		this.heatExposure = heatExposure;
	}

	public Integer getIntensity()
	{
		return this.intensity;
	}
	public void setIntensity(Integer intensity)
	{
		this.intensity = intensity;
	}

	public Integer getPatientId()
	{
		return this.patientId;
	}
	public void setPatientId(Integer patientId)
	{
		this.patientId = patientId;
	}

	public Date getStartOn()
	{
		return this.startOn;
	}
	public void setStartOn(Date startOn)
	{
		this.startOn = startOn;
	}

	public Boolean getStress()
	{
		return this.stress;
	}
	public void setStress(Boolean stress)
	{
		this.stress = stress;
	}

	public String getSymptomDenormalized()
	{
		return this.symptomDenormalized;
	}
	public void setSymptomDenormalized(String symptomDenormalized)
	{
		this.symptomDenormalized = symptomDenormalized;
	}

	public Integer getSymptomId()
	{
		return this.symptomId;
	}
	public void setSymptomId(Integer symptomId)
	{
		this.symptomId = symptomId;
	}

	public Symptom getSymptom()
	{
		return this.symptom;
	}

	@Override
	public int hashCode()
	{
		// Each append computes total = total * 37 + the field's hash, using 0 for null, starting
		// from 17. It hashes the same thirteen fields that equals compares.
		return new HashCodeBuilder(17, 37).
	      append(this.appId).
	      append(this.archived).
	      append(this.concurrentInfection).
	      append(this.endOn).
	      append(this.fatigability).
	      append(this.heatExposure).
	      append(this.intensity).
	      append(this.patientId).
	      append(this.startOn).
	      append(this.stress).
	      append(this.symptomDenormalized).
	      append(this.symptomId).
	      append(this.id).
	      toHashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (obj == null)
			return false;
		if (obj.getClass() != this.getClass())
			return false;

		PatientExacerbation rhs = (PatientExacerbation) obj;
		// symptom is not compared, so two episodes that differ only in their loaded Symptom are
		// equal.
		return new EqualsBuilder().
	      append(this.appId, rhs.appId).
	      append(this.archived, rhs.archived).
	      append(this.concurrentInfection, rhs.concurrentInfection).
	      append(this.endOn, rhs.endOn).
	      append(this.fatigability, rhs.fatigability).
	      append(this.heatExposure, rhs.heatExposure).
	      append(this.intensity, rhs.intensity).
	      append(this.patientId, rhs.patientId).
	      append(this.startOn, rhs.startOn).
	      append(this.stress, rhs.stress).
	      append(this.symptomDenormalized, rhs.symptomDenormalized).
	      append(this.symptomId, rhs.symptomId).
	      append(this.id, rhs.id).
	      isEquals();
	}

	// Newest start date first
	@Override
	public int compareTo(PatientExacerbation another) {
		// The reversed arguments give descending order. If A starts earlier than B, A.compareTo(B)
		// returns B.startOn.compareTo(A.startOn), which is positive, so A sorts after B. Both
		// startOn values must be non-null, or this throws NullPointerException; endOn plays no
		// part.
		return another.getStartOn().compareTo(this.getStartOn());
	}

}
