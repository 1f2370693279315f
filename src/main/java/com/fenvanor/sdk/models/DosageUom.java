/*
 * Holds a dosage unit of measure as Gson-mapped fields: a category, an inactive flag and a name,
 * along with the id. All four CRUD overrides, query included, return without touching the web
 * service or the callback, so values come only from deserialization or the setters. copy, equals
 * and hashCode each walk the same four fields.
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
 * A unit of measure for the dosage.
 */
public final class DosageUom extends EvergladesObject<DosageUom> {
    private static final long serialVersionUID = 1L;

    private static final String TAG = "DosageUom";

    /**
     * @remarks Web service configuration parameters for this domain object.
     */
    public static String MAPPING = "dosage_uoms";
    /**
     * These settings are static and not final, so an assignment anywhere changes them for every
     * DosageUom.
     */
    public static String QUERY_PREFIX = "";
    public static String PREFIX = "";
    public static String BASE_URL = "";
    public static String PORT = "";
    public static boolean USE_SUFFIX = false;

    /**
     * A list of allowable scopes a client can pass when querying dosage units
     * of measure.
     */
    public static class Scopes {
        // Basic matches
        public static final String ACTIVE_DOSAGE_UOM = "active_dosage_uom";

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
    @SerializedName("dosage_cat")
    private String dosageCat;
    @Expose
    @SerializedName("inactive")
    private Boolean inactive;
    @Expose
    @SerializedName("name")
    private String name;

    public DosageUom() {
        super();
    }

    /**
     * Creates a copy of the supplied dosage uom object.
     * @param dosageUom a source dosage uom that will be copied into a
     *                 new instance
     * @return an exact copy of the source dosage uom.
     */
    public static final DosageUom copy(final DosageUom dosageUom) {
        // A null source throws NullPointerException. inactive is reboxed through new Boolean,
        // which keeps its true or false value, the id is reboxed to an equal Integer, and the name
        // String is shared.
        final DosageUom newDosageUom = new DosageUom();

        if (dosageUom.getId() != null) {
            newDosageUom.setId(new Integer(dosageUom.getId()));
        }
        if (dosageUom.getDosageCat() != null) {
            newDosageUom.setDosageCat(dosageUom.getDosageCat());
        }
        if (dosageUom.getInactive() != null) {
            newDosageUom.setInactive(new Boolean(dosageUom.getInactive()));
        }
        if (dosageUom.getName() != null) {
            newDosageUom.setName(dosageUom.getName());
        }

        return newDosageUom;
    }

    /**
     * insert, update, delete and query each return at once without calling the callback, so a
     * caller waiting on it is never answered.
     */
    @Override
    public void insert(Callback<DosageUom> callback) {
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
                      final Map<String, String> params, Callback<List<DosageUom>> callback) {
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
        // Integer.parseInt throws NumberFormatException for null or non-numeric text; "3" sets id
        // 3.
        this.setId(Integer.parseInt(id));
    }

    public String getDosageCat() {
        return dosageCat;
    }

    public void setDosageCat(String dosageCat) {
        this.dosageCat = dosageCat;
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
        // equal units hash alike, and null fields are accepted.
        return new HashCodeBuilder(17, 37).
                append(dosageCat).
                append(inactive).
                append(name).
                append(getId()).
                toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        // Only exact DosageUom instances can match. Category, flag, name and id must all agree,
        // and two nulls count as equal.
        if ((other == null) || (other.getClass() != this.getClass()))
            return false;

        final DosageUom rhs = (DosageUom) other;

        return new EqualsBuilder().
                append(dosageCat, rhs.dosageCat).
                append(inactive, rhs.inactive).
                append(name, rhs.name).
                append(getId(), rhs.getId()).
                isEquals();
    }
}
