/*
 * Holds one missing-treatment-reason record with an id, an inactive flag and a name, which Gson
 * maps to JSON keys of the same names. The static copy method builds a separate instance. equals
 * and hashCode work over the same three fields, so equal reasons produce equal hashes. query is
 * the one inherited operation given a body: it hands scope, page, page size and filter to the
 * inherited webService and queues the call, using the Scopes strings as scope values.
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

/** MissingTreatmentReason model.
 */
public final class MissingTreatmentReason extends EvergladesObject<MissingTreatmentReason> {
    /**
     * These are public, mutable class-level statics, so one assignment changes the value for every
     * MissingTreatmentReason.
     */
    public static String MAPPING = "missing_treatment_reasons";
    public static boolean USE_SUFFIX = false;
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";

    private static final long serialVersionUID = 1L;
    /** Makes a deep copy of the given missing treatment reason.
     * @param orig Missing treatment reason.
     * @return copy of missing treatment reason
     * @throws NullPointerException if orig is null
     */
    public static final MissingTreatmentReason copy(MissingTreatmentReason orig) {
        // Fields that are null in orig stay null in the copy. Integer and Boolean are freshly
        // boxed, and name is shared because String cannot be altered.
        MissingTreatmentReason copy = new MissingTreatmentReason();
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

    @Override
    public void update(Callback<Void> callback) {

    }

    @Override
    public void delete(Callback<Void> callback) {

    }

    @Override
    public void insert(Callback<MissingTreatmentReason> callback) {

    }

    @Override
    public void query(String scope, Integer requestPage, Integer pageSize, Map<String, String> read_filter, Callback<List<MissingTreatmentReason>> callback) {
        // The call is queued, so results or errors are delivered later through callback and not
        // returned from this method.
        webService.getMissingTreatmentReasons(scope, requestPage, pageSize, read_filter).enqueue(callback);
    }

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
        // Input such as "3" sets id 3. Null, empty or non-numeric text makes parseInt throw
        // NumberFormatException, and the id stays as before.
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
        // Seeded with 17, each append computes total*37 + fieldHash, with null as 0. With only id
        // = 2 set, the result is 17*37*37*37 + 2 = 861103.
        HashCodeBuilder builder = new HashCodeBuilder(17, 37);
        builder.append(inactive);
        builder.append(name);
        builder.append(id);
        return builder.toHashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The class is final, so this exact-class test only rejects objects of other types.
        if ((obj == null) || obj.getClass() != this.getClass()) {
            return false;
        }

        MissingTreatmentReason object = (MissingTreatmentReason)obj;
        EqualsBuilder builder = new EqualsBuilder();
        // Pairs are compared with equals, and two nulls count as a match. One mismatched field
        // makes the whole result false.
        builder.append(this.inactive, object.inactive);
        builder.append(this.name, object.name);
        builder.append(this.id, object.getId());
        return builder.isEquals();
    }

    /**
     * These are scope strings for query, passed on unchanged to webService.
     */
    public static class Scopes {
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
        public static final String ACTIVE_MISSING_TREATMENTS = "active_missing_treatments";
    }
}
