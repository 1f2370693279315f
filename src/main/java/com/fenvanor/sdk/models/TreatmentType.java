/*
 * Models a treatment type record mapped to and from snake_case JSON by Gson, fetched
 * asynchronously through query and the inherited webService, and sortable by sortId through
 * compareTo. copy, equals and hashCode cover the same five fields, while ordering looks only at
 * sortId.
 */
package com.fenvanor.sdk.models;

import com.fenvanor.sdk.api.EvergladesObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import retrofit2.Call;
import retrofit2.Callback;

@SuppressWarnings("unused")
public final class TreatmentType extends EvergladesObject<TreatmentType>
        implements Comparable<TreatmentType> {

    /**
     * Public and non-final, so a reassignment anywhere is seen by every later reader in the
     * process.
     */
    public static String
            MAPPING      = "treatment_types",
            BASE_URL     = "",
            PORT         = "",
            PREFIX       = "",
            QUERY_PREFIX = "";

    public static boolean USE_SUFFIX = false;

    /**
     * Plain strings that can be passed as the scope argument of query; nothing here checks that a
     * scope is valid.
     */
    public static class Scopes {
        public static final String

                COUNT                  = "count",
                COUNT_EXACT_MATCH      = "count_exact_match",
                ALL                    = "all",
                EXACT_MATCH            = "exact_match",
                ACTIVE_TREATMENT_TYPES = "active_treatment_types";
    }

    private static final long serialVersionUID = 1L;

    /**
     * Boxed types keep a value absent from the JSON as null rather than 0 or false.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("app_id")
    private Integer appId;

    @Expose
    @SerializedName("inactive")
    private Boolean inactive;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("sort_id")
    private Integer sortId;

    /**
     * Creates a new TreatmentType and copies each non-null field into new wrapper objects holding
     * the same value, with name sharing the same string. Null fields stay null, and orig itself
     * must not be null.
     */
    public static final TreatmentType copy(TreatmentType orig) {
        TreatmentType copy = new TreatmentType();

        if (orig.getId() != null) {
            copy.setId(new Integer(orig.getId()));
        }

        if (orig.getAppId() != null) {
            copy.setAppId(new Integer(orig.getAppId()));
        }

        if (orig.getInactive() != null) {
            copy.setInactive(new Boolean(orig.getInactive()));
        }

        if (orig.getName() != null) {
            copy.setName(orig.getName());
        }

        if (orig.getSortId() != null) {
            copy.setSortId(new Integer(orig.getSortId()));
        }

        return copy;
    }

    /**
     * Enqueues a Retrofit call built by the inherited webService, so the method returns
     * immediately and the callback later receives either the list or the error.
     */
    @Override
    public void query(final String scope,
                      final Integer offset,
                      final Integer limit,
                      final Map<String, String> predicates,
                      final Callback<List<TreatmentType>> callback) {
        Call<List<TreatmentType>> storeCall = this.webService.getTreatmentTypes(scope, offset, limit, predicates);

        storeCall.enqueue(callback);
    }

    @Override
    public void insert(final Callback<TreatmentType> callback) {
    }

    @Override
    public void update(final Callback<Void> callback) {
    }

    @Override
    public void delete(final Callback<Void> callback) {
    }

    @Override
    public final Integer getId() {
        return this.id;
    }

    @Override
    public final void setId(Integer id) {
        this.id = id;
    }

    /**
     * Throws NumberFormatException when id is null or is not a decimal integer; "3" sets id 3.
     */
    public void setIdAsString(String id) {
        this.setId(Integer.parseInt(id));
    }

    public Integer getAppId() {
        return this.appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public Boolean getInactive() {
        return this.inactive;
    }

    public void setInactive(Boolean inactive) {
        this.inactive = inactive;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSortId() {
        return this.sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    /**
     * getId simply returns the id field, so this hashes exactly the fields equals compares, and
     * equal types share a hash code.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).
            append(this.appId).
            append(this.inactive).
            append(this.name).
            append(this.sortId).
            append(this.getId()).
            toHashCode();
    }

    /**
     * Compares runtime classes rather than using instanceof; EqualsBuilder treats two nulls as
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || other.getClass() != this.getClass()) return false;

        TreatmentType otherTreatmentType = (TreatmentType) other;

        return new EqualsBuilder().
            append(this.appId, otherTreatmentType.appId).
            append(this.inactive, otherTreatmentType.inactive).
            append(this.name, otherTreatmentType.name).
            append(this.sortId, otherTreatmentType.sortId).
            append(this.id, otherTreatmentType.id).
            isEquals();
    }

    /**
     * Orders ascending by sortId using comparisons rather than subtraction, so extreme values
     * cannot overflow; for example, sortIds 3 and 7 give -1, and 7 and 3 give 1. Both sortIds must
     * be non-null, because unboxing a null throws NullPointerException. Two types with the same
     * sortId compare as 0 even when their other fields differ.
     */
    @Override
    public int compareTo(TreatmentType other) { return (this.getSortId() < other.getSortId() ? -1 : (this.getSortId() > other.getSortId() ? 1 : 0)); }

}
