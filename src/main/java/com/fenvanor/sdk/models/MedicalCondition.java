/*
 * Describes one medical condition record with an id, an inactive flag and a name, which Gson maps
 * to JSON keys of the same names. The static copy method produces an independent instance. equals
 * and hashCode use the same three fields, so conditions that compare equal also hash alike. The
 * Scopes constants list the scope strings defined for this type.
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

/** MedicalCondition model.
 */
public final class MedicalCondition extends EvergladesObject<MedicalCondition> {

    /**
     * These are public, non-final statics held once per class, so a value set here is seen by
     * every MedicalCondition.
     */
    public static String MAPPING = "medical_conditions";
    public static boolean USE_SUFFIX = false;
    public static String BASE_URL = "";
    public static String PORT = "";
    public static String PREFIX = "";
    public static String QUERY_PREFIX = "";

    private static final String TAG = MedicalCondition.class.getSimpleName();
    private static final long serialVersionUID = 1L;

    /** Makes a deep copy of the given MedicalCondition.
     * @param orig Medical condition.
     * @return copy of MedicalCondition
     * @throws NullPointerException if orig is null
     */
    public static final MedicalCondition copy(MedicalCondition orig) {
        // Only non-null fields are set, so nulls carry over as nulls. The numeric and boolean
        // values are boxed anew, and name is shared because strings cannot change.
        MedicalCondition copy = new MedicalCondition();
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
        // A value such as "7" sets the id to 7. Null, empty or non-numeric text makes parseInt
        // throw NumberFormatException before setId runs.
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
        // The seed is 17 and the multiplier 37; each append does total = total*37 + hash, with
        // null as 0. For example, id 1 with the other fields null gives 17*37*37*37 + 1 = 861102.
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

        // Because the class is final, requiring the same runtime class only turns away objects of
        // another type.
        if ((obj == null) || obj.getClass() != this.getClass()) {
            return false;
        }

        MedicalCondition object = (MedicalCondition)obj;
        EqualsBuilder builder = new EqualsBuilder();
        // Each pair is compared with equals: two nulls match, and a null never matches a value. A
        // single differing pair makes the result false.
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
    public void insert(Callback<MedicalCondition> callback) {

    }

    @Override
    public void query(String scope, Integer requestPage, Integer pageSize, Map<String, String> read_filter, Callback<List<MedicalCondition>> callback) {

    }

    public static class Scopes {
        public static final String ALL = "all";
        public static final String COUNT = "count";
        public static final String COUNT_EXACT_MATCH = "count_exact_match";
        public static final String EXACT_MATCH = "exact_match";
        public static final String ACTIVE_MEDICAL_CONDITION = "active_medical_condition";
    }
}
