/*
 * Holds one educational reading, mapped by Gson: text and link fields, two flags, numeric
 * references for app, clinician, topic and media type, and the date it was added. Every CRUD
 * override, query included, returns without calling the web service or the callback, so instances
 * are filled by deserialization or the setters. A Clinician reference sits beside the serialized
 * fields, but copy, equals and hashCode leave it out. Those three methods cover the same twelve
 * fields in the same order, so a new field must be added to each of them.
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
 * An educational reading.
 */
public final class EducationalReading extends
        EvergladesObject<EducationalReading> {
    private static final long serialVersionUID = 1L;

    private static final String TAG = "EducationalReading";

    /**
     * @remarks Web service configuration parameters for this domain object.
     */
    public static String MAPPING = "educational_readings";
    /**
     * These settings are static and not final, so an assignment anywhere changes them for every
     * EducationalReading.
     */
    public static String QUERY_PREFIX = "";
    public static String PREFIX = "";
    public static String BASE_URL = "";
    public static String PORT = "";
    public static boolean USE_SUFFIX = false;

    /**
     * A list of allowable scopes a client can pass when querying educational
     * readings.
     */
    public static class Scopes {
        // Basic matches
        public static final String ACTIVE_EDUCATIONAL_READINGS = "active_educational_readings";

        public static final String EXACT_MATCH = "exact_match";
        public static final String ALL = "all";

        // Counts
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
    }

    @Expose
    @SerializedName("id")
    private Integer id;
    // --
    @Expose
    @SerializedName("added_on")
    private Date addedOn;
    @Expose
    @SerializedName("app_id")
    private Integer appId;
    @Expose
    @SerializedName("clinician_id")
    private Integer clinicianId;
    @Expose
    @SerializedName("default_education")
    private Boolean defaultEducation;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("inactive")
    private Boolean inactive;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("media_type")
    private Integer mediaType;
    @Expose
    @SerializedName("topic_id")
    private Integer topicId;
    @Expose
    @SerializedName("info")
    private String info;

    private Clinician clinician = null;

    public EducationalReading() {
        super();
    }

    /**
     * Creates a copy of the supplied educationalReading object.
     * @param educationalReading a source educationalReading that will be copied
     *                           into a new instance
     * @return an exact copy of the source educationalReading.
     */
    public static final EducationalReading copy(final EducationalReading educationalReading) {
        // A null source throws NullPointerException. addedOn gets a fresh Date with the same
        // millisecond value, so later changes to either Date leave the other unchanged. The
        // numeric fields and both flags are reboxed to equal values, and Strings such as url and
        // info are shared. The clinician reference is not copied.
        final EducationalReading newEducationalReading = new EducationalReading();

        if (educationalReading.getId() != null) {
            newEducationalReading.setId(new Integer(educationalReading.getId()));
        }
        if (educationalReading.getAddedOn() != null) {
            newEducationalReading.setAddedOn(new Date(educationalReading.getAddedOn().getTime()));
        }
        if (educationalReading.getAppId() != null) {
            newEducationalReading.setAppId(new Integer(educationalReading.getAppId()));
        }
        if (educationalReading.getClinicianId() != null) {
            newEducationalReading.setClinicianId(new Integer(educationalReading.getClinicianId()));
        }
        if (educationalReading.getDefaultEducation() != null) {
            newEducationalReading.setDefaultEducation(new Boolean(educationalReading.getDefaultEducation()));
        }
        if (educationalReading.getDesc() != null) {
            newEducationalReading.setDesc(educationalReading.getDesc());
        }
        if (educationalReading.getInactive() != null) {
            newEducationalReading.setInactive(new Boolean(educationalReading.getInactive()));
        }
        if (educationalReading.getName() != null) {
            newEducationalReading.setName(educationalReading.getName());
        }
        if (educationalReading.getUrl() != null) {
            newEducationalReading.setUrl(educationalReading.getUrl());
        }
        if (educationalReading.getMediaType() != null) {
            newEducationalReading.setMediaType(new Integer(educationalReading.getMediaType()));
        }
        if (educationalReading.getTopicId() != null) {
            newEducationalReading.setTopicId(new Integer(educationalReading.getTopicId()));
        }
        if (educationalReading.getInfo() != null) {
            newEducationalReading.setInfo(educationalReading.getInfo());
        }

        return newEducationalReading;
    }

    /**
     * insert, update, delete and query each return at once and never call the callback, so a
     * caller waiting on it is not answered.
     */
    @Override
    public void insert(Callback<EducationalReading> callback) {
        // Insert is a no-op
    }

    @Override
    public void update(Callback<Void> callback) {
        // Update is a no-op
    }

    @Override
    public void delete(Callback<Void> callback) {
        // Delete is a no-op
    }

    @Override
    public void query(final String scope, final Integer offset, final Integer limit,
                      final Map<String, String> params, Callback<List<EducationalReading>> callback) {
        // Query is a no-op
    }

    @Override
    public Integer getId() {
        return this.id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdAsString(String id) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text; "12" sets id
        // 12.
        this.setId(Integer.parseInt(id));
    }

    public Date getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(Date addedOn) {
        this.addedOn = addedOn;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public Integer getClinicianId() {
        return clinicianId;
    }

    public void setClinicianId(Integer clinicianId) {
        this.clinicianId = clinicianId;
    }

    public Boolean getDefaultEducation() {
        return defaultEducation;
    }

    public void setDefaultEducation(Boolean defaultEducation) {
        this.defaultEducation = defaultEducation;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Boolean getInactive() {
        return inactive;
    }

    public void setInactive(Boolean inactive) {
        this.inactive = inactive;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public Integer getMediaType() { return mediaType; }

    public void setMediaType(Integer mediaType) { this.mediaType = mediaType; }

    public Integer getTopicId() { return topicId; }

    public void setTopicId(Integer topicId) { this.topicId = topicId; }

    public String getInfo() { return info; }

    public void setInfo(String info) { this.info = info; }

    /**
     * Returns the in-memory reference only, with no web call; copy never fills it, so a copy
     * returns null.
     */
    public Clinician getClinician() {
        return this.clinician;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder needs odd seed and multiplier values. The twelve fields are appended in
        // the same order as in equals, and addedOn hashes by its time value. clinician is left
        // out, which keeps the hash consistent with equals.
        return new HashCodeBuilder(17, 37).
                append(addedOn).
                append(appId).
                append(clinicianId).
                append(defaultEducation).
                append(desc).
                append(inactive).
                append(name).
                append(url).
                append(mediaType).
                append(topicId).
                append(info).
                append(getId()).
                toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        // Only exact EducationalReading instances can match. All twelve mapped fields must agree,
        // with two nulls counting as equal and Dates compared by milliseconds. The clinician
        // reference plays no part.
        if ((other == null) || (other.getClass() != this.getClass()))
            return false;

        final EducationalReading rhs = (EducationalReading) other;

        return new EqualsBuilder().
                append(addedOn, rhs.addedOn).
                append(appId, rhs.appId).
                append(clinicianId, rhs.clinicianId).
                append(defaultEducation, rhs.defaultEducation).
                append(desc, rhs.desc).
                append(inactive, rhs.inactive).
                append(name, rhs.name).
                append(url, rhs.url).
                append(mediaType, rhs.mediaType).
                append(topicId, rhs.topicId).
                append(info, rhs.info).
                append(getId(), rhs.getId()).
                isEquals();
    }
}
