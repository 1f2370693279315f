/*
 * Holds one patient glucose entry as a serialisable record: a reading and level, carbohydrate and
 * insulin amounts, notes, a timestamp and time-frame fields, each mapped to a snake_case JSON name
 * through @SerializedName. copy, equals and hashCode each cover all twelve fields, including id,
 * so the three stay consistent with each other. Unlike the fatigue result, this class does not
 * implement Comparable, so lists of glucose entries need an explicit Comparator to be sorted.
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

public final class PatientGlucose extends EvergladesObject<PatientGlucose> {

    private static final long serialVersionUID = 1L;

    /**
     * Scope values are plain strings handed to the server as they are; these constants are the
     * known names, including two separate unarchived variants.
     */
    public static class Scopes {
        public static final String ALL = "all";
        public static final String EXACT_MATCH = "exact_match";
        public static final String UNARCHIVED_PATIENT_GLUCOSE = "unarchived_patient_glucose";
        public static final String MY_UNARCHIVED_GLUCOSE = "my_unarchived_glucose";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
    }

    /**
     * These settings are public and non-final, so other code can reassign them at runtime; no
     * method in this class reads them.
     */
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String MAPPING = "patient_glucose";
    public static boolean USE_SUFFIX = false;
    public static String QUERY_PREFIX = "";
    /**
     * Every field uses a boxed type so it can be null when the JSON leaves it out; copy skips null
     * fields, and equals and hashCode treat null as a value of its own.
     */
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
    @SerializedName("carbohydrates")
    private Integer carbohydrates;
    @Expose
    @SerializedName("glucose_level")
    private String glucoseLevel;
    @Expose
    @SerializedName("glucose_on")
    private Date glucoseOn;
    @Expose
    @SerializedName("glucose_reading")
    private Integer glucoseReading;
    @Expose
    @SerializedName("insulin")
    private Integer insulin;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("patient_id")
    private Integer patientId;
    @Expose
    @SerializedName("time_frame")
    private String timeFrame;
    @Expose
    @SerializedName("time_frame_sort_id")
    private Integer timeFrameSortId;

    /**
     * Strings are shared rather than copied because they are immutable. Each Date is rebuilt from
     * getTime(), so the copy's dates can be changed without touching orig. Boxed numbers and
     * booleans are rewrapped, and null fields stay null. orig must not be null, since its getters
     * are called without a check.
     */
    public static final PatientGlucose copy(final PatientGlucose orig) {
        final PatientGlucose ret = new PatientGlucose();
        if (orig.getId() != null) {
            ret.setId(new Integer(orig.getId()));
        }
        if (orig.getAppId() != null) {
            ret.setAppId(new Integer(orig.getAppId()));
        }
        if (orig.getArchived() != null) {
            ret.setArchived(new Boolean(orig.getArchived()));
        }
        if (orig.getCarbohydrates() != null) {
            ret.setCarbohydrates(new Integer(orig.getCarbohydrates()));
        }
        if (orig.getGlucoseLevel() != null) {
            ret.setGlucoseLevel(orig.getGlucoseLevel());
        }
        if (orig.getGlucoseOn() != null) {
            ret.setGlucoseOn(new Date(orig.getGlucoseOn().getTime()));
        }
        if (orig.getGlucoseReading() != null) {
            ret.setGlucoseReading(new Integer(orig.getGlucoseReading()));
        }
        if (orig.getInsulin() != null) {
            ret.setInsulin(new Integer(orig.getInsulin()));
        }
        if (orig.getNotes() != null) {
            ret.setNotes(orig.getNotes());
        }
        if (orig.getPatientId() != null) {
            ret.setPatientId(new Integer(orig.getPatientId()));
        }
        if (orig.getTimeFrame() != null) {
            ret.setTimeFrame(orig.getTimeFrame());
        }
        if (orig.getTimeFrameSortId() != null) {
            ret.setTimeFrameSortId(new Integer(orig.getTimeFrameSortId()));
        }
        return ret;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(final Integer id) {
        this.id = id;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text such as "7x"; "7"
     * sets id to 7.
     */
    public void setIdAsString(final String id) {
        this.setId(Integer.parseInt(id));
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(final Integer appId) {
        this.appId = appId;
    }

    public Boolean getArchived() {
        return archived;
    }

    public void setArchived(final Boolean archived) {
        this.archived = archived;
    }

    public Integer getCarbohydrates() {
        return carbohydrates;
    }

    public void setCarbohydrates(final Integer carbohydrates) {
        this.carbohydrates = carbohydrates;
    }

    public String getGlucoseLevel() {
        return glucoseLevel;
    }

    public void setGlucoseLevel(final String glucoseLevel) {
        this.glucoseLevel = glucoseLevel;
    }

    public Date getGlucoseOn() {
        return glucoseOn;
    }

    public void setGlucoseOn(final Date glucoseOn) {
        this.glucoseOn = glucoseOn;
    }

    public Integer getGlucoseReading() {
        return glucoseReading;
    }

    public void setGlucoseReading(final Integer glucoseReading) {
        this.glucoseReading = glucoseReading;
    }

    public Integer getInsulin() {
        return insulin;
    }

    public void setInsulin(final Integer insulin) {
        this.insulin = insulin;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(final Integer patientId) {
        this.patientId = patientId;
    }

    public String getTimeFrame() {
        return timeFrame;
    }

    public void setTimeFrame(final String timeFrame) {
        this.timeFrame = timeFrame;
    }

    public Integer getTimeFrameSortId() {
        return timeFrameSortId;
    }

    public void setTimeFrameSortId(final Integer timeFrameSortId) {
        this.timeFrameSortId = timeFrameSortId;
    }

    @Override
    public int hashCode() {
        // Appends the same twelve fields, in the same order, that equals compares, so equal
        // objects always hash alike. Changing any field after storing the object as a HashMap key
        // or HashSet entry changes its hash, and the entry can no longer be found.
        return new HashCodeBuilder(17, 37).append(appId).append(archived).append(carbohydrates).append(glucoseLevel)
            .append(glucoseOn).append(glucoseReading).append(insulin).append(notes).append(patientId).append(timeFrame)
            .append(timeFrameSortId).append(getId()).toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes rather than using instanceof keeps equality symmetric, and since the
        // class is final only another PatientGlucose can match.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        } else {
            final PatientGlucose rhs = (PatientGlucose) obj;
            // Each pair is compared with null-safe equality. Two null notes match, but a null and
            // a non-null value do not. glucoseOn values match only when their millisecond times
            // agree, so two readings one second apart count as different entries.
            return new EqualsBuilder().append(appId, rhs.appId).append(archived, rhs.archived)
                .append(carbohydrates, rhs.carbohydrates).append(glucoseLevel, rhs.glucoseLevel)
                .append(glucoseOn, rhs.glucoseOn).append(glucoseReading, rhs.glucoseReading).append(insulin, rhs.insulin)
                .append(notes, rhs.notes).append(patientId, rhs.patientId).append(timeFrame, rhs.timeFrame)
                .append(timeFrameSortId, rhs.timeFrameSortId).append(getId(), rhs.getId()).isEquals();
        }
    }

    @Override
    public void update(Callback<Void> callback) {
    }

    @Override
    public void delete(Callback<Void> callback) {
    }

    @Override
    public void query(String scope, Integer offset, Integer limit, Map<String, String> params,
        Callback<List<PatientGlucose>> callback) {
    }

    @Override
    public void insert(Callback<PatientGlucose> callback) {
    }
}
