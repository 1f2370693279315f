/*
 * Models a reminder type with an id, an inactive flag and a name, as a Gson-mapped
 * EvergladesObject. copy produces a separate instance with the same three values, and equals and
 * hashCode compare exactly those three fields. It declares no constructor, so the implicit
 * no-argument one runs, and there are no linked objects to reset.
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

public final class ReminderType extends EvergladesObject<ReminderType> {

    public static String QUERY_PREFIX = "";

    public static String PREFIX = "";

    /**
     * The resource name for this model; the other class-wide settings default to empty and are
     * reassignable.
     */
    public static String MAPPING = "reminder_types";

    public static String BASE_URL = "";

    public static String PORT = "";

    public static boolean USE_SUFFIX = false;


    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * This field is the boxed Boolean, so it can be null as well as true or false.
     */
    @Expose
    @SerializedName("inactive")
    private Boolean inactive;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * A null object throws NullPointerException. Fields that are null in the source stay null in
     * the result.
     */
    public static final ReminderType copy(ReminderType object) {
        ReminderType result = new ReminderType();

        if (object.getId() != null) {
            result.setId(new Integer(object.getId().intValue()));
        }

        // Inactive
        if (object.getInactive() != null) {
            // The copy gets its own Boolean with the same value, which EqualsBuilder still treats
            // as equal.
            result.setInactive(new Boolean(object.getInactive().booleanValue()));
        }

        // Name
        if (object.getName() != null) {
            // The name is immutable, so the copy shares the same String.
            result.setName(object.getName());
        }

        return result;
    }

    @Override
    public void delete(Callback<Void> callback) {
    }

    @Override
    public void query(String scope, Integer offset, Integer limit, Map<String, String> q,
                      Callback<List<ReminderType>> cb) {

    }

    @Override
    public void insert(Callback<ReminderType> cb) {
    }

    @Override
    public void update(Callback<Void> callback) {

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
     * "3" sets id to 3; a non-numeric string or null throws NumberFormatException before id
     * changes.
     */
    public void setIdAsString(String id) {
        this.setId(Integer.parseInt(id));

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

    @Override
    public int hashCode() {
        // The hash starts at 17 and folds in inactive, name and id, each as hash times 37 plus
        // that field's hash, with null adding 0.
        return new HashCodeBuilder(17, 37).
                append(this.inactive).
                append(this.name).
                append(this.getId()).
                toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if ((obj == null) || (obj.getClass() != this.getClass()))
            return false;

        ReminderType other = (ReminderType) obj;
        // Both records must match on all three fields, with null matching only null.
        return new EqualsBuilder().
                append(this.inactive, other.inactive).
                append(this.name, other.name).
                append(this.getId(), other.getId()).
                isEquals();
    }

    /**
     * Only the generic scopes are defined for this model.
     */
    public static class Scopes {
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";

    }
}
