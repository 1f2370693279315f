/*
 * Models one patient-to-reading link as a Gson-mapped record, where each @Expose field is read
 * from and written to the JSON key named in its @SerializedName. Changes reach the service through
 * the webService inherited from EvergladesObject. update and delete both send the whole object to
 * updatePatientEducations, keyed by getId(), and delete first sets archived to true. query passes
 * scope, paging and filter arguments to getPatientEducations, and insert makes no service call.
 * equals and hashCode cover the same nine fields, which keeps the two consistent.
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
 * Associates a patient with an educational reading together with
 * information about it, such as whether it is unread or a favorite.
 *
 */
public final class PatientEducation extends EvergladesObject<PatientEducation>
{
	private static final long serialVersionUID = 1L;
	private static final String TAG = PatientEducation.class.getSimpleName();

	/**
	 * These statics are public and not final, so assigning any one of them changes the value for
	 * every PatientEducation at once.
	 */
	public static String BASE_URL = "";
	public static String PORT = "";
	public static String PREFIX = "";
	public static boolean USE_SUFFIX = false;
	public static String MAPPING = "patient_educations";
	public static String QUERY_PREFIX = "";

	/**
	 * Every exposed field is boxed, so null means the key was absent or null in the JSON. Getters
	 * can return null, and callers must check before unboxing.
	 */
	@Expose
	@SerializedName(value="app_id")
	private Integer appId;

	@Expose
	@SerializedName(value="archived")
	private Boolean archived;

	@Expose
	@SerializedName(value="educational_reading_denormalized")
	private String educationalReadingDenormalized;

	@Expose
	@SerializedName(value="educational_reading_id")
	private Integer educationalReadingId;

	@Expose
	@SerializedName(value="educational_reading_url")
	private String educationalReadingUrl;

	@Expose
	@SerializedName(value="favorite")
	private Boolean favorite;

	@Expose
	@SerializedName(value="id")
	private Integer id;

	@Expose
	@SerializedName(value="inactive")
	private Boolean inactive;

	@Expose
	@SerializedName(value="clinician_id")
	private Integer clinicianId;

	@Expose
	@SerializedName(value="topic_id")
	private Integer topicId;

	@Expose
	@SerializedName(value="default_education")
	private Boolean defaultEducation;

	@Expose
	@SerializedName(value="media_type")
	private Integer mediaType;

	@Expose
	@SerializedName(value="info")
	private String info;

	@Expose
	@SerializedName(value="patient_id")
	private Integer patientId;

	@Expose
	@SerializedName(value="unread")
	private Boolean unread;

	/**
	 * Nothing in this class assigns it, and it is left out of copy, equals and hashCode.
	 */
	private EducationalReading educationalReading = null;

	/**
	 * Builds a new instance field by field and skips nulls, so they stay null in the result.
	 * Numbers and booleans get fresh boxed objects, and strings are shared because they are
	 * immutable. Only id, appId, archived, the three educational reading fields, favorite,
	 * patientId and unread are carried over. inactive, clinicianId, topicId, defaultEducation,
	 * mediaType, info and educationalReading stay null in the copy. orig must be non-null.
	 */
	public static final PatientEducation copy(PatientEducation orig)
	{
		PatientEducation result = new PatientEducation();
		if (orig.getId() != null)
			result.setId(new Integer(orig.getId().intValue()));
		if (orig.getAppId() != null)
			result.setAppId(new Integer(orig.getAppId().intValue()));
		if (orig.getArchived() != null)
			result.setArchived(new Boolean(orig.getArchived()));
		if (orig.getEducationalReadingDenormalized() != null)
			result.setEducationalReadingDenormalized(orig.getEducationalReadingDenormalized());
		if (orig.getEducationalReadingId() != null)
			result.setEducationalReadingId(new Integer(orig.getEducationalReadingId().intValue()));
		if (orig.getEducationalReadingUrl() != null)
			result.setEducationalReadingUrl(orig.getEducationalReadingUrl());
		if (orig.getFavorite() != null)
			result.setFavorite(new Boolean(orig.getFavorite()));
		if (orig.getPatientId() != null)
			result.setPatientId(new Integer(orig.getPatientId().intValue()));
		if (orig.getUnread() != null)
			result.setUnread(new Boolean(orig.getUnread()));
		return result;
	}

	@Override
	public void update(Callback<Void> callback)
	{
		// Sends this whole object as the request body, keyed by getId(); enqueue runs the call
		// asynchronously and reports through callback.
		webService.updatePatientEducations(getId(), this).enqueue(callback);
	}

	/**
	 * The callback is never invoked, so a caller waiting on it gets neither onResponse nor
	 * onFailure.
	 */
	@Override
	public void insert(Callback<PatientEducation> callback)
	{
		// Intentionally does nothing
	}

	@Override
	public void delete(Callback<Void> callback)
	{
		// Archive instead of deleting on the service
		setArchived(true);
		// archived is already true on this object before the request runs, and it stays true
		// locally if the request fails.
		webService.updatePatientEducations(getId(), this).enqueue(callback);
	}

	@Override
	public void query(String scope, Integer offset, Integer limit, Map<String, String> args, Callback<List<PatientEducation>> callback)
	{
		// scope takes the string values in Scopes; offset, limit and args are forwarded unchanged.
		webService.getPatientEducations(scope, offset, limit, args).enqueue(callback);
	}

	/**
	 * Names to pass as the scope argument of query.
	 */
	public static class Scopes
	{
		public static final String ALL = "all";
		public static final String UNARCHIVED_PATIENT_EDUCATIONS = "unarchived_patient_educations";
		public static final String MY_UNARCHIVED_EDUCATIONS = "my_unarchived_educations";
		public static final String EXACT_MATCH = "exact_match";
		public static final String COUNT = "count";
		public static final String COUNT_EXACT_MATCH = "count_exact_match";
		public static final String SET_READ = "set_read";
		public static final String SET_ONE_READ = "set_one_read";
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and id is
	 * then left unchanged.
	 */
	public void setIdAsString(String id)
	{
		setId(Integer.parseInt(id));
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

	public String getEducationalReadingDenormalized()
	{
		return this.educationalReadingDenormalized;
	}
	public void setEducationalReadingDenormalized(String educationalReadingDenormalized)
	{
		this.educationalReadingDenormalized = educationalReadingDenormalized;
	}

	public Integer getEducationalReadingId()
	{
		return this.educationalReadingId;
	}
	public void setEducationalReadingId(Integer educationalReadingId)
	{
		this.educationalReadingId = educationalReadingId;
	}

	public String getEducationalReadingUrl()
	{
		return this.educationalReadingUrl;
	}
	public void setEducationalReadingUrl(String educationalReadingUrl)
	{
		this.educationalReadingUrl = educationalReadingUrl;
	}

	public Boolean getFavorite()
	{
		return this.favorite;
	}
	public void setFavorite(Boolean favorite)
	{
		this.favorite = favorite;
	}

	public Integer getPatientId()
	{
		return this.patientId;
	}
	public void setPatientId(Integer patientId)
	{
		this.patientId = patientId;
	}

	public Boolean getUnread()
	{
		return this.unread;
	}
	public void setUnread(Boolean unread)
	{
		this.unread = unread;
	}

	public EducationalReading getEducationalReading(Boolean fetchRemotely)
	{
		if (fetchRemotely) {
			return getEducationalReading();
		} else {
			return this.educationalReading;
		}
	}

	public EducationalReading getEducationalReading()
	{
		return this.educationalReading;
	}

	@Override
	public int hashCode()
	{
		// HashCodeBuilder starts at 17. For each append it computes total = total * 37 + the
		// field's hash, using 0 for null, so the result depends on append order.
		return new HashCodeBuilder(17, 37).
	      append(this.appId).
	      append(this.archived).
	      append(this.educationalReadingDenormalized).
	      append(this.educationalReadingId).
	      append(this.educationalReadingUrl).
	      append(this.favorite).
	      append(this.patientId).
	      append(this.unread).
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
		// An exact class match; because the class is final, this accepts the same objects
		// instanceof would.
		if (obj.getClass() != this.getClass())
			return false;

		PatientEducation rhs = (PatientEducation) obj;
		// Fields outside these nine, such as inactive, topicId or info, do not affect equality, so
		// two records that differ only there compare equal.
		return new EqualsBuilder().
	      append(this.appId, rhs.appId).
	      append(this.archived, rhs.archived).
	      append(this.educationalReadingDenormalized, rhs.educationalReadingDenormalized).
	      append(this.educationalReadingId, rhs.educationalReadingId).
	      append(this.educationalReadingUrl, rhs.educationalReadingUrl).
	      append(this.favorite, rhs.favorite).
	      append(this.patientId, rhs.patientId).
	      append(this.unread, rhs.unread).
	      append(this.id, rhs.id).
	      isEquals();
	}


	public Boolean getInactive()
	{
		return inactive;
	}

	public void setInactive(Boolean inactive)
	{
		this.inactive = inactive;
	}

	public Integer getClinicianId()
	{
		return clinicianId;
	}

	public void setClinicianId(Integer clinicianId)
	{
		this.clinicianId = clinicianId;
	}

	public Integer getTopicId()
	{
		return topicId;
	}

	public void setTopicId(Integer topicId)
	{
		this.topicId = topicId;
	}

	public Boolean getDefaultEducation()
	{
		return defaultEducation;
	}

	public void setDefaultEducation(Boolean defaultEducation)
	{
		this.defaultEducation = defaultEducation;
	}

	public Integer getMediaType()
	{
		return mediaType;
	}

	public void setMediaType(Integer mediaType)
	{
		this.mediaType = mediaType;
	}

	public String getInfo()
	{
		return info;
	}

	public void setInfo(String info)
	{
		this.info = info;
	}
}
