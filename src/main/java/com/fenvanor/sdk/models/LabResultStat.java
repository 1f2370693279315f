/*
 * Holds one lab result status record with an id, an inactive flag and a name, which Gson maps to
 * the JSON keys id, inactive and name. The static copy method builds a separate instance field by
 * field. equals and hashCode are built over the same three fields, so equal objects also share a
 * hash code. Of the inherited operations shown here, only query does any work: it passes scope,
 * paging and filter to the inherited webService and queues the request, with the Scopes constants
 * as ready-made scope values.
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

/** LabResultStat model.
 */
public final class LabResultStat extends EvergladesObject<LabResultStat> {
    /**
     * These are public, non-final statics shared by every instance, so assigning one changes it
     * for all LabResultStat objects at once.
     */
    public static String MAPPING = "lab_result_statuses";
    public static boolean USE_SUFFIX = false;
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";

    private static final String TAG = LabResultStat.class.getSimpleName();
    private static final long serialVersionUID = 1L;

    /** Makes a deep copy of the given lab result status.
     * @param orig Lab result status.
     * @return copy of lab result status
     * @throws NullPointerException if orig is null
     */
    public static final LabResultStat copy(LabResultStat orig) {
        // Fields that are null on orig are skipped and stay null in the copy. The Integer and
        // Boolean values get fresh boxes, while name is shared because String is immutable.
        LabResultStat copy = new LabResultStat();
        if (orig.getId() != null) {
            copy.setId(new Integer(orig.getId().intValue()));
        }
        if (orig.getInactive() != null) {
            copy.setInactive(new Boolean(orig.getInactive().booleanValue()));
        }
        if (orig.getName() != null) {
            copy.setName(orig.getName());
        }
        return copy;
    }

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("inactive")
    @Expose
    private Boolean inactive;

    @SerializedName("name")
    @Expose
    private String name;


    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdAsString(String id) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text such
        // as "12a", and the id is then left unchanged. "42" sets the id to 42.
        this.setId(Integer.parseInt(id));
    }

    /**
     * @return The inactive
     */
    public Boolean getInactive() {
        return inactive;
    }

    /**
     * @param inactive The inactive
     */
    public void setInactive(Boolean inactive) {
        this.inactive = inactive;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    public int hashCode() {
        // The total starts at 17, and for each field it is multiplied by 37 and that field's hash
        // is added, with null counting as 0. With all three fields null the result is 17*37*37*37
        // = 861101.
        HashCodeBuilder builder = new HashCodeBuilder(17, 37);
        builder.append(inactive);
        builder.append(name);
        builder.append(getId());
        return builder.toHashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // This needs an exact class match, and because the class is final it only filters out
        // objects of other types.
        if ((obj == null) || obj.getClass() != this.getClass()) {
            return false;
        }

        LabResultStat object = (LabResultStat)obj;
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.inactive, object.inactive);
        builder.append(this.name, object.name);
        builder.append(this.id, object.getId());
        return builder.isEquals();
    }

    @Override
    public void update(Callback<Void> callback) {

    }

    @Override
    public void delete(Callback<Void> callback) {

    }

    @Override
    public void insert(Callback<LabResultStat> callback) {

    }

    @Override
    public void query(String scope, Integer requestPage, Integer pageSize, Map<String, String> read_filter, Callback<List<LabResultStat>> callback) {
        // The request is only queued, so this method returns at once and the response or failure
        // reaches callback later.
        webService.getLabResultStats(scope, requestPage, pageSize, read_filter).enqueue(callback);
    }

    public static class Scopes {
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
        public static final String ACTIVE_LAB_RESULT_STATUSES = "active_lab_result_statuses";
    }
}
