/*
 * Models a test type record that Gson maps to and from snake_case JSON through its @Expose fields,
 * with query fetching lists asynchronously through the inherited webService. copy, equals and
 * hashCode each cover the same five fields, so a copy compares equal to its source and has the
 * same hash code.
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
public final class TestType extends EvergladesObject<TestType> {
    /**
     * Public and non-final, so a reassignment anywhere is seen by every later reader in the
     * process.
     */
    public static String
            MAPPING      = "test_types",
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

                COUNT             = "count",
                COUNT_EXACT_MATCH = "count_exact_match",
                EXACT_MATCH       = "exact_match",
                ALL               = "all",
                ACTIVE_TEST_TYPES = "active_test_types";
    }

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
    @SerializedName("test_type_cat")
    private String testTypeCat;

    private static final long serialVersionUID = 1L;

    /**
     * Creates a new TestType and copies each non-null field; numbers and the boolean go into new
     * wrapper objects holding the same value, while name and testTypeCat share the same strings.
     * Fields that are null in orig stay null, and orig itself must not be null.
     */
    public static final TestType copy(TestType orig) {
        TestType copy = new TestType();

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

        if (orig.getTestTypeCat() != null) {
            copy.setTestTypeCat(orig.getTestTypeCat());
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
                      final Callback<List<TestType>> callback) {
        Call<List<TestType>> storeCall = this.webService.getTestTypes(scope, offset, limit, predicates);

        storeCall.enqueue(callback);
    }

    @Override
    public void insert(final Callback<TestType> callback) {
    }

    @Override
    public void update(final Callback<Void> callback) {
    }

    @Override
    public void delete(final Callback<Void> callback) {
    }

    @Override
    public Integer getId() {
        return this.id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Throws NumberFormatException when id is null or is not a decimal integer; "7" sets id 7.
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

    public String getTestTypeCat() {
        return this.testTypeCat;
    }

    public void setTestTypeCat(String testTypeCat) {
        this.testTypeCat = testTypeCat;
    }

    /**
     * Built from the same five fields as equals. Because all of them are mutable, changing one
     * after storing the object in a hash-based collection leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37).
            append(this.appId).
            append(this.inactive).
            append(this.name).
            append(this.testTypeCat).
            append(this.id).
            toHashCode();
    }

    /**
     * Compares runtime classes rather than using instanceof; EqualsBuilder treats two nulls as
     * equal and a null against a value as unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || other.getClass() != this.getClass()) return false;

        TestType otherTestType = (TestType) other;

        return new EqualsBuilder().
            append(this.appId, otherTestType.appId).
            append(this.inactive, otherTestType.inactive).
            append(this.name, otherTestType.name).
            append(this.testTypeCat, otherTestType.testTypeCat).
            append(this.id, otherTestType.id).
            isEquals();
    }

}
