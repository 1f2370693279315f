/*
 * Holds one ingestion method as a Gson-mapped id, inactive flag and name. Only query reaches the
 * inherited web service: it sends scope, paging and the filter map to getIngestionMethods and
 * enqueues the call with the caller's callback. insert, update and delete return without acting
 * and without calling the callback. copy, equals and hashCode each cover the same three fields.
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
 * An ingestion method type.
 */
public final class IngestionMethod extends EvergladesObject<IngestionMethod> {
    private static final long serialVersionUID = 1L;

    private static final String TAG = "IngestionMethod";
    
    /**
     * @remarks Web service configuration parameters for this domain object.
     */
    public static String MAPPING = "ingestion_methods";
    /**
     * These settings are static and not final, so an assignment anywhere changes them for every
     * IngestionMethod.
     */
    public static String QUERY_PREFIX = "";
    public static String PREFIX = "";
    public static String BASE_URL = "";
    public static String PORT = "";
    public static boolean USE_SUFFIX = false;

    /**
     * A list of allowable scopes a client can pass when querying ingestion
     * methods.
     */
    public static class Scopes {
        // Basic matches
        public static final String ACTIVE_INGESTION_METHODS = "active_ingestion_methods";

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
    @SerializedName("inactive")
    private Boolean inactive;
    @Expose
    @SerializedName("name")
    private String name;

    public IngestionMethod() {
        super();
    }


    /**
     * Creates a copy of the supplied ingestion method
     * @param ingestionMethod a source ingestion method that will be copied
     *                        into a new instance
     * @return an exact copy of the source ingestion method.
     */
    public static final IngestionMethod copy(final IngestionMethod ingestionMethod) {
        // A null source throws NullPointerException. The id and flag are reboxed to equal values,
        // the name String is shared, and null fields stay null in the new instance.
        final IngestionMethod newIngestionMethod = new IngestionMethod();

        if (ingestionMethod.getId() != null) {
            newIngestionMethod.setId(new Integer(ingestionMethod.getId()));
        }
        if (ingestionMethod.getInactive() != null) {
            newIngestionMethod.setInactive(new Boolean(ingestionMethod.getInactive()));
        }
        if (ingestionMethod.getName() != null) {
            newIngestionMethod.setName(ingestionMethod.getName());
        }

        return newIngestionMethod;
    }

    /**
     * insert, update and delete return at once and never call the callback, so a caller waiting on
     * it is not answered.
     */
    @Override
    public void insert(Callback<IngestionMethod> callback) {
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
                      final Map<String, String> params, Callback<List<IngestionMethod>> callback) {
        // enqueue runs the call asynchronously and hands either the parsed list or the failure to
        // the callback; offset and limit are not checked here.
        webService.getIngestionMethods(scope, offset, limit, params).enqueue(callback);
    }

    @Override
    public Integer getId() {
        return this.id;
    }

    @Override
    public void setId(Integer id) { this.id = id; }

    public void setIdAsString(String id) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text; "5" sets id
        // 5.
        this.setId(Integer.parseInt(id));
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

    @Override
    public int hashCode() {
        // HashCodeBuilder needs odd seed and multiplier values. The field order matches equals, so
        // equal methods hash alike.
        return new HashCodeBuilder(17, 37).
                append(inactive).
                append(name).
                append(getId()).
                toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        // Only exact IngestionMethod instances can match. Flag, name and id must all agree, and
        // two nulls count as equal.
        if ((other == null) || (other.getClass() != this.getClass()))
            return false;

        final IngestionMethod rhs = (IngestionMethod) other;

        return new EqualsBuilder().
                append(inactive, rhs.inactive).
                append(name, rhs.name).
                append(getId(), rhs.getId()).
                isEquals();
    }
}
