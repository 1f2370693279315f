/*
 * Represents a reminder for a patient as ten Gson-mapped fields, covering ids, a message, a date,
 * a type and the archived and unread flags, plus an in-memory ReminderType reference. query passes
 * the scope, paging values and attribute map to the inherited webService and enqueues the call, so
 * results arrive asynchronously through the Retrofit Callback. copy produces a detached instance,
 * and equals and hashCode compare all ten mapped fields.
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
 * Patient reminders
 * 
 */
public final class PatientReminder extends EvergladesObject<PatientReminder> {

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
	@SerializedName("patient_id")
	private Integer patientId;

	@Expose
	@SerializedName("patient_treatment_id")
	private Integer patientTreatmentId;

	@Expose
	@SerializedName("reminder_message")
	private String reminderMessage;

	@Expose
	@SerializedName("reminder_on")
	private Date reminderOn;

	@Expose
	@SerializedName("reminder_type_denormalized")
	private String reminderTypeDenormalized;

	@Expose
	@SerializedName("reminder_type_id")
	private Integer reminderTypeId;

	/**
	 * Boxed, so the field holds one of three states: true, false, or null when the JSON omits the
	 * key or sends null. copy keeps a null as null.
	 */
	@Expose
	@SerializedName("unread")
	private Boolean unread;

	/**
	 * This field is not annotated for Gson, and nothing in this class assigns it after the null
	 * initializer. copy, equals and hashCode all ignore it.
	 */
	private ReminderType reminderType = null;

	/**
	 * These are public mutable statics, so a write anywhere changes the value every instance sees.
	 */
	public static String PREFIX = "";
	public static boolean USE_SUFFIX = false;
	public static String QUERY_PREFIX = "";
	public static String BASE_URL = "";
	public static String PORT = "";
	public static String MAPPING = "patient_reminders";

	/**
	 * Candidate values for query's scope argument. query forwards whichever string it gets without
	 * checking it against this list.
	 */
	public static class Scopes {
		public static final String PROCESS_ONE = "process_one";
		public static final String PROCESS_ALL = "process_all";
		public static final String MY_UNARCHIVED_ALERTS = "my_unarchived_alerts";
		public static final String EXACT_MATCH = "exact_match";
		public static final String COUNT = "count";
		public static final String COUNT_EXACT_MATCH = "count_exact_match";
		public static final String ALL = "all";
		public static final String SET_READ = "set_read";
	}

	/**
	 * ** Helper method ** Makes a copy of an existing Patient Reminder object
	 */
	public static final PatientReminder copy(PatientReminder src) {
		// Copies only the non-null fields. Numbers and booleans get new boxes of equal value, and
		// reminderOn becomes a new Date built from getTime, so editing the copy's date leaves the
		// source's date unchanged. Strings are shared because they are immutable, src must be
		// non-null, and reminderType is not copied.
		PatientReminder target = new PatientReminder();
		if (src.getId() != null)
			target.setId(new Integer(src.getId()));
		if (src.getAppId() != null)
			target.setAppId(new Integer(src.getAppId()));
		if (src.getArchived() != null)
			target.setArchived(new Boolean(src.getArchived()));
		if (src.getPatientId() != null)
			target.setPatientId(new Integer(src.getPatientId()));
		if (src.getPatientTreatmentId() != null)
			target.setPatientTreatmentId(new Integer(src
					.getPatientTreatmentId()));
		if (src.getReminderMessage() != null)
			target.setReminderMessage(src.getReminderMessage());
		if (src.getReminderOn() != null)
			target.setReminderOn(new Date(src.getReminderOn().getTime()));
		if (src.getReminderTypeDenormalized() != null)
			target.setReminderTypeDenormalized(src
					.getReminderTypeDenormalized());
		if (src.getReminderTypeId() != null)
			target.setReminderTypeId(new Integer(src.getReminderTypeId()));
		if (src.getUnread() != null)
			target.setUnread(new Boolean(src.getUnread()));
		return target;
	}

    @Override
    public void query(String scope, Integer page, Integer perPage,
                      Map<String, String> attrs, final Callback<List<PatientReminder>> callback) {
        // attrs is passed whole to the service call, which is queued asynchronously. This method
        // returns at once, and callback later receives the list or the failure.
        webService.getPatientReminders(scope, page, perPage, attrs).enqueue(callback);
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
    public void insert(final Callback<PatientReminder> callback) {
        // not implemented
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
		// "9" sets 9, while null or a non-numeric string makes parseInt throw
		// NumberFormatException before the id changes.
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

	public Integer getPatientId() {
		return patientId;
	}

	public void setPatientId(Integer patientId) {
		this.patientId = patientId;
	}

	public Integer getPatientTreatmentId() {
		return patientTreatmentId;
	}

	public void setPatientTreatmentId(Integer patientTreatmentId) {
		this.patientTreatmentId = patientTreatmentId;
	}

	public String getReminderMessage() {
		return reminderMessage;
	}

	public void setReminderMessage(String reminderMessage) {
		this.reminderMessage = reminderMessage;
	}

	public Date getReminderOn() {
		return reminderOn;
	}

	public void setReminderOn(Date reminderOn) {
		this.reminderOn = reminderOn;
	}

	public String getReminderTypeDenormalized() {
		return reminderTypeDenormalized;
	}

	public void setReminderTypeDenormalized(String reminderTypeDenormalized) {
		this.reminderTypeDenormalized = reminderTypeDenormalized;
	}

	public Integer getReminderTypeId() {
		return reminderTypeId;
	}

	public void setReminderTypeId(Integer reminderTypeId) {
		this.reminderTypeId = reminderTypeId;
	}

	public Boolean getUnread() {
		return unread;
	}

	public void setUnread(Boolean unread) {
		this.unread = unread;
	}

    /**
     * Both branches return the reminderType field because the no-argument getter reads it
     * directly. A null flag throws NullPointerException when it is unboxed.
     */
    public ReminderType getReminderType(Boolean fetchRemotely) {
        if (fetchRemotely)
            return getReminderType();
        else
		    return reminderType;
    }

	/** Returns the locally held parent Reminder Type */
	public ReminderType getReminderType() {
		return reminderType;
	}

	@Override
	public int hashCode() {
		// Each appended null multiplies the running total by 37 and adds nothing, so the hash
		// depends only on which of the ten fields are set and their values. The field order
		// matches equals.
		return new HashCodeBuilder(17, 37).append(appId).append(archived)
				.append(patientId).append(patientTreatmentId)
				.append(reminderMessage).append(reminderOn)
				.append(reminderTypeDenormalized).append(reminderTypeId)
				.append(unread).append(getId()).toHashCode();
	}

	@Override
	public boolean equals(Object that) {
		if (this == that) {
			return true;
		}
		if ((that == null) || (that.getClass() != this.getClass())) {
			return false;
		}
		PatientReminder o = (PatientReminder) that;
		// Two reminders are equal only if all ten mapped fields match, so reminders with the same
		// id but different unread flags compare unequal.
		return new EqualsBuilder().append(this.appId, o.appId)
				.append(this.archived, o.archived)
				.append(this.patientId, o.patientId)
				.append(this.patientTreatmentId, o.patientTreatmentId)
				.append(this.reminderMessage, o.reminderMessage)
				.append(this.reminderOn, o.reminderOn)
				.append(this.reminderTypeDenormalized,
						o.reminderTypeDenormalized)
				.append(this.reminderTypeId, o.reminderTypeId)
				.append(this.unread, o.unread)
				.append(this.getId(), o.getId()).isEquals();
	}
}
